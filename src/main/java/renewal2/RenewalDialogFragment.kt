/*
 * Runs a bottom-sheet dialog that takes the user through renewing vehicles by switching child
 * fragments, keyed by tag, inside R.id.frame through the view model. onActivityCreated reads the
 * arguments to choose the starting tab and renewal type. Each press of the confirm button runs
 * handleRenewalStep, which reads data from the current child fragment and then either moves to
 * another tab or submits the renewal. A full or partial success starts a fetch of expired
 * vehicles; when that arrives, the confirmation tab is shown and EventBus events are posted. Child
 * fragments call back through RenewalInterface to change the title and buttons and to read ids,
 * type and error text.
 */
package renewal2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ConfirmDialogBinding
import ui.NoticeEvent
import app.helpers.ToastUtils
import app.zenlabex.BottomSheetFragment
import app.ui.tint.hide
import extensions.setVisibility
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import com.ixlevio.R
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import org.greenrobot.eventbus.EventBus
import renewal3.RenewalContactFragment
import renewal3.RenewalListFragment
import renewal3.VehicleRenewalFragment
import vehicle.renewal.event.VehicleRenewedEvent
import interfaces.RenewalInterface
import vehicle.renewal.viewmodel.VehicleRenewalDialogViewModel

class RenewalDialogFragment : BottomSheetFragment(), RenewalInterface {
    private val viewModel: VehicleRenewalDialogViewModel by viewModels()


    private fun observeExpiredVehicles() {
        // Each call fetches anew; the repository hands back the same LiveData, observed only once.
        val expiredVehicles = viewModel.expiredVehicles
        if (expiredVehiclesObserved) return
        expiredVehiclesObserved = true
        expiredVehicles.observe(this) { model ->
            onExpiredVehiclesLoaded(model)
        }
    }

    private fun onExpiredVehiclesLoaded(model: ExpiredExpiringVehicleListModel) {
        binding?.buttonBar?.loaderLayout?.hide()
        // Each count falls back to 0 when its id list is null; for example, 3 expired ids and no
        // expiring list give Pair(3, 0), which getRenewalPeriod then hands to the confirmation
        // tab.
        val expiredVeh = model.expired_vehicles_ids?.size ?: 0
        val expiringVeh = model.expiring_next_week_ids?.size ?: 0
        viewModel.renewalProgress = Pair(expiredVeh, expiringVeh)
        showFragment("RENEWAL_CONFIRMATION")
        // Any subscriber on the default EventBus receives the new counts under
        // "refresh_banner_data".
        EventBus.getDefault().post(
            NoticeEvent(
                "refresh_banner_data",
                Pair(expiredVeh, expiringVeh)
            )
        )
        // When opened from vehicle detail, only the first stored id is reported as renewed.
        if (viewModel.source == "VEHICLE_DETAIL") {
            EventBus.getDefault().post(
                VehicleRenewedEvent(
                    "DETAIL_VEH_RENEWED",
                    viewModel.vehicleIds?.get(0)?.toString()
                )
            )
        }
    }

    private fun handleRenewalStep() {
        // A tag not listed here makes the confirm button do nothing.
        when (viewModel.currentTabTag) {
            "RENEWAL_ALL_VEH" -> {
                val fragment = viewModel.findFragmentByTag(viewModel.currentTabTag)
                // The cast assumes the fragment under this tag is a RenewalListFragment;
                // any other type throws ClassCastException.
                viewModel.vehicleIds = (fragment as RenewalListFragment).getSelectedIds()
                // "RENEW_ALL" collects contact details first; any other type, such as
                // "RENEW_AGAIN" after a confirmation, submits straight away using the contact
                // details already stored.
                if (viewModel.selectedRenewalType == "RENEW_ALL") {
                    showFragment("RENEWAL_CONTACT_DETAILS")
                } else {
                    observeRenewalResult()
                }
            }

            "RENEWAL_CONTACT_DETAILS" -> {
                // If validateAndSave returns null, the dialog stays on this tab and nothing is
                // submitted.
                val fragment = viewModel.findFragmentByTag(viewModel.currentTabTag)
                (fragment as RenewalContactFragment).validateAndSave()?.let {
                    viewModel.contactDetails = it
                    observeRenewalResult()
                }
            }

            "RENEWAL_SINGLE_VEH" -> {
                // If getContactDetails returns null, nothing is submitted and the tab stays put.
                val fragment = viewModel.findFragmentByTag(viewModel.currentTabTag)
                (fragment as VehicleRenewalFragment).getContactDetails()?.let {
                    viewModel.contactDetails = it
                    observeRenewalResult()
                }
            }

            "RENEWAL_CONFIRMATION" -> {
                // After a renewal, confirm restarts on the list tab in "RENEW_AGAIN" mode, so the
                // next submit from the list skips the contact step.
                viewModel.selectedRenewalType = "RENEW_AGAIN"
                setNegativeButtonText(getString(R.string.cancel_text).toUpperLocale())
                setPositiveButtonText(getString(R.string.request_for_renewal))
                showFragment("RENEWAL_ALL_VEH")
            }
        }
    }


    private var binding: ConfirmDialogBinding? = null

    /**
     * Set once the expired-vehicle LiveData has an observer, so later fetches do not add duplicate
     * observers.
     */
    private var expiredVehiclesObserved = false

    /**
     * Set once the renewal-result LiveData has an observer, so each later submit reuses that
     * single observer.
     */
    private var renewalResultObserved = false

    private fun showFragment(tag: String) {
        viewModel.showTab(R.id.frame, tag)
    }

