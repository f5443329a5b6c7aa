/*
 * Lets the user mobilize or immobilize one vehicle, whose id arrives in the fragment arguments.
 * When the fragment is started, the vehicle is loaded into the view model, and then the click
 * listeners and views are set from it. The main button calls the opposite of the vehicle's current
 * state and at once switches to a progress look. The sheet listens on the event bus from
 * onCreateView to onDestroyView. An update event for this vehicle reloads it, which refreshes the
 * views. A destroy callback set by the caller runs once when the view is torn down.
 */
package app.obbetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DialogMobilizeImmobilizeBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.capitalizeWords
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.toLowerLocale
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import obbetix.logs.ObbetixLogsSheet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MobilizeImmobilizeBottomSheet : BaseBottomSheetFragment() {

    /**
     * The view model holds the loaded vehicle. updateVehicleViews, the click handler and the event
     * subscriber all read it.
     */
    private val viewModel: ObbetixViewModel by viewModels()
    /**
     * The binding is cleared in onDestroyView. Every use goes through ?., so updates that arrive
     * after the view is gone do nothing.
     */
    private var binding: DialogMobilizeImmobilizeBinding? = null
    private var onDestroyCallBack: (() -> Unit)? = null

    companion object {
        /**
         * The id is stored under "vehicle_id". loadVehicle and showMobilizeLogs read it with
         * requireArguments, so an instance made without these arguments throws there.
         */
        fun newInstance(vehicleId: Long): MobilizeImmobilizeBottomSheet {
            val fragment = MobilizeImmobilizeBottomSheet()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private fun updateVehicleViews() {
        // A vehicle that isn't loaded yet counts as not mobilized and gets the mobilize wording.
        val isMobilized = viewModel.vehicle?.isMobilized ?: false
        if (isMobilized) {
            binding?.mobilizeTv?.text = getString(R.string.immobilize_vehicle)
            binding?.confirmationTv?.text = getString(
                R.string.confirmation_mobilize,
                getString(R.string.immobilize).toLowerLocale()
            )
            // A mobilized vehicle gets red resources and immobilize labels, because the action on
            // offer is the opposite of its current state.
            binding?.mobilizeImmobilizeBtn?.setStateResources(
                R.color.red_01,
                R.color.red_03,
                R.string.immobilize,
                R.string.immobilize_progress
            )
        } else {
            binding?.mobilizeTv?.text = getString(R.string.mobilize_vehicle)
            binding?.confirmationTv?.text = getString(
                R.string.confirmation_mobilize,
                getString(R.string.mobilize).toLowerLocale()
            )
            binding?.mobilizeImmobilizeBtn?.setStateResources(
                R.color.primary_01,
                R.color.primary_06,
                R.string.mobilize,
                R.string.mobilize_progress
            )
        }

        // A request status of 0 means no mobilization request is pending.
        if (viewModel.vehicle?.mobilizationRequestStatus == 0) {
            binding?.inProgressTv?.hide()
        } else {
            // This branch is taken for any non-zero status, and also when the vehicle is null,
            // since null == 0 is false.
            binding?.mobilizeImmobilizeBtn?.setViewForState("Progress State")
            binding?.inProgressTv?.show()
        }

        // The two placeholders are filled with the "vehicle" label and the vehicle number. The
        // number may be null if nothing is loaded.
        binding?.vehicleNumberTv?.text = getString(
            R.string.str_s_colon_s_str,
            getString(R.string.vehicle),
            viewModel.vehicle?.vehicleNumber
        )

        binding?.doneBtn?.text =
            getString(R.string.done).capitalizeWords()
    }

    private fun bindClickListeners() {
        binding?.viewLogsBtn?.setOnClickListener {
            showMobilizeLogs()
        }
        // The click uses the same null-as-not-mobilized rule as updateVehicleViews. The button
        // moves to progress without waiting for a result, and views change again only after an
        // update event reloads the vehicle.
        binding?.mobilizeImmobilizeBtn?.setClickListener {
            val isMobilized = viewModel.vehicle?.isMobilized ?: false
            if (isMobilized) {
                viewModel.immobilizeVehicle()
            } else {
                viewModel.mobilizeVehicle()
            }
            binding?.mobilizeImmobilizeBtn?.setViewForState("Progress State")
            binding?.inProgressTv?.show()
        }
        binding?.doneBtn?.setOnClickListener {
            dismiss()
        }
    }

    fun showMobilizeLogs() {
        // The logs sheet is opened as a child fragment for the same vehicle id.
        ObbetixLogsSheet.newInstance(
            requireArguments().getLong(
                "vehicle_id"
            )
        ).show(childFragmentManager, "Mobilize Logs Dialog Tag")
    }

    override fun getPeekHeight(): Int = 0

    override fun getTheme() = R.style.LocoBottomSheetDialogTheme

    fun setOnDestroyCallBack(onDestroyCallBack: () -> Unit) {
        this.onDestroyCallBack = onDestroyCallBack
    }

    private fun loadVehicle() {
        // launchWhenStarted suspends the block while the fragment is below STARTED. Each call
        // starts a new coroutine, so repeated update events each run their own load.
        lifecycleScope.launchWhenStarted {
            viewModel.vehicle =
                VehicleFragmentDataManager.getInstance()
                    .getVehicleByIdAsync(requireArguments().getLong("vehicle_id")).await()
            // Listeners are bound only after the vehicle is loaded, and are bound again on every
            // reload, each time replacing the previous ones.
            bindClickListeners()
            updateVehicleViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMobilizeImmobilizeBinding.inflate(layoutInflater).apply {
            setView(root)
        }
        // The bus registration here is paired with the unregister in onDestroyView, so events are
        // received only while the view exists.
        registerToBus(this@MobilizeImmobilizeBottomSheet)
        initView()
        // This returns getView() after the base setView(root) call above, so those two calls must
        // stay in this order.
        return getView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this@MobilizeImmobilizeBottomSheet)
        // The callback is invoked and then cleared, so it runs at most once for each time it is
        // set.
        onDestroyCallBack?.invoke()
        onDestroyCallBack = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts once the view exists, so the binding is ready for the first update.
        loadVehicle()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun subscribeVehicleUpdateEvent(event: BaseEvent) {
        when (event.message) {
            "notify_single_vehicle_updated_success" -> {
                // Events from EventBus in BACKGROUND mode can run off the main thread. The event's
                // uniqueId string is compared with the vehicle id as text, so id 17L matches "17".
                // Other vehicles and other messages are ignored.
                if ((event.`object` as? VehicleDataModel)?.uniqueId == viewModel.vehicle?.id?.toString()) {
                    loadVehicle()
                }
            }
        }
    }
}
