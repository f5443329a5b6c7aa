/*
 * Shows the detail panel for an expired, GPS-equipped vehicle: a travelled-distance message and
 * renewal controls. After the view exists, loadVehicle waits for the fragment to start, fetches
 * the vehicle from the shared view model, resets the panel, then fills the renewal widgets and the
 * distance text. The vehicle field is the shared state, and event-bus updates for the same unique
 * id replace it and redraw the renewal widgets on the main thread. Bus events arrive only between
 * onStart and onStop.
 */
package vehicle.expired

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ExpiredLayoutBinding
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import app.ui.tint.applySpanStyle
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.HistoryRepository
import com.ixlevio.R.color
import com.ixlevio.R.layout
import com.ixlevio.R.string
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.renewSubscription.fragments.OrderSummaryFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.vehicle.status.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import renewal2.ExpiredVehicleRepository
import renewal2.RenewalDialogFragment
import vehicle.renewal.event.VehicleRenewedEvent
import kotlinx.coroutines.Dispatchers

class ExpiredVehicleFragment : BaseVehicleDetailFragment() {

    @Inject
    lateinit var vehicleRenewalRepository: ExpiredVehicleRepository

    @Inject
    lateinit var helper: HistoryRepository

    /**
     * Injection runs at construction, so both repositories are set before any lifecycle callback
     * uses them.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private lateinit var binding: ExpiredLayoutBinding
    /**
     * Null until loadVehicle's await completes; onReceiveVehicleData later swaps it when an update
     * for the same unique id arrives.
     */
    private var vehicle: VehicleDataModel? = null

    /**
     * Each emission rebuilds the whole message: a bold teal lead-in, the travelled phrase, the
     * bold teal distance, then the since-expiration phrase.
     */
    private fun observeTravelledDistance() {
        vehicle ?: return
        val uniqueId = vehicle?.uniqueId ?: return
        val data = vehicleRenewalRepository.fetchDistanceTravelled(uniqueId.toLong())
        // Tied to the view lifecycle, so observation stops when the view is destroyed.
        data.observe(viewLifecycleOwner) { model ->
            binding.shimmerDetails.hide()
            val expiredDistance = binding.distanceTravelledText
            val didYouKnowString = getString(string.did_you_know)
            val spannableString = SpannableString(didYouKnowString).applySpanStyle(
                color = ContextCompat.getColor(requireContext(), color.teal),
                type = Typeface.BOLD,
                relSize = DimensionUtils.dpToPx(16F, requireContext()).toInt()
            )
            expiredDistance.text = spannableString
            val travelledString =
                getString(string.space_str, getString(string.your_expired_vehicle_travelled))
            val distanceString = String.format(
                getString(string.str_newline), travelledString
            )
            expiredDistance.append(distanceString)
            val distanceTravelled = model.valueUptoOneDecimalWithUnit
            val distanceTravelledString = SpannableString(distanceTravelled)
            val spanDistanceTravelledString = distanceTravelledString.applySpanStyle(
                color = ContextCompat.getColor(requireContext(), color.teal),
                type = Typeface.BOLD,
                relSize = DimensionUtils.dpToPx(16F, requireContext()).toInt()
            )
            expiredDistance.append(spanDistanceTravelledString)
            val sinceExpirationDateString =
                getString(string.space_str, getString(string.since_expiration_date))
            expiredDistance.append(sinceExpirationDateString)
        }
    }

    private fun loadVehicle() {
        lifecycleScope.launchWhenStarted {
            vehicle = sharedVehicleViewModel.getVehicleAsync().await()
            // Null flags count as false, so the panel is filled only when the vehicle is both
            // GPS-equipped and expired.
            if (vehicle?.isGpsInstalled != true || vehicle?.isExpired != true) return@launchWhenStarted
            // Resetting first puts the panel in its loading state; updateRenewalUi then re-shows
            // only the widgets that apply.
            clearDetailsUi()
            updateRenewalUi()
            observeTravelledDistance()
            // Asks the manager for a fresh copy of this vehicle by its unique id.
            vehicle?.uniqueId?.let { uniqueId ->
                val vehicleFragmentDataManager = VehicleFragmentDataManager.getInstance()
                vehicleFragmentDataManager.getSingleVehicleDetail(uniqueId)
            }
        }
    }

    private fun clearDetailsUi() {
        binding.distanceTravelledText.text = ""
        binding.shimmerDetails.show()
        binding.renewalRequestedText.hide()
        binding.expiredSinceText.hide()
        binding.renewalButton.hide()
    }

    private fun openRenewalDialog() {
        val uniqueId: Long = vehicle?.uniqueId?.toLong() ?: return
        // Subscription managers get the order summary, keyed by the id as an Int; others get a
        // renewal request dialog whose bundle carries the id, source, screen and fragment keys.
        if (UserUtil.canManageSubscriptions()) {
            val vehicleId = uniqueId.toInt()
            val orderSummaryFragment = OrderSummaryFragment.newInstance(vehicleId)
            orderSummaryFragment.show(childFragmentManager, "ORDER_SUMMARY_TAG")
        } else {
            val bundle = Bundle()
            bundle.putLong("VEH_ID", uniqueId)
            bundle.putString("SOURCE", "VEHICLE_DETAIL")
            bundle.putString("SCREEN", sharedVehicleViewModel.getSourceScreen())
            bundle.putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
            val dialog = RenewalDialogFragment.newInstance(bundle)
            dialog.show(childFragmentManager, "RENEWAL_DIALOG")
        }
    }

