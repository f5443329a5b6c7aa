package com.ixlevio.vehicle1.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.appNotInitialised
import backend.awaitMain
import backend.openVehicle
import backend.startSession
import backend.storeVehicle
import com.ixlevio.R
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vt.dvr.RequestDvrActivity
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import video.VideoStatus
import vt.lookup.VTLookupDataManager

/** A vehicle's documents and DVR tabs, chosen in its screen's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class VehicleTabsTest {
    private val backend: BackendStandIn = startSession(
        """{"document-templates/vehicle/42": [{"id": 3, "name": "Insurance", "documents_count": 2}],
            "dvr-list/42": [{"start_time": 1700000000, "end_time": 1700000300, "created_at": 1700000400, "status": "uploaded", "duration": 300}],
            "vt-lookup": {"video_status": {"uploaded": ["uploaded"]}}}"""
    )
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @After
    fun stop() {
        // Safe calls because `screen` is set only once `tab` has opened the screen.
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        VideoStatus.updateStatusLists(null)
        VTLookupDataManager.getInstance().destroyManager()
        appNotInitialised()
    }

    private fun tab(id: Int, tag: String): VehicleDetailActivity {
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        // Destroying and then soft-initialising makes the manager reload from the stored row;
        // waiting for key 42 ensures the screen will find the vehicle.
        VehicleFragmentDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().softInit()
        awaitMain { VehicleFragmentDataManager.getInstance().getInitVehicleMap()?.containsKey(42L) == true }
        val activity = openVehicle(42L).also { screen = it }.get()
        // The tab is switched only after the fragment tagged `location_fragment` is attached.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }
        activity.getBottomNavigationView().selectedItemId = id
        // `tag` is the tab fragment's tag, `Documents` or `DVR`; having its view means the tab's
        // layout is inflated.
        awaitMain { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity
    }

    /** The vehicle's document templates; one with documents opens its documents for the vehicle. */
    @Test
    fun theDocumentsTabListsTheVehiclesTemplates() {
        val activity = tab(R.id.vehicle_documents, "Documents")
        // A lambda so each call looks the list up again, since it does not exist until the
        // documents fragment's view is inflated.
        val templates = { activity.findViewById<RecyclerView>(R.id.rv_templates) }
        awaitMain {
            // Measured and laid out on every attempt, because rows appear only after a layout pass
            // once the adapter has data.
            templates()?.apply { measure(0, 0); layout(0, 0, 1000, 2000) }?.getChildAt(0)
                ?.findViewById<TextView>(R.id.template_name_tv)?.text == "Insurance"
        }
        templates().getChildAt(0).performClick()

        val documents = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentNavigationActivity::class.java.name, documents.component?.className)
        // The documents screen gets the entity type, the id as a string and the entry source as
        // string extras.
        assertEquals(listOf("vehicle", "42", "vehicle_details_to_per_template"),
            listOf("entity_type", "entity_id", "entry_source").map { documents.getStringExtra(it) })
    }

    /** The vehicle's recorded videos for the day; requesting one opens the request form for the vehicle. */
    @Test
    fun theDvrTabListsTheVehiclesVideosAndRequestsOne() {
        // The lookup data is loaded before the tab opens, so the `uploaded` status from
        // `vt-lookup` is known when rows are bound.
        VTLookupDataManager.getInstance().destroyManager()
        VTLookupDataManager.getInstance().softInit()
        awaitMain { VTLookupDataManager.getInstance().lookupData != null }
        val activity = tab(R.id.vehicle_dvr, "DVR")
        val videos = activity.findViewById<RecyclerView>(R.id.dvr_list_rv)
        awaitMain { videos.adapter?.itemCount == 1 }
        videos.measure(0, 0); videos.layout(0, 0, 1000, 2000)
        // The reply's `duration` of 300 is formatted through the `plural_second` plural with count
        // 300.
        assertEquals(activity.resources.getQuantityString(R.plurals.plural_second, 300, 300),
            videos.getChildAt(0).findViewById<TextView>(R.id.duration_tv).text.toString())
        assertEquals(activity.getString(R.string.uploaded),
            videos.getChildAt(0).findViewById<TextView>(R.id.dvr_status_tv).text.toString())
        // "Created at:" ends its own row, its date beside it.
        val created = listOf(R.id.created_title_tv, R.id.created_date_tv).map { videos.getChildAt(0).findViewById<TextView>(it) }
        // One assertion checks the title's text and that the date's `top` equals the title's
        // `top`, meaning they share a row.
        assertEquals(listOf("Created at:", created[0].top), listOf(created[0].text.toString(), created[1].top))

        activity.findViewById<TextView>(R.id.request_dvr_btn).performClick()
        // The request screen is started for a result, so it is read from
        // `nextStartedActivityForResult`.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RequestDvrActivity::class.java.name, request.component?.className)
        assertEquals(42L, request.getLongExtra("vehicle_id", 0L))
    }
}
