package com.ixlevio.vehicle1.location.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.landing2.FeatureManager
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.forgetFeatures
import backend.deviceOnline
import backend.startSession
import backend.tap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import app.dialog.twobutton.TwoButtonDialogFragment
import com.ixlevio.R
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.eta.model.LocoPlace
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sharelocation.ShareLocationFragment
import vehicle2.ResetDeviceHelper
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/** The live view's bottom sheet of a stored vehicle: today's and the last hour's figures, and its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class LiveViewBottomSheetTest {
    private lateinit var backend: BackendStandIn
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @Before
    fun open() {
        // Distances come from `distance_with_unit` value and unit, giving the strings `12.5 km`
        // and `3.2 km` that the tests wait for.
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "permissions": 264,
                 "vehicle_updated_at": ${System.currentTimeMillis()},
                 "location": {"lat": "18.52", "long": "73.85", "orientation": 0},
                 "todays_stats": {"distance_with_unit": {"value": 12.5, "unit": "km"}, "running_time": 3600000, "stoppage_time": 600000},
                 "stats": {"last_1h_stats": {"distance_with_unit": {"value": 3.2, "unit": "km"}, "running_time": 1200000, "stoppage_time": 0}}}},
                "POST send-device-commands": {"success": true, "data": {"sent_commands": ["RESET"], "failed_commands": []}}}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        // Saves this session's feature list before the app initialises; `forgetFeatures` in `stop`
        // clears it again.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("general_nearest_asset_locator", "vehicle_eta", "reset_device_vehicle_details")))
        appInitialised()
        deviceOnline()
        // The insert runs on a worker thread joined before the screen is built, so the row is
        // present when the screen reads it.
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(listOf(VehicleDataModel(
                id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true, vehiclePermissions = 264L
            )))
        }.join()
        screen = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup()
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        forgetFeatures()
        // `stateMap` is static, so it is cleared to keep state recorded during a reset out of the
        // next test.
        ResetDeviceHelper.stateMap.clear()
        appNotInitialised()
    }

    /**
     * Collects text depth-first in child order; views that are neither `TextView` nor `ViewGroup`,
     * and null, contribute nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet() = screen!!.get().findViewById<View>(R.id.layout_live_view_bottomsheet)

    /** An action of the screen once the server's data for the vehicle is shown. */
    private fun action(id: Int): View {
        // `12.5 km` appearing marks that the server's vehicle data has reached the sheet before
        // the action is looked up.
        awaitMain { "12.5 km" in texts(sheet()) && screen!!.get().findViewById<View>(id) != null }
        return screen!!.get().findViewById(id)
    }

    /** An action as a finger finds it: drawn on the screen. */
    private fun shown(id: Int): View = action(id).also { view -> awaitMain { view.isShown && view.height > 0 } }

    @Test
    fun todaysAndTheLastHoursDistancesAreShown() {
        awaitMain { "12.5 km" in texts(sheet()) && "3.2 km" in texts(sheet()) }
        // The message argument prints every text in the sheet when the assertion fails.
        assertTrue(texts(sheet()).toString(), screen!!.get().getString(R.string.last_one_hour_report) in texts(sheet()))
    }

    @Test
    fun shareOpensTheShareDialogForTheVehicle() {
        tap(shown(R.id.share_location))
        val activity = screen!!.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("share_location_dialog_tag") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("share_location_dialog_tag") is ShareLocationFragment)
    }

    @Test
    fun nearestVehiclesOpenForTheVehicle() {
        tap(shown(R.id.nearest_vehicle))
        val next = shadowOf(screen!!.get()).nextStartedActivity
        assertEquals(VehicleAssetActivity::class.java.name, next.component?.className)
        assertEquals(42L, next.getLongExtra("vehicle_detail_nal", 0L))
    }

    @Test
    fun navigateOpensTheMapAtTheVehicle() {
        val navigate = shown(R.id.navigate)
        val activity = screen!!.get()
        // Drains intents started earlier, so the one read next is the navigate tap's.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        tap(navigate)
        // `peek` waits without removing the intent, which `nextStartedActivity` then takes.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(next.toString(), "geo:0,0?q=18.52,73.85", next.data.toString())
    }

    @Test
    fun etaAsksForAPlaceAndOpensTheEtaToIt() {
        val eta = shown(R.id.eta)
        val activity = screen!!.get()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        tap(eta)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(GooglePlacesAutocompleteActivity::class.java.name, picker.component?.className)

        // The picked place is returned as the picker's result under `selected_place_model`, as the
        // places screen would return it.
        val place = Place("p1", "Pune depot", "Pune depot, Pune", LatLng(18.52, 73.85))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selected_place_model", place))
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val etaScreen = shadowOf(activity).nextStartedActivity
        assertEquals(etaScreen.toString(), VehicleAssetActivity::class.java.name, etaScreen.component?.className)
        assertEquals(42L, etaScreen.getLongExtra("eta_fragment", 0L))
        // `LocoPlace` carries the place's address, `Pune depot, Pune`, not its name, along with
        // the same coordinates.
        assertEquals(LocoPlace("Pune depot, Pune", 18.52, 73.85), etaScreen.getParcelableExtra<LocoPlace>("place"))
    }

    @Test
    fun resettingTheDeviceSendsTheCommandAndSaysItWasSent() {
        // `action` only waits for data, so drawing is awaited separately before the tap.
        val reset = action(R.id.reset_device_iv)
        awaitMain { reset.isShown && reset.height > 0 }
        // The reset sheet and confirm dialog are shown in this fragment's child fragment manager,
        // so they are looked up there.
        val fragment = screen!!.get().supportFragmentManager.findFragmentByTag("location_fragment")!!

        tap(reset)
        // The primary button may sit in the fragment's view or only in its dialog, so both are
        // tried.
        val resetButton = {
            (fragment.childFragmentManager.findFragmentByTag("RESET_DEVICE_BOTTOM_SHEET") as? DialogFragment)
                ?.run { view?.findViewById<View>(R.id.primary_button) ?: dialog?.findViewById(R.id.primary_button) }
        }
        awaitMain { resetButton() != null }
        resetButton()!!.performClick()
        // Confirming the two-button dialog sends the command to the `send-device-commands` route.
        awaitMain { (fragment.childFragmentManager.findFragmentByTag("LOCO_TWO_BUTTON_DIALOG_TAG") as? TwoButtonDialogFragment)?.isAdded == true }
        (fragment.childFragmentManager.findFragmentByTag("LOCO_TWO_BUTTON_DIALOG_TAG") as TwoButtonDialogFragment).binding.dualHorizontalBtn.primaryButton.performClick()

        val status = screen!!.get().findViewById<TextView>(R.id.command_status_tv)
        awaitMain { status.visibility == View.VISIBLE }
        assertEquals(screen!!.get().getString(R.string.command_sent), status.text.toString())
        // Once the command is sent, the status text replaces the reset icon, which is hidden.
        assertEquals(View.GONE, reset.visibility)
    }
}