    private fun setupRenewalClick() {
        binding.renewalButton.setOnClickListener { onRenewalClicked(it) }
    }

    private fun onRenewalClicked(view: View) {
        openRenewalDialog()
    }

    /**
     * A null renewal status keeps the shimmer and hides the renewal widgets. With renewal enabled,
     * showClause decides the button, except that managers of vehicles whose expiry falls before
     * the cutoff get none; the requested text shows only for status 0. With renewal disabled both
     * stay hidden.
     */
    private fun updateRenewalUi() {
        vehicle?.renewalStatus?.run {
            if (UserUtil.isAnyVehicleRenewalEnabled()) {
                if (UserUtil.canManageSubscriptions()) {
                    val expiredTime = NetworkUtils.getExpiredEpoch(vehicle?.expiresAt ?: 0)
                    // No renewal offered for vehicles that expired before this epoch
                    if (expiredTime < 1672511400000) {
                        binding.renewalButton.hide()
                    } else showClause()
                } else showClause()
                binding.renewalRequestedText.applyVisibility(vehicle?.renewalStatus == 0, true)
            } else {
                binding.renewalButton.hide()
                binding.renewalRequestedText.hide()
            }
            binding.expiredSinceText.show()
            binding.expiredSinceText.text = NetworkUtils.getExpiredSinceText(vehicle, resources)
        } ?: kotlin.run {
            binding.shimmerDetails.show()
            binding.renewalRequestedText.hide()
            binding.renewalButton.hide()
        }
    }

    /**
     * Example: renewalStatus 0 hides the button while updateRenewalUi shows the requested text
     * instead; status 1 with hasSubscription true shows the button.
     */
    private fun showClause() {
        binding.renewalButton.applyVisibility(
            !((vehicle?.renewalStatus == 0) || vehicle?.hasSubscription != true),
            true
        )
        // Assuming a consistent permission check, managers see renew_now when the
        // is_billing_enabled preference is true and request_subscription when it is false;
        // everyone else sees request_for_renewal.
        binding.renewalButton.text = getString(
            if (UserUtil.canManageSubscriptions()) {
                if (SharedPrefs.getInstance()
                        .getBoolean("is_billing_enabled", false)
                ) {
                    string.renew_now
                } else if (UserUtil.canManageSubscriptions() &&
                    !SharedPrefs.getInstance()
                        .getBoolean("is_billing_enabled", false)
                ) {
                    string.request_subscription
                } else {
                    string.request_for_renewal
                }
            } else {
                if (UserUtil.canManageSubscriptions() &&
                    !SharedPrefs.getInstance()
                        .getBoolean("is_billing_enabled", false)
                ) {
                    string.request_subscription
                } else {
                    string.request_for_renewal
                }
            }
        )
    }

    /**
     * Valid only after onCreateView has inflated the binding.
     */
    override fun getBindingRootView(): View = binding.root

    /**
     * Runs after onCreateView, so the binding exists before loadVehicle and the click listener
     * touch it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadVehicle()
        setupRenewalClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpiredLayoutBinding.inflate(inflater)
        return setupUI(
            inflater,
            container,
            layout.expired_layout,
        )
    }

    @Subscribe
    fun onReceiveRenewalData(vehicleRenewalEvent: VehicleRenewedEvent) {
        // Reacts only to detail renewals of the vehicle shown here, whose id the event carries as
        // a String.
        if (vehicleRenewalEvent.message != "DETAIL_VEH_RENEWED") return
        val vehicleUniqueId = vehicleRenewalEvent.`object` as String
        if (vehicleUniqueId != vehicle?.uniqueId) return
        MainScope().launch {
            binding.renewalRequestedText.show()
            binding.renewalButton.hide()
        }
    }

    @Subscribe
    fun onReceiveVehicleData(event: BaseEvent) {
        // Filtering runs off the main thread; only the state swap and redraw are posted to the
        // main thread.
        CoroutineScope(Dispatchers.Default).launch {
            if (event.message != "notify_single_vehicle_updated_success") return@launch
            val vehicleModel = event.`object` as? VehicleDataModel ?: return@launch
            if (vehicleModel.uniqueId != vehicle?.uniqueId) return@launch
            MainScope().launch {
                vehicle = vehicleModel
                // If the view is gone the new model is still kept, but no widgets are touched.
                view ?: return@launch
                updateRenewalUi()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so events are delivered only while the fragment is started.
        this.registerToBus()
    }

    override fun onStop() {
        super.onStop()
        this.unregisterFromBus()
    }

    override fun onVehicleStatusChanged(vehicleId: Long, status: Boolean) {
        // Arguments are ignored; the vehicle is fetched again from the shared view model.
        loadVehicle()
    }

    override fun getScreenName(): String = "expired_fragment"

    fun getVehicleId(): String = "expired_fragment"

    companion object {
        /**
         * Takes no arguments; the vehicle comes from the shared view model.
         */
        fun newInstance(): ExpiredVehicleFragment {
            return ExpiredVehicleFragment()
        }
    }
}
