/*
 * Drives the add and edit service-schedule screens end to end under Robolectric, and checks what
 * reaches the backend. Each test builds the navigation activity from the intent that
 * ActivityNavigator starts. It then waits for each step's fragment through the await helpers and
 * acts on that step's views. Last, it reads the JSON body the backend recorded and, in some tests,
 * the list-refresh events heard on EventBus. The backend is loaded at construction with a task
 * page and schedules 3 and 5, and one test stores schedule 6 itself. Teardown unregisters from
 * EventBus, destroys the activity, resets both data-manager singletons and stops the backend, so
 * no state carries into the next test.
 */
package app.maintenance.schedule

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.solbeTo.repository.MaintenanceReminderDataManager
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.pressBack
import backend.tap
import backend.toolbarArrow
import backend.tapInView
import backend.startSession
import backend.store
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixlevio.R
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.activities.AddServiceScheduleNavigationActivity
import com.ixlevio.solbeTo.fragments.AddScheduleSelectServiceFragment
import com.ixlevio.solbeTo.fragments.AddScheduleSetScheduleFragment
import com.ixlevio.solbeTo.fragments.MaintenanceSearchFragment
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum
import com.ixlevio.solbeTo.models.ScheduleCondition
import com.ixlevio.solbeTo.models.ScheduleConditionsGroup
import com.ixlevio.solbeTo.models.ServiceSchedule
import app.maintenance.reminder.ScheduleDetailViewModel
import kotlinx.coroutines.runBlocking
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A service reminder schedule is added from the schedule list: title, vehicle and task, a recurring interval, recipients; then saved. */
@RunWith(RobolectricTestRunner::class)
class AddServiceScheduleTest {
    /**
     * Keys are request paths and values are the bodies returned. Schedule 3 is recurring, with one
     * condition of id 11 and alert_value 10000 and one notification of id 21, and the edit test
     * expects all of these back unchanged. Schedule 5 is one-off, and its group carries status 3,
     * which the overdue test expects to be shown as already overdue.
     */
    private val backend: BackendStandIn = startSession(
        """{"service-tasks?page_start=0&page_end=50": [{"id": 4, "title": "Oil change"}],
        "service-schedule/3": {"id": 3, "title": "Every 10000 km", "truck_id": 42, "task_ids": [4], "recurring": true,
          "start_date": 1700000000, "conditions": [{"group": 1, "values": [{"id": 11, "kind": 2, "alert_value": 10000, "alert_unit": 1}]}],
          "notifications": [{"id": 21, "kind": 1}]},
        "service-schedule/5": {"id": 5, "title": "Once at 10000 km", "truck_id": 42, "task_ids": [4], "recurring": false,
          "conditions": [{"group": 1, "status": 3, "values": [{"id": 12, "kind": 2, "alert_value": 10000}]}]}}"""
    )
    /**
     * Holds whichever activity a test built so that stop can tear it down. When a test never
     * opened one, the safe calls skip the teardown.
     */
    private var opened: ActivityController<AddServiceScheduleNavigationActivity>? = null
    /**
     * Sources of list-refresh events, in the order they arrived. The first test compares them as a
     * list, so it also counts duplicates. The edit test compares them as a set, which ignores both
     * order and repeats.
     */
    private val refreshed = mutableListOf<MaintenanceReminderEvent.ReminderSource?>()

    /**
     * Receives events only while a test has registered this instance. Any message other than the
     * list refresh is ignored.
     */
    @Subscribe
    fun onEvent(event: MaintenanceReminderEvent) {
        if (event.message == "update_reminder_list") refreshed.add(event.source)
    }

