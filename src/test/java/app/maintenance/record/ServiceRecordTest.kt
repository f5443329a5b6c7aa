package app.maintenance.record

import android.os.Bundle
import backend.tapInView
import java.time.Duration
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.solbeTo.repository.MaintenanceReminderDataManager
import backend.BackendStandIn
import backend.answerPicker
import backend.pickedFile
import backend.tap
import backend.pressBack
import backend.toolbarArrow
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.activities.ServiceRecordNavigationActivity
import com.ixlevio.solbeTo.fragments.AddServiceRecordFragment
import com.ixlevio.solbeTo.fragments.AddVendorDetailFragment
import com.ixlevio.solbeTo.fragments.MaintenanceSearchFragment
import kotlinx.coroutines.runBlocking
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import accesscontrol.PermissionsManager
import permissionevents.PermissionsEvent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.PermissionsModel

/** A service record is added from the maintenance tab's "add service" button: vehicle, tasks, date and a bill are picked, then sent. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordTest {
    private val backend: BackendStandIn = startSession(
        """{"service-tasks?page_start=0&page_end=50": [{"id": 4, "title": "Oil change"}, {"id": 6, "title": "Brakes"}],
        "vendors?page_start=0&page_end=50": [{"id": 3, "name": "Auto Care", "phone_number": "+919800000000"}],
        "POST vendor": {"id": 12, "name": "Sai Motors", "phone_number": "+919876543210"},
        "service-record/7": {"id": 7, "title": "Brake pads", "truck_id": 42, "serviced_on": 1700000000, "task_ids": [6], "total_cost": 80.0},
        "service-record/8": {"id": 8, "title": "Tyres", "truck_id": 42, "serviced_on": 1700000000, "task_ids": [6], "attachments": [{"id": 31, "url": "https://files.example/invoice.pdf"}]}}"""
    )
    private var opened: ActivityController<ServiceRecordNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        PermissionsManager.getInstance().destroyManager()
        MaintenanceReminderDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    init {
        // Managers left by an earlier test hold that test's stopped backend.
        MaintenanceReminderDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
    }

    private fun open(args: Bundle): ServiceRecordNavigationActivity {
        appInitialised()
        runBlocking { VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234")) }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.executeNavigation(app, args)
        opened = Robolectric.buildActivity(ServiceRecordNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return opened!!.get().also { shadowOf(it).setIsTaskRoot(false) }
    }

    private fun ServiceRecordNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reminder_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private inline fun <reified T : Fragment> ServiceRecordNavigationActivity.await(): T {
        awaitMain { (screen() as? T)?.view != null }
        return screen() as T
    }

    /** Taps the row showing the text in the search screen's list. */
    private fun MaintenanceSearchFragment.tap(text: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.list_rv)
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.entity_title_tv)?.text == text }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.entity_title_tv)?.text == text }.performClick()
    }

    @Test
    fun aNewServiceRecordIsSentWithItsVehicleTasksAndDate() {
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            putString("KEY_ACTION", "ACTION_ADD_RECORD")
        })
        var form = activity.await<AddServiceRecordFragment>()

        form.binding.layoutEditableVehicle.vehicleSelector.performClick()
        activity.await<MaintenanceSearchFragment>().tap("MH12AB1234")
        form = activity.await()
        form.binding.serviceTask.performClick()
        val tasks = activity.await<MaintenanceSearchFragment>()
        tasks.tap("Oil change")
        tasks.requireView().findViewById<View>(R.id.continue_button).performClick()
        form = activity.await()
        awaitMain { form.binding.layoutTasksChips.chipGroup.childCount == 1 && form.binding.layoutEditableVehicle.etSelectedVehicle.text == "MH12AB1234" }

        form.binding.serviceDate.performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> && it.dialog?.isShowing == true } }
        val picker = activity.supportFragmentManager.fragments.first { it is MaterialDatePicker<*> } as MaterialDatePicker<*>
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        form.binding.serviceTitle.setText("Quarterly service")
        form.binding.odometerReading.setText("12000")
        form.binding.serviceExpense.setText("250")
        // The bill is picked through "Browse files"; the screen is paused and stopped while the picker shows, as on a device.
        val files = form.requireView().findViewById<View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        files.measure(0, 0)
        files.layout(0, 0, 1000, 1000)
        files.getChildAt(0).performClick()
        val sources = { form.childFragmentManager.findFragmentByTag("Image_Picker_Dialog") as DialogFragment? }
        awaitMain { sources()?.dialog?.isShowing == true }
        tap(sources()!!.requireDialog().findViewById(R.id.file_browse_tv))
        opened!!.pause().stop()
        answerPicker(activity, pickedFile("bill.pdf"))
        opened!!.restart().resume()
        awaitMain { form.binding.attachmentHeadingTv.text.toString() == String.format(activity.getString(R.string.str_braces), activity.getString(R.string.attachments), 1) }
        form.binding.submitButton.performClick()
        awaitMain { activity.isFinishing }

        val sent = backend.record("service-record")!!.asJsonObject
        assertEquals("Quarterly service", sent["title"].asString)
        assertEquals("42", sent["truck_id"].asString)
        assertEquals("4", sent["task_ids[]"].asString)
        assertEquals("12000", sent["odometer_reading"].asString)
        assertEquals("250.0", sent["total_cost"].asString)
        assertEquals((picker.selection as Long) / 1000, sent["serviced_on"].asLong)
        assertEquals("bill.pdf", sent["attachments[]"].asString)
    }

    /** The maintenance tab's "edit" on a completed reminder opens its record; a changed title goes back under the record's id. */
    @Test
    fun anEditedRecordIsSentUnderItsId() {
        runBlocking { MaintenanceReminderDataManager.getInstance().fetchServiceTasks {} }
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", "ACTION_EDIT")
            putInt("KEY_SERVICE_RECORD", 7)
        })
        val form = activity.await<AddServiceRecordFragment>()
        awaitMain { form.binding.serviceTitle.text.toString() == "Brake pads" && form.binding.layoutTasksChips.chipGroup.childCount == 1 }

        form.binding.serviceTitle.setText("Brake pads and discs")
        form.binding.submitButton.performClick()
        awaitMain { activity.isFinishing }

        val sent = backend.record("service-record/7")!!.asJsonObject
        assertEquals("Brake pads and discs", sent["title"].asString)
        assertEquals("42", sent["truck_id"].asString)
        assertEquals("6", sent["task_ids[]"].asString)
        assertEquals("1700000000", sent["serviced_on"].asString)
    }

    /** A saved bill whose cross is tapped on an edited record is sent to be dropped under its id. */
    @Test
    fun aSavedAttachmentRemovedFromAnEditedRecordIsDropped() {
        runBlocking { MaintenanceReminderDataManager.getInstance().fetchServiceTasks {} }
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", "ACTION_EDIT")
            putInt("KEY_SERVICE_RECORD", 8)
        })
        val form = activity.await<AddServiceRecordFragment>()
        val files = form.requireView().findViewById<View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        val cross = {
            files.measure(0, 0)
            files.layout(0, 0, 1000, 1000)
            (0 until files.childCount).mapNotNull { files.getChildAt(it).findViewById<View>(R.id.iv_remove) }.firstOrNull { it.visibility == View.VISIBLE }
        }
        awaitMain { cross() != null }
        cross()!!.performClick()
        form.binding.submitButton.performClick()
        awaitMain { activity.isFinishing }

        assertEquals("31", backend.record("service-record/8")!!.asJsonObject["drop_attachments[]"].asString)
    }

    /** A vendor not found in the record's vendor search is added with its phone number; the record then names the vendor the backend created. */
    @Test
    fun aVendorNotFoundIsAddedAndNamedOnTheRecord() {
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            putString("KEY_ACTION", "ACTION_ADD_RECORD")
        })
        activity.await<AddServiceRecordFragment>().binding.vendor.performClick()
        val vendors = activity.await<MaintenanceSearchFragment>().requireView()
        awaitMain { vendors.findViewById<RecyclerView>(R.id.list_rv).adapter?.itemCount == 1 }
        vendors.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view).setQuery("Sai Motors", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        awaitMain { vendors.findViewById<android.widget.TextView>(R.id.title_tv).text.toString() == "Sai Motors" }
        vendors.findViewById<View>(R.id.add_tv).performClick()

        val details = activity.await<AddVendorDetailFragment>()
        val vendor = details.requireView()
        awaitMain { details.binding.vendorName.text.toString() == "Sai Motors" }
        val phone = details.binding.vendorContactBinding.phoneNumberEt
        phone.requestFocus()
        phone.setText("+919876543210")
        // The number is checked once typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        awaitMain { vendor.findViewById<View>(R.id.add_vendor_button).isEnabled }
        vendor.findViewById<View>(R.id.add_vendor_button).performClick()
        val form = activity.await<AddServiceRecordFragment>()
        awaitMain { form.binding.vendor.text.toString() == "Sai Motors" }
    }

    /** A new record takes attachments: the row that adds one shows its icon and offers the camera or a file. */
    @Test
    fun aNewRecordOffersToAttachFiles() {
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            putString("KEY_ACTION", "ACTION_ADD_RECORD")
        })
        val record = activity.await<AddServiceRecordFragment>()
        val files = record.requireView().findViewById<View>(R.id.image_selector_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        awaitMain { (files.getChildAt(0)?.findViewById<View>(R.id.iv_add)?.height ?: 0) > 0 }
        tapInView(files.getChildAt(0))
        awaitMain { record.childFragmentManager.findFragmentByTag("Image_Picker_Dialog") != null }
    }

    /** Back from the form's searches (the back key from the vehicles, the toolbar's arrow from the tasks) shows the form; back from the form closes it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backFromASearchShowsTheForm() {
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            putString("KEY_ACTION", "ACTION_ADD_RECORD")
        })
        tapInView(activity.await<AddServiceRecordFragment>().binding.layoutEditableVehicle.vehicleSelector)
        activity.await<MaintenanceSearchFragment>()
        pressBack(activity)
        assertFalse(activity.isFinishing)
        tapInView(activity.await<AddServiceRecordFragment>().binding.serviceTask)
        activity.await<MaintenanceSearchFragment>()
        tap(toolbarArrow(activity))
        assertFalse(activity.isFinishing)
        activity.await<AddServiceRecordFragment>()
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    /** Saving before a vehicle is chosen asks for one and sends nothing. */
    @Test
    fun aRecordWithoutAVehicleIsNotSent() {
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            putString("KEY_ACTION", "ACTION_ADD_RECORD")
        })
        val form = activity.await<AddServiceRecordFragment>()
        awaitMain { form.binding.layoutEditableVehicle.etSelectedVehicle.text.isNotEmpty() }

        form.binding.serviceTitle.setText("Quarterly service")
        form.binding.submitButton.performClick()

        assertEquals(activity.getString(R.string.please_select_a_vehicle), ShadowToast.getTextOfLatestToast())
        assertEquals(null, backend.record("service-record"))
    }

    /** A record's details, opened from a completed reminder, offer delete to a user who may write; confirming deletes it under its id. */
    @Test
    fun aRecordIsDeletedFromItsDetails() {
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"documents": {"read": true, "write": true}}}""", PermissionsModel::class.java)))
        val activity = open(Bundle().apply {
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", "ACTION_VIEW_DETAILS")
            putInt("KEY_SERVICE_RECORD", 7)
        })
        val form = activity.await<AddServiceRecordFragment>()
        awaitMain { form.binding.serviceTitle.text.toString() == "Brake pads" }

        shadowOf(activity).clickMenuItem(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }

        assertEquals(null, backend.record("service-record/7"))
    }
}