    private fun observeRenewalResult() {
        // The loader stays visible until expired vehicles load or a failure branch in
        // onRenewalResultLoaded hides it.
        binding?.buttonBar?.loaderLayout?.show()
        // Each call submits a new request; the repository hands back the same LiveData every
        // time, so it is observed only once and that observer handles every later result.
        val renewal = viewModel.submitRenewal()
        if (renewal != null && !renewalResultObserved) {
            renewalResultObserved = true
            renewal.observe(this) { result ->
                onRenewalResultLoaded(result)
            }
        }
    }

    private fun onRenewalResultLoaded(result: Pair<Boolean, MessageSuccessErrorModel?>) {
        // buildFailureMessage is called with null before the result is read, and called again with
        // a map only when some vehicle ids failed.
        viewModel.buildFailureMessage(null)
        if (result.first) {
            observeExpiredVehicles()
            // On full success the success payload goes to the view model, while the
            // expired-vehicle fetch started just above later moves the dialog to the confirmation
            // tab.
            viewModel.renewVehicles(result.second?.message?.success)
        } else {
            result.second?.message?.let { message ->
                message.error?.let { error ->
                    if (error.phone_number.isNullOrBlank()) {
                        if (error.vehicle_ids.isNullOrEmpty()) {
                            ToastUtils.showToast(getString(R.string.something_went_wrong))
                        } else {
                            // Builds an ordered map in which each failed id maps to its own
                            // string; for example, ids 7 and 9 give {"7"="7", "9"="9"}.
                            viewModel.buildFailureMessage(error.vehicle_ids.associateTo(LinkedHashMap()) { it.toString() to it.toString() })
                            // Partial failure: when some ids still came back as successes, the
                            // flow continues to the confirmation step and the failure text stays
                            // available through getErrorMessage.
                            if (message.success.isNullOrEmpty()) {
                                showRenewalFailure()
                            } else {
                                observeExpiredVehicles()
                                viewModel.renewVehicles(message.success)
                            }
                        }
                    } else {
                        ToastUtils.showToast(error.phone_number)
                    }
                } ?: ToastUtils.showToast(getString(R.string.something_went_wrong))
            } ?: ToastUtils.showToast(getString(R.string.something_went_wrong))
            // Hides the loader on every failure branch, including a partial failure that goes on
            // to fetch expired vehicles.
            binding?.buttonBar?.loaderLayout?.hide()
        }
    }

    private fun setupRenewButton() {
        binding?.buttonBar?.confirmBtn?.setOnClickListener {
            handleRenewalStep()
        }
    }

    private fun setupClickListeners() {
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.buttonBar?.cancelTv?.setOnClickListener {
            dismiss()
        }
        setupRenewButton()
    }

    override fun getErrorMessage(): String? {
        return viewModel.failureMessage
    }

    override fun getRenewalPeriod(): Pair<Int, Int>? {
        return viewModel.renewalProgress
    }

    private fun showRenewalFailure() {
        // Fills the could_not_renew format string with the failure text built from the failed ids.
        ToastUtils.showToast(
            String.format(
                getString(R.string.could_not_renew),
                viewModel.failureMessage
            )
        )
    }

    companion object {
        /**
         * onActivityCreated reads the bundle keys "SOURCE", "SCREEN", "FRAGMENT" and "VEH_ID".
         */
        fun newInstance(bundle: Bundle?): RenewalDialogFragment {
            return RenewalDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_renewal_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on the binding set in onViewCreated, which runs before onActivityCreated in the
        // fragment lifecycle.
        setupClickListeners()
        viewModel.setupTabs(childFragmentManager)
        viewModel.source = arguments?.getString("SOURCE")
        viewModel.sourceScreen = arguments?.getString("SCREEN")
        // If no FRAGMENT argument is given, the dialog opens on the list tab.
        val fragmentName =
            arguments?.getString("FRAGMENT") ?: "RENEWAL_ALL_VEH"
        viewModel.selectedRenewalType = if (fragmentName == "RENEWAL_SINGLE_VEH") {
            // Bundle.getLong returns 0 when the key is absent, so dismiss runs only when the
            // arguments are null; the type is still set to "RENEW_SINGLE" in both cases.
            arguments?.getLong("VEH_ID")?.let { ids ->
                viewModel.vehicleIds = listOf(ids)
            } ?: run {
                dismiss()
            }
            "RENEW_SINGLE"
        } else {
            "RENEW_ALL"
        }
        setPositiveButtonText(getString(R.string.proceed))
        setNegativeButtonText(getString(R.string.cancel_text).toUpperLocale())
        showFragment(fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, calls that go through the binding do nothing because of null-safe
        // access.
        binding = ConfirmDialogBinding.bind(view)
    }

    override fun setTitle(title: String) {
        binding?.titleText?.text = title
    }

    override fun getOperationType(): String {
        return viewModel.selectedRenewalType
    }

    override fun setSingleActionMode(visible: Boolean) {
        // In single-action mode the cancel/confirm group is hidden; otherwise it is shown.
        binding?.cancelConfirmGroup?.setVisibility(!visible)
    }

    override fun getVehicleIds(): List<Long>? {
        return viewModel.vehicleIds
    }

    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.buttonBar?.confirmBtn?.alpha = 1f
            // Puts back the click handler that the disabled branch replaced with an empty one.
            setupRenewButton()
        } else {
            binding?.buttonBar?.confirmBtn?.run {
                alpha = 0.6f
                // Disabled state: clicks are swallowed
                setOnClickListener { }
            }
        }
    }

    override fun setPositiveButtonText(btnText: String) {
        binding?.buttonBar?.confirmBtn?.text = btnText
    }

    override fun setNegativeButtonText(btnText: String) {
        binding?.buttonBar?.cancelTv?.text = btnText
    }
}