    @After
    fun stop() {
        // Runs first so that no event lands in refreshed while the activity is being torn down.
        EventBus.getDefault().unregister(this)
        // Moves the activity through pause, stop and destroy in lifecycle order.
        opened?.pause()?.stop()?.destroy()
        // Both managers are process-wide singletons. Destroying them drops cached schedules and
        // vehicles, so each test starts from the backend and the database alone.
        MaintenanceReminderDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    /**
     * The nav host's child fragment manager lists its fragments with the current destination last.
     * The cast throws if the nav host is missing from the layout.
     */
    private fun AddServiceScheduleNavigationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_add_service_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /**
     * Lets callers write await<SomeFragment>(), or plain await() where the assignment target fixes
     * the type, as in service = activity.await().
     */
    private inline fun <reified T : Fragment> AddServiceScheduleNavigationActivity.await(): T = await(T::class.java)

    private fun <T : Fragment> AddServiceScheduleNavigationActivity.await(type: Class<T>): T {
        // screen() is read again on each poll. A navigation still in progress, or a fragment whose
        // view is not yet created, just keeps the wait going.
        awaitMain { type.isInstance(screen()) && screen().view != null }
        // Returns the fragment on top at this moment, so after returning from a search the caller
        // gets the shown instance, not an older reference.
        return type.cast(screen())
    }

    private fun MaintenanceSearchFragment.tap(text: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.list_rv)
        // Matches rows by the text of entity_title_tv. The first row whose title equals text wins.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.entity_title_tv)?.text == text }
        awaitMain {
            // MeasureSpec value 0 is UNSPECIFIED with size 0. Measuring and laying out into a 1000
            // by 2000 box on each poll makes the RecyclerView bind child rows even though no real
            // frame is drawn. It keeps doing so until the adapter's data has arrived and the
            // wanted row exists.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            row() != null
        }
        // Clicks the row view itself, which is what the search list listens on.
        row()!!.performClick()
    }

