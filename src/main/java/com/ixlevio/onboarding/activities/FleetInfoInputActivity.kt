/*
 * Hosts the onboarding input screen. On creation it builds a FragmentNavigator, registers the
 * vehicle-type fragment under "frag_vehicle_type", and attaches the registered tab named by the
 * launching intent's "onboarding_user_input_frag" extra into the frame container.
 */
package com.ixlevio.onboarding.activities

import android.os.Bundle
import com.ixlevio.R
import com.ixlevio.common.base.BaseToolbarActivity
import app.di2.AppComponent
import app.landing3.FragmentNavigator
import vehicle.VehicleTypeFragment

class FleetInfoInputActivity : BaseToolbarActivity() {

    private var navigator: FragmentNavigator? = null

    companion object {
    }

    /**
     * Injection runs from the constructor, so injected members are set before onCreate runs.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectFleetInfoInputActivity(this)
    }

    private fun setupUserInputFragment(openFragmentKey: String?) {
        navigator = FragmentNavigator(
            supportFragmentManager,
            "onboarding_user_input_frag"
        )

        val selectVehicleFragInstance = VehicleTypeFragment.getInstance()
        // The fragment is registered only while that instance is not yet added to a fragment
        // manager.
        if (!selectVehicleFragInstance.isAdded) {
            navigator?.addFragment(
                "frag_vehicle_type",
                R.string.please_select_vehicle_type
            ) {
                selectVehicleFragInstance
            }
        }
        // When the extra is missing or names no registered tab and findTab yields null, the safe
        // calls mean nothing is attached.
        navigator?.findTab(openFragmentKey)?.attach(R.id.frame_container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_input)
        setupUserInputFragment(intent.getStringExtra("onboarding_user_input_frag"))
    }
}
