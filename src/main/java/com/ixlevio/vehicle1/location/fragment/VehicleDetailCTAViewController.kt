/*
 * Builds the row of action buttons for one vehicle and routes each tap to a dialog, a screen or an
 * outside map. Construction injects the navigator and main dispatcher that the click handlers use.
 * build then inflates the binding and shows or hides each button by the vehicle's share permission
 * or a feature flag. Share opens a dialog; ETA, nearest vehicle and locate go through
 * ActivityNavigator, with locate first reloading the vehicle.
 */
package com.ixlevio.vehicle1.location.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import accesscontrol.PermissionType
import accesscontrol.PermissionsManager
import app.binding.VehicleCtaBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.landing2.FeatureManager
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import sharelocation.ShareLocationFragment

class VehicleDetailCTAViewController constructor(val vehicle: VehicleDataModel) {
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    /**
     * Injection runs in the constructor, so the lateinit fields are set before build attaches any
     * listener that reads them.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectVehicleLocationFragment(this)
    }

    fun build(activity: FragmentActivity):
            VehicleCtaBinding {
        val binding = VehicleCtaBinding.inflate(LayoutInflater.from(activity))
        with(binding) {
            if (PermissionsManager
                    .hasPermission(PermissionType.SHARE_PERMISSION, vehicle.vehiclePermissions)
            ) {
                shareLocationLayout.show()
                shareLocationLayout.setOnClickListener { onShareClick(activity, it) }
            } else {
                shareLocationLayout.hide()
            }
            bindFeatureButton("vehicle_eta", etaLayout) { onEtaClick(activity, it) }
            bindFeatureButton("general_nearest_asset_locator", nearestVehicleLayout) {
                onNearestVehicleClick(activity, it)
            }
            // Locate is wired unconditionally, unlike the other three buttons.
            navigateLayout.setOnClickListener { onLocateClick(activity, it) }
        }
        return binding
    }

    /**
     * The view is shown and given its listener only when the named feature is enabled; a disabled
     * one is hidden and gets no listener.
     */
    private fun bindFeatureButton(feature: String, view: View, listener: View.OnClickListener) {
        if (FeatureManager.getInstance().isFeatureEnabled(feature)) {
            view.show()
            view.setOnClickListener(listener)
        } else {
            view.hide()
        }
    }


    private fun onShareClick(activity: FragmentActivity, view: View) {
        val fragment = ShareLocationFragment.newInstance(vehicle.uniqueId.toLong())
        fragment.show(activity.supportFragmentManager, "share_location_dialog_tag")
    }


    private fun onEtaClick(activity: FragmentActivity, view: View) {
        activityNavigator.openGooglePlaces(activity)
    }


    private fun onNearestVehicleClick(activity: FragmentActivity, view: View) {
        activityNavigator.openVehicleAsset(activity, vehicle.uniqueId.toLong())
    }


    private fun onLocateClick(activity: FragmentActivity, view: View) {
        // A new scope is made per click and is cancelled when the activity is destroyed.
        val currentScope = CoroutineScope(mainDispatcher)
        // On ON_DESTROY the scope is cancelled, stopping a fetch that has not finished so no map
        // is opened for a destroyed activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) currentScope.cancel()
        })
        currentScope.launch {
            // Looks the vehicle up again by id and reads the location from that result, not from
            // the constructor's model; await suspends without blocking the main thread.
            val vehicleDataModel = VehicleFragmentDataManager.getInstance()
                .getVehicleByIdAsync(vehicle.id)
                .await()
            // If the vehicle, its location or its coordinates are null, nothing opens and the tap
            // has no visible effect.
            vehicleDataModel
                    ?.location
                    ?.latLng
                    ?.let {
                        activityNavigator.openMapsQuery(activity,it)
                    }
        }
    }


}
