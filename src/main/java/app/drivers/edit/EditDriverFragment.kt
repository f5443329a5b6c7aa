/*
 * Add or edit driver screen: a null driver argument means add mode, and a non-null one means edit
 * mode, which sets the title and seeds the phone fields. Once the lifecycle reaches STARTED, two
 * phone number controllers are built for the driver and guarantor layouts and passed to an edit
 * controller. Results come back as event bus messages: success closes the activity, failure shows
 * the message's text, and vehicle selection opens the vehicle name list. Registering with the bus
 * in onCreateView is paired with unregistering in onDestroy.
 */
package app.drivers.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.binding.EditDriversBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.message.MessageEvent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.drivers.edit.EditDriverController
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class EditDriverFragment : BaseFragment2() {

    /**
     * Read from the "driver_model" argument in setupController; it stays null when the screen was
     * created for a new driver.
     */
    private var driver: DriverModel? = null
    private var driverPhoneController: PhoneNumberController? = null
    private var guarantorPhoneController: PhoneNumberController? = null
    private var editDriverController: EditDriverController? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    private lateinit var binding: EditDriversBinding

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bus is registered before injection, so activityNavigator is only assigned after
        // registration.
        registerToBus(this)
        AppComponent.getInstance().getAppComponent().injectEditDriverFragment(this)
        binding = EditDriversBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_edit_drivers)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The edit controller is asked to unregister from its bus before all three controller
        // references are cleared.
        editDriverController?.unregisterEventBus()
        editDriverController = null
        guarantorPhoneController = null
        driverPhoneController = null
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: MessageEvent) {
        // Dispatch is on the exact message string, and several strings share one branch; a message
        // that matches no branch is ignored.
        when (driversEventBus.message) {
            "update_driver_success",
            "change_vehicle_success",
            "create_driver_success",
            -> {
                activity?.finish()
            }

            "change_vehicle_failure",
            "create_driver_failure",
            "update_driver_failure",
            -> {
                // The event's object is cast to a nullable String, so a failure event without text
                // shows a null error.
                ToastUtils.showError(driversEventBus.`object` as String?)
            }
            "select_vehicle_not_for_first_time" -> {
                // The event's object is cast to a nullable Long and passed on; the first-time case
                // below passes null instead.
                activityNavigator.openVehicleNameList(activity, driversEventBus.`object` as Long?, true)
            }
            "select_vehicle_for_first_time" -> {
                activityNavigator.openVehicleNameList(activity, null, true)
            }
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Uses the same key that create stores the driver under.
        driver = arguments?.getParcelable("driver_model")
        if (driver != null) {
            setTitle(getString(R.string.edit_driver))
        } else {
            setTitle(getString(R.string.add_driver))
        }

        // The block is deferred until the fragment is STARTED, so the three controllers stay null
        // until then.
        lifecycleScope.launchWhenStarted {
            // Each phone controller observes the view lifecycle; both may start empty when
            // there is no driver.
            driverPhoneController = PhoneNumberController(
                childFragmentManager,
                driver?.phoneNumber,
                driver?.driverCountryCode,
                R.string.phone_number_title,
                binding.driverPhoneLayout
            ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
            guarantorPhoneController = PhoneNumberController(
                childFragmentManager,
                driver?.guarantorPhoneNumebr,
                driver?.guarantorCountryCode,
                R.string.guarantor_phone_number_optional,
                binding.guarantorPhoneLayout
            ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
            if (driverPhoneController != null && guarantorPhoneController != null) {
                editDriverController = EditDriverController(
                    binding,
                    driver,
                    driverPhoneController!!,
                    guarantorPhoneController!!
                )
            }
        }
    }
    override fun initSearch(searchView: SearchView) {
    }

    override fun getScreenName(): String? {
        return null
    }

    companion object {

        /**
         * Accepts a null driver, which is stored in the arguments as is and later selects the
         * add-driver title.
         */
        @JvmStatic
        fun create(driver: DriverModel?): EditDriverFragment {
            val fragment = EditDriverFragment()
            val bundle = Bundle()
            bundle.putParcelable("driver_model", driver)
            fragment.arguments = bundle
            return fragment
        }
    }
}
