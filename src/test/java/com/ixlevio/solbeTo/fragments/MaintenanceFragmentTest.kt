package com.ixlevio.solbeTo.fragments

import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.landing2.FeatureManager
import backend.BackendStandIn
import backend.awaitMain
import backend.forgetFeatures
import backend.startSession
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.landingdashboard.LandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ListenerHolder

/** The landing's maintenance tab, for an account whose server grants it, opened as the `maintenance` link opens it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFragmentTest {
    private val backend: BackendStandIn = startSession("""{
        "feature-gates": {"features_list": ["maintenance_module"]}, "partner-preferences": {}, "user-restrictions": {},
        "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"maintenance": true},
        "permissions": {"permissions": {"maintenance": {"read": true}}}, "service-reminders": [], "expiring-vehicles": {"success": true, "data": []},
        "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}]}, {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]}]}""")

    @After
    fun stop() {
        AppInitialiser.getInstance().destroyAllManagers()
        forgetFeatures()
        backend.stop()
    }

    @Test
    fun withoutRecordsTheTabAsksForTheFirstServiceRecord() {
        UserUtil.setLoggedInFlag(true)
        ListenerHolder.getInstance().setWebSocketUrl("ws://127.0.0.1:1/cable")
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        // Gates that an earlier test loaded stay while the feature manager stays initialised.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("maintenance_module")))
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openLandingTab(app, "maintenance")
        val landing = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        awaitMain {
            val noData = (landing.currentFragment() as? MaintenanceFragment)?.view?.findViewById<android.view.View>(R.id.no_service_reminder_layout)
            noData?.isShown == true && noData.findViewById<TextView>(R.id.no_data_heading_tv).text == app.getString(R.string.no_reminder_no_service_records)
        }
    }
}