    /** A new schedule's screen, opened from the schedule list. */
    private fun openNew(): AddServiceScheduleNavigationActivity {
        // Marks the app initialised and resets both managers, so the vehicle written next is the
        // only one the vehicle search can list.
        appInitialised()
        MaintenanceReminderDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        // runBlocking waits for the database write, so the vehicle already exists when the
        // activity reads it.
        runBlocking { VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234")) }
        val app = RuntimeEnvironment.getApplication()
        // The entry source selects the new-schedule path. openForEdit passes the edit source
        // together with a schedule id.
        ActivityNavigator.openAddServiceSchedule(app, Bundle().apply {
            putString("category", app.getString(R.string.add_schedule))
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_LIST")
        })
        // ActivityNavigator only starts an intent, and Robolectric records it. nextStartedActivity
        // hands it back, so the activity is built with the same extras. setup() then takes it
        // through create, start and resume.
        opened = Robolectric.buildActivity(AddServiceScheduleNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Robolectric then reports the activity as not being the root of its task.
        return opened!!.get().also { shadowOf(it).setIsTaskRoot(false) }
    }

    @Test
    fun aNewScheduleIsSavedWithItsTaskVehicleIntervalAndRecipients() {
        val activity = openNew()
        // Registration comes after opening, so refreshed only collects events caused by this
        // test's actions.
        EventBus.getDefault().register(this)

        var service = activity.await<AddScheduleSelectServiceFragment>()
        assertEquals("Enter a title", service.binding.inputServiceTitle.hint.toString())
        service.binding.etServiceTitle.requestFocus()
        service.binding.etServiceTitle.setText("Oil every 3 months")
        service.binding.layoutEditableVehicle.vehicleSelector.performClick()
        activity.await<MaintenanceSearchFragment>().tap("MH12AB1234")
        // Returning from the vehicle search shows the step again, so the fragment is looked up
        // anew.
        service = activity.await()
        service.binding.selectServiceTaskCv.performClick()
        val tasks = activity.await<MaintenanceSearchFragment>()
        tasks.tap("Oil change")
        // Continue on the task search confirms the tapped task and returns to the step.
        tasks.requireView().findViewById<View>(R.id.continue_button).performClick()
        service = activity.await()
        // One chip stands for the single chosen task. Continue becomes enabled only once the
        // title, the vehicle and a task are all set.
        awaitMain { service.binding.tasksCg.chipGroup.childCount == 1 && service.binding.continueBtn.isEnabled }
        service.binding.continueBtn.performClick()

        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        // A new schedule's recurring layout starts with one condition group.
        awaitMain { schedule.binding.layoutRecurringSchedule.conditionLl.childCount == 1 }
        // A new schedule offers both kinds, picked by a finger on their words.
        assertFalse(schedule.binding.nonEditableTv.isShown)
        tap(schedule.binding.customText)
        // Choosing custom shows its layout and hides the recurring one.
        assertEquals(listOf(true, false), listOf(schedule.binding.layoutCustomSchedule.root.isShown, schedule.binding.layoutRecurringSchedule.root.isShown))
        // A one-off group's date is picked through its field, tapped by a finger.
        tapInView(schedule.binding.layoutCustomSchedule.addConditionBtn)
        awaitMain { schedule.binding.layoutCustomSchedule.conditionLl.childCount == 1 }
        // The group's by-time condition is switched on before its field is tapped. Tapping the
        // field opens a MaterialDatePicker, which is dismissed without a date being picked.
        val byDate = schedule.binding.layoutCustomSchedule.conditionLl.getChildAt(0).findViewById<View>(R.id.condition_by_time)
        tapInView(byDate.findViewById(R.id.condition_switch))
        tapInView(byDate.findViewById<View>(R.id.layout_condition).findViewById(R.id.et_condition))
        awaitMain { activity.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().dismissNow()
        tap(schedule.binding.recurringText)
        assertEquals(listOf(false, true), listOf(schedule.binding.layoutCustomSchedule.root.isShown, schedule.binding.layoutRecurringSchedule.root.isShown))
        val byTime = schedule.binding.layoutRecurringSchedule.conditionLl.getChildAt(0).findViewById<View>(R.id.condition_by_time)
        // The recurring condition is filled directly: the switch is checked, the spinner is set to
        // position 2 and the value is set to 3.
        byTime.findViewById<SwitchCompat>(R.id.condition_switch).isChecked = true
        byTime.findViewById<View>(R.id.layout_condition).findViewById<Spinner>(R.id.spinner_time_interval).setSelection(2)
        byTime.findViewById<View>(R.id.layout_condition).findViewById<TextView>(R.id.et_condition).text = "3"
        // Continue turns enabled once the recurring condition has a value.
        awaitMain { schedule.binding.continueBtn.isEnabled }
        schedule.binding.continueBtn.performClick()

        val recipients = activity.await<SelectRecipientsFragment>().requireView()
        // Ticking the in-app notification box produces the single notification checked further
        // down.
        recipients.findViewById<View>(R.id.app_notification_cb).performClick()
        recipients.findViewById<View>(R.id.save_btn).performClick()
        // The created dialog's action button may sit in the dialog's window or in the fragment's
        // own view, so both are searched. It is null until the dialog with that tag is added.
        fun gotIt() = (activity.supportFragmentManager.findFragmentByTag("service_schedule_created_dialog") as? DialogFragment)
            ?.let { it.dialog?.findViewById<View>(R.id.action_1) ?: it.view?.findViewById(R.id.action_1) }
        awaitMain { gotIt() != null }
        gotIt()!!.performClick()
        // Clicking the dialog's action closes the screen, and the test waits for that before
        // reading what was sent.
        awaitMain { activity.isFinishing }

        // The JSON body the backend recorded for a new schedule's path, which carries no id.
        val sent = backend.record("service-schedule")!!.asJsonObject
        assertEquals("Oil every 3 months", sent["title"].asString)
        assertEquals(42, sent["truck_id"].asInt)
        assertEquals(listOf(4), sent.getAsJsonArray("task_ids").map { it.asInt })
        assertEquals(true, sent["recurring"].asBoolean)
        // The first group must hold exactly one value, so the one-off date condition, which was
        // never given a date, is not part of it.
        val byTimeSent = sent.getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("values")
            .map { it.asJsonObject }.single()
        assertEquals(3, byTimeSent["alert_value"].asInt)
        assertEquals(1, sent.getAsJsonArray("notifications").size())
        // Exactly one refresh, sent with the maintenance-fragment source.
        assertEquals(listOf(MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT), refreshed)
    }

    /** On a phone a recurring interval offers a number keyboard, and keys typed into it keep its digits alone: "4x" leaves "4", and Continue goes on to the recipients. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anIntervalTakesOnlyTheDigitsTypedIntoIt() {
        val activity = openNew()
        var service = activity.await<AddScheduleSelectServiceFragment>()
        tapInView(service.binding.etServiceTitle)
        service.binding.etServiceTitle.setText("Oil")
        tapInView(service.binding.layoutEditableVehicle.vehicleSelector)
        activity.await<MaintenanceSearchFragment>().tap("MH12AB1234")
        tapInView(activity.await<AddScheduleSelectServiceFragment>().binding.selectServiceTaskCv)
        activity.await<MaintenanceSearchFragment>().run { tap("Oil change"); tapInView(requireView().findViewById(R.id.continue_button)) }
        service = activity.await()
        awaitMain { service.binding.tasksCg.chipGroup.childCount == 1 && service.binding.continueBtn.isEnabled }
        tapInView(service.binding.continueBtn)

        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        awaitMain { schedule.binding.layoutRecurringSchedule.conditionLl.childCount == 1 }
        val byTime = schedule.binding.layoutRecurringSchedule.conditionLl.getChildAt(0).findViewById<View>(R.id.condition_by_time)
        tapInView(byTime.findViewById(R.id.condition_switch))
        val field = byTime.findViewById<View>(R.id.layout_condition).findViewById<EditText>(R.id.et_condition)
        tapInView(field)
        val keyboard = EditorInfo()
        // onCreateInputConnection fills keyboard with the field's input type. commitText then
        // enters "4x" through that connection, as a soft keyboard would.
        field.onCreateInputConnection(keyboard)!!.commitText("4x", 1)
        // Masking with TYPE_MASK_CLASS keeps only the input class, so variation and flag bits do
        // not affect the comparison.
        assertEquals(EditorInfo.TYPE_CLASS_NUMBER to "4", (keyboard.inputType and EditorInfo.TYPE_MASK_CLASS) to field.text.toString())
        awaitMain { schedule.binding.continueBtn.isEnabled }
        tapInView(schedule.binding.continueBtn)
        activity.await<SelectRecipientsFragment>()
    }

    /** Back from the first step's searches (the back key from the vehicles, the toolbar's arrow from the tasks) shows the step with the title typed; once a vehicle is picked there, back from the step closes the screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backFromAFirstStepSearchShowsTheStepWithItsTitle() {
        val activity = openNew()
        var service = activity.await<AddScheduleSelectServiceFragment>()
        service.binding.etServiceTitle.requestFocus()
        service.binding.etServiceTitle.setText("Oil every 3 months")
        tapInView(service.binding.layoutEditableVehicle.vehicleSelector)
        activity.await<MaintenanceSearchFragment>()
        // The back key leaves the vehicle search without finishing the activity.
        pressBack(activity)
        assertFalse(activity.isFinishing)
        service = activity.await()
        tapInView(service.binding.selectServiceTaskCv)
        activity.await<MaintenanceSearchFragment>()
        // The toolbar's arrow is the second way back, used here from the task search.
        tap(toolbarArrow(activity))
        assertFalse(activity.isFinishing)
        service = activity.await()
        // Awaited, since the title may be put back into the field only after the step's view is
        // created.
        awaitMain { service.binding.etServiceTitle.text.toString() == "Oil every 3 months" }

        tapInView(service.binding.layoutEditableVehicle.vehicleSelector)
        activity.await<MaintenanceSearchFragment>().tap("MH12AB1234")
        activity.await<AddScheduleSelectServiceFragment>()
        // With a vehicle now chosen, back from the first step finishes the activity.
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    /** What is sent: a one-off schedule goes without its start date, and conditions left empty, and groups left with none, are dropped. */
    @Test
    fun aOneOffScheduleIsSentWithoutStartDateOrEmptyConditions() {
        // Exercises the view model alone, with no activity. The first group has a dated by-time
        // condition and an empty mileage one. The second group has only an empty engine-running
        // condition.
        val viewModel = ScheduleDetailViewModel()
        viewModel.schedule = ServiceSchedule(
            title = "Tyres", truckId = 42L, recurring = false, startDate = 1_700_000_000L,
            conditions = arrayListOf(
                ScheduleConditionsGroup(values = arrayListOf(
                    ScheduleCondition(kind = ReminderConditionKindEnum.BY_TIME.enumValue, value = 1_800_000_000L),
                    ScheduleCondition(kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue)
                )),
                ScheduleConditionsGroup(values = arrayListOf(ScheduleCondition(kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue)))
            )
        )

        // The result holds a value that is set once the request completes, and the backend is read
        // only after that.
        val saved = viewModel.saveSchedule()!!
        awaitMain { saved.value != null }

        val sent = backend.record("service-schedule")!!.asJsonObject
        // Gson's JsonObject.get returns null only for a missing key, so this asserts that
        // start_date is absent, not that it was sent as JSON null.
        assertEquals(null, sent["start_date"])
        // Of the three conditions, only the dated one survives. The second group, left with none,
        // disappears, which leaves one group holding one value.
        assertEquals(
            listOf(listOf(1_800_000_000L)),
            sent.getAsJsonArray("conditions").map { group -> group.asJsonObject.getAsJsonArray("values").map { it.asJsonObject["alert_value"].asLong } }
        )
    }

    /** The schedule with this id opened for editing from the maintenance tab, its vehicle (with GPS, as a mileage condition needs) and service tasks loaded. */
    private fun openForEdit(scheduleId: Int): AddServiceScheduleNavigationActivity {
        appInitialised()
        // Resets only the vehicle manager before storing a vehicle that has GPS and has not
        // expired.
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking {
            // A mileage condition needs the vehicle's GPS.
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(
                VehicleDataModel(id = 42L, number = "MH12AB1234", isGpsInstalled = true, isExpired = false))
            // The maintenance tab loads the service tasks before a schedule is opened.
            MaintenanceReminderDataManager.getInstance().fetchServiceTasks {}
        }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAddServiceSchedule(app, Bundle().apply {
            putString("category", app.getString(R.string.add_schedule))
            // The edit source together with schedule_id makes the screen load that schedule, so
            // openForEdit(3) reads the path service-schedule/3.
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE")
            putInt("schedule_id", scheduleId)
        })
        opened = Robolectric.buildActivity(AddServiceScheduleNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return opened!!.get()
    }

    /** A schedule opened for editing is renamed and stepped through its read-only schedule and its recipients; the change is sent under its id. */
    @Test
    fun anEditedScheduleIsSentUnderItsIdWithItsConditionsAndRecipients() {
        // Opens schedule 3, the recurring one with a single mileage condition.
        val activity = openForEdit(3)
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().register(this)

        val service = activity.await<AddScheduleSelectServiceFragment>()
        // The title and the one chip both come from schedule 3's stored data, whose task_ids holds
        // only task 4.
        awaitMain { service.binding.etServiceTitle.text.toString() == "Every 10000 km" && service.binding.tasksCg.chipGroup.childCount == 1 }
        service.binding.etServiceTitle.requestFocus()
        service.binding.etServiceTitle.setText("Every 12000 km")
        awaitMain { service.binding.continueBtn.isEnabled }
        service.binding.continueBtn.performClick()

        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        // The one condition group comes from schedule 3. Continue is enabled straight away, since
        // the stored condition already has its value.
        awaitMain { schedule.binding.layoutRecurringSchedule.conditionLl.childCount == 1 && schedule.binding.continueBtn.isEnabled }
        // An edited schedule keeps its kind: the choice is hidden and the kind is named.
        awaitMain { !schedule.binding.recurringText.isShown && !schedule.binding.customRadioButton.isShown }
        assertEquals(app.getString(R.string.recurring_schedule), schedule.binding.nonEditableTv.text.toString())
        schedule.binding.continueBtn.performClick()

        val recipients = activity.await<SelectRecipientsFragment>().requireView()
        // Saves with the recipients left untouched, so the stored notification 21 must still be
        // sent.
        recipients.findViewById<View>(R.id.save_btn).performClick()
        fun gotIt() = (activity.supportFragmentManager.findFragmentByTag("service_schedule_created_dialog") as? DialogFragment)
            ?.let { it.dialog?.findViewById<View>(R.id.action_1) ?: it.view?.findViewById(R.id.action_1) }
        awaitMain { gotIt() != null }
        gotIt()!!.performClick()
        awaitMain { activity.isFinishing }

        // An edited schedule is sent to its own path, not to the path used for new schedules.
        val sent = backend.record("service-schedule/3")!!.asJsonObject
        assertEquals("Every 12000 km", sent["title"].asString)
        assertEquals(3, sent["id"].asInt)
        assertEquals(42, sent["truck_id"].asInt)
        assertEquals(listOf(4), sent.getAsJsonArray("task_ids").map { it.asInt })
        val mileage = sent.getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("values")[0].asJsonObject
        // The condition keeps both its id and its value, so the server updates it rather than
        // adding a new one.
        assertEquals(listOf(11L, 10000L), listOf(mileage["id"].asLong, mileage["alert_value"].asLong))
        assertEquals(21, sent.getAsJsonArray("notifications")[0].asJsonObject["id"].asInt)
        // An edit leads to refreshes from two sources. Comparing them as a set ignores their order
        // and any repeat.
        assertEquals(setOf(MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT, MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS), refreshed.toSet())
    }

    /** Back (the back key) from each step shows the step before, with the stepper marking it; back from the first closes the screen. */
    @Test
    fun backGoesToThePreviousStepWithTheStepperOnIt() {
        val activity = openForEdit(3)
        val service = activity.await<AddScheduleSelectServiceFragment>()
        awaitMain { service.binding.continueBtn.isEnabled }
        service.binding.continueBtn.performClick()
        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        awaitMain { schedule.binding.continueBtn.isEnabled }
        schedule.binding.continueBtn.performClick()
        activity.await<SelectRecipientsFragment>()
        // The stepper counts from 0, so the third step, the recipients, is step 2.
        assertEquals(2, activity.binding.progressStepper.getCurrentStep())

        // Calls the activity's back handling directly, with no key event.
        activity.onBackPressed()
        activity.await<AddScheduleSetScheduleFragment>()
        assertEquals(1, activity.binding.progressStepper.getCurrentStep())
        activity.onBackPressed()
        val shown = activity.await<AddScheduleSelectServiceFragment>()
        assertEquals(0, activity.binding.progressStepper.getCurrentStep())
        // The title is the stored one, since this test never edits it.
        awaitMain { shown.binding.etServiceTitle.text.toString() == "Every 10000 km" }
        activity.onBackPressed()
        awaitMain { activity.isFinishing }
    }

    /** A one-off schedule's condition group that is already overdue opens locked, its status named above it in the status's colour. */
    @Test
    fun anOverdueConditionShowsItsStatusWhenEdited() {
        // Schedule 5 is one-off, so its group shows in the custom layout.
        val activity = openForEdit(5)
        val app = RuntimeEnvironment.getApplication()
        val service = activity.await<AddScheduleSelectServiceFragment>()
        awaitMain { service.binding.etServiceTitle.text.toString() == "Once at 10000 km" && service.binding.continueBtn.isEnabled }
        service.binding.continueBtn.performClick()

        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        awaitMain { schedule.binding.layoutCustomSchedule.conditionLl.childCount == 1 }
        val status = schedule.binding.layoutCustomSchedule.conditionLl.getChildAt(0).findViewById<TextView>(R.id.condition_status_tv)
        // Checks that the status line is visible, that it holds the overdue text, and that it uses
        // stopped_color, all at once.
        assertEquals(listOf(true, app.getString(R.string.already_overdue), app.getColor(R.color.stopped_color)),
            listOf(status.isShown, status.text.toString(), status.currentTextColor))
    }

    /** A one-off schedule's first condition group, removed while editing, is sent to be dropped, and the group left keeps its own value. */
    @Test
    fun aRemovedOneOffGroupIsSentToBeDroppedAndTheOtherKeepsItsValue() {
        // Stores schedule 6 before the screen opens, so the edit screen loads two one-off groups,
        // holding values 31 and 32.
        store("service-schedule/6", """{"id": 6, "title": "Twice", "truck_id": 42, "task_ids": [4], "recurring": false,
          "conditions": [{"group": 1, "values": [{"id": 31, "kind": 2, "alert_value": 10000}]},
            {"group": 2, "values": [{"id": 32, "kind": 2, "alert_value": 20000}]}]}""")
        val activity = openForEdit(6)
        val service = activity.await<AddScheduleSelectServiceFragment>()
        awaitMain { service.binding.etServiceTitle.text.toString() == "Twice" && service.binding.continueBtn.isEnabled }
        service.binding.continueBtn.performClick()

        val schedule = activity.await<AddScheduleSetScheduleFragment>()
        val groups = schedule.binding.layoutCustomSchedule.conditionLl
        awaitMain { groups.childCount == 2 }
        // Removes the first group, the one holding value 31.
        groups.getChildAt(0).findViewById<View>(R.id.remove_condition_fl).performClick()
        awaitMain { groups.childCount == 1 && schedule.binding.continueBtn.isEnabled }
        schedule.binding.continueBtn.performClick()

        activity.await<SelectRecipientsFragment>().requireView().findViewById<View>(R.id.save_btn).performClick()
        fun gotIt() = (activity.supportFragmentManager.findFragmentByTag("service_schedule_created_dialog") as? DialogFragment)
            ?.let { it.dialog?.findViewById<View>(R.id.action_1) ?: it.view?.findViewById(R.id.action_1) }
        // Waits for the created dialog to appear, which marks the save as finished, and leaves it
        // open.
        awaitMain { gotIt() != null }

        // Flattens the values of every sent group into one list, so the removed value is found
        // even if its group is sent separately.
        val sent = backend.record("service-schedule/6")!!.asJsonObject.getAsJsonArray("conditions")
            .flatMap { it.asJsonObject.getAsJsonArray("values") }.map { it.asJsonObject }
        // The removed value is sent with _destroy true, not left out, so the server deletes it.
        // The kept one goes with _destroy false.
        assertEquals(mapOf(31L to true, 32L to false), sent.associate { it["id"].asLong to it["_destroy"].asBoolean })
        assertEquals(20000L, sent.single { it["id"].asLong == 32L }["alert_value"].asLong)
    }

    /** A schedule opened for editing from its details can be deleted; confirming deletes it under its id and closes the screen. */
    @Test
    fun aScheduleIsDeletedFromItsEditScreen() {
        // Unlike openForEdit, this stores no vehicle and fetches no tasks. The screen still loads
        // schedule 3's title.
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAddServiceSchedule(app, Bundle().apply {
            putString("category", app.getString(R.string.add_schedule))
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE")
            putInt("schedule_id", 3)
        })
        opened = Robolectric.buildActivity(AddServiceScheduleNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()
        val service = activity.await<AddScheduleSelectServiceFragment>()
        awaitMain { service.binding.etServiceTitle.text.toString() == "Every 10000 km" }

        // Triggers the activity's delete menu item. The positive button of the dialog shown next
        // confirms the deletion.
        shadowOf(activity).clickMenuItem(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }

        // The test expects no body recorded under schedule 3's path once it has been deleted.
        assertEquals(null, backend.record("service-schedule/3"))
        // The screen finishes with result code 100 set.
        assertEquals(100, shadowOf(activity).resultCode)
    }
}
