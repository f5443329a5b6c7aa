/*
 * Runs a two-screen vehicle flow, a vehicle-type screen and a vehicle-details screen, inside
 * root_container through a FragmentNavigator, and shares one activity-scoped view model with them.
 * onCreate registers the details observer, then fills the vehicle number from a "taltazo_id"
 * extra. After that it picks a path. With a "PG_RESPONSE_OBJ" extra that has a vehicle number, it
 * sets openVehicleDetailLiveData to true, and the observer shows the details screen. With that
 * extra but no vehicle number, it finishes. With no extra, it shows the vehicle-type screen. The
 * toolbar title follows whichever screen is shown.
 */
package com.ixlevio.taltazo_new.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo_new.viewmodels.BuyTaltazoActivityViewModel
import app.landing3.FragmentNavigator
import com.ixlevio.common.base.BaseActivity
import shared.core.fastag.fragments.FastagVehicleClassFragment
import shared.core.fastag.fragments.FastagVehicleDetailsFragment

class BuyTaltazoNewActivity : BaseActivity() {
    /**
     * The view model is resolved on the first read of viewModel, from this activity's own store
     * and default factory, so it lives as long as the activity's store.
     */
    private val viewModelDelegate: kotlin.Lazy<BuyTaltazoActivityViewModel> = ViewModelLazy(
        BuyTaltazoActivityViewModel::class,
        ViewModelStoreProvider(this)::store,
        ViewModelFactoryProvider(this)::defaultFactory
    )

    val viewModel: BuyTaltazoActivityViewModel
        get() = viewModelDelegate.value
    /**
     * FRAGMENT_TAG_VEHICLE_CLASS is the navigator's starting tag; both screens are later
     * registered and looked up by their tags.
     */
    private var fragmentSwitcher: FragmentNavigator =
        FragmentNavigator(supportFragmentManager, FRAGMENT_TAG_VEHICLE_CLASS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both payment branches clear this flag, so only one screen setup runs and a finishing
        // activity gets no fragment.
        var showVehicleClassFragment = true
        setContentView(R.layout.activity_buy_taltazo_new)
        observeOpenVehicleDetail()
        prefillVehicleNumberFromTaltazoId()
        val pgResponse = intent.getParcelableExtra<PgCheckStatusResponse>(
            "PG_RESPONSE_OBJ"
        )
        // Returning from a payment: reopen vehicle details, or close if the response has no vehicle
        pgResponse?.let {
            if (it.vehicle_number != null) {
                viewModel.taltazoVehicleNumber = it.vehicle_number
                viewModel.openVehicleDetailLiveData.value = true
                // Hands the launching intent and fragment manager to the view model along with the
                // vehicle number already set.
                viewModel.showPaymentFailedTray(intent, supportFragmentManager)
                showVehicleClassFragment = false
            } else {
                this.finish()
                showVehicleClassFragment = false
            }
        }
        if (showVehicleClassFragment) {
            showVehicleClassFragment()
        }
    }

    override fun onBackPressed() {
        // With back-stack entries left, super pops one instead of finishing, so the title is reset
        // to the vehicle-type title first.
        if (supportFragmentManager.backStackEntryCount > 0) {
            setToolbarTitle(
                getString(R.string.select_taltazo_vehicle_type)
            )
        }
        super.onBackPressed()
    }

    /**
     * A missing "taltazo_id" extra leaves the vehicle number untouched; an unknown id sets it to
     * null.
     */
    fun prefillVehicleNumberFromTaltazoId() {
        val taltazoId = intent.getStringExtra("taltazo_id")
        taltazoId?.let {
            val taltazo: TaltaZo? = TaltaZoDataManager.getInstance()
                .getItemFromId(it)
            viewModel.taltazoVehicleNumber = taltazo?.vehicleNumber
        }
    }

    fun observeOpenVehicleDetail() {
        // Only true values act, and each one adds and shows a new details fragment. Delivery waits
        // until the activity is at least started.
        viewModel.openVehicleDetailLiveData.observe(this) { showVehicle ->
            if (showVehicle) {
                setToolbarTitle(
                    getString(R.string.vehicle_details)
                )
                val fragment = FastagVehicleDetailsFragment.newInstance()
                if (!fragment.isAdded) {
                    fragmentSwitcher.addFragment(
                        FRAGMENT_TAG_VEHICLE_DETAILS,
                        R.string.vehicle_details
                    ) { fragment }

                }
                // If no entry is found under the tag, nothing is shown.
                val vehicleDetailEntry = fragmentSwitcher.findTab(FRAGMENT_TAG_VEHICLE_DETAILS)
                // Passes true here, while the vehicle-type screen passes false.
                vehicleDetailEntry?.show(
                    R.id.root_container, true
                )
            }
        }
    }

    /**
     * Wrapped so a bound member reference can act as ViewModelLazy's factory producer, which reads
     * the activity's factory only when called.
     */
    private class ViewModelFactoryProvider(private val activity: ComponentActivity) {
        fun defaultFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * Same wrapping for the store producer, so the store is read lazily rather than at
     * construction.
     */
    private class ViewModelStoreProvider(private val activity: ComponentActivity) {
        fun store(): ViewModelStore = activity.viewModelStore
    }

    companion object {
        private const val FRAGMENT_TAG_VEHICLE_CLASS = "taltazo_select_vehicle_class_fragment"
        private const val FRAGMENT_TAG_VEHICLE_DETAILS = "taltazo_vehicle_details_fragment"
    }

    fun showVehicleClassFragment() {
        setToolbarTitle(
            getString(R.string.select_taltazo_vehicle_type)
        )

        val fragment = FastagVehicleClassFragment.newInstance()
        if (!fragment.isAdded) {
            fragmentSwitcher.addFragment(FRAGMENT_TAG_VEHICLE_CLASS, R.string.vehicle_details) { fragment }
        }
        val vehicleClassEntry = fragmentSwitcher.findTab(FRAGMENT_TAG_VEHICLE_CLASS)
        // Passes false, while the details screen passes true.
        vehicleClassEntry?.show(R.id.root_container, false)
    }
}
