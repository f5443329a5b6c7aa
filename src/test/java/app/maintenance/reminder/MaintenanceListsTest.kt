/*
 * Checks that the reminder and schedule view models load their first page. Each test creates a
 * view model and calls fetchData. pageOf then registers the test on the default EventBus and waits
 * until an event with the given message has arrived. It returns that event's payload as a page.
 * The test class is the subscriber, so it is unregistered after each test.
 */
package app.maintenance.reminder

import app.solbeTo.repository.MaintenanceReminderDataManager
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The maintenance tab and the service schedule list load their pages through their view models;
 * the pages come back on the event bus, and the screens read them as PaginatedResponseModel.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceListsTest {
    /**
     * The stubs answer the reminder and schedule lists with one item each, both for truck 9.
     */
    private val backend: BackendStandIn = startSession(
        """{
        "service-reminders": [{"id": 5, "title": "Oil change", "truck_id": 9, "status": 2}],
        "service-schedules": [{"id": 3, "title": "Every 10000 km", "truck_id": 9}]
        }"""
    )
    /**
     * Filled by onEvent with every MaintenanceReminderEvent delivered while registered.
     */
    private val received = mutableListOf<MaintenanceReminderEvent>()

    @Subscribe
    fun onEvent(event: MaintenanceReminderEvent) {
        received.add(event)
    }

    @After
    fun stop() {
        // The default bus is process-wide, so the test is taken off it before another test runs.
        EventBus.getDefault().unregister(this)
        // Cleared so the singleton does not keep this test's stopped backend.
        MaintenanceReminderDataManager.getInstance().destroyManager()
        backend.stop()
    }

    private fun pageOf(message: String): PaginatedResponseModel<*> {
        EventBus.getDefault().register(this)
        awaitMain { received.any { it.message == message } }
        // Takes the first event with that message and casts its payload to a page.
        return received.first { it.message == message }.getObject() as PaginatedResponseModel<*>
    }

    @Test
    fun theMaintenanceTabsRemindersArrive() {
        val viewModel = MaintenanceReminderViewModel()
        viewModel.fetchData()

        val page = pageOf("reminder_list_received")
        // The first page of the reminder list is marked as the first call.
        assertEquals(true, page.isFirstCall)
        assertEquals(listOf("Oil change"), page.responseList.map { (it as ServiceReminder).title })
    }

    @Test
    fun theServiceScheduleListArrives() {
        val viewModel = ServiceScheduleViewModel()
        viewModel.fetchData()

        val page = pageOf("schedule_list_received")
        // Only ServiceSchedule items are passed to setData, which fills the view model's data
        // source.
        viewModel.setData(page.responseList.filterIsInstance<ServiceSchedule>())
        assertEquals(listOf("Every 10000 km"), viewModel.dataSource.getItems().map { it.title })
    }
}
