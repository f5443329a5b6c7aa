/*
 * Holds the state behind a paginated list of maintenance reminders, filtered by a search text,
 * vehicle registrations, vehicle ids and a filter id. The screen first gets the list adapter from
 * getOrCreateReminderAdapter, whose taps update selectedReminder or fire reminderEditEvent. Later
 * pages go through makeServerRequestForPage, and fetchReminderCounts fills reminderCountLiveData.
 * Both turn registrations into vehicle unique ids the same way. The reported count is stored in
 * totalCount, which hasMore compares with the page size of 50.
 */
package app.maintenance.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.maintenance.adapters.ServiceReminderListAdapter
import app.maintenance.tabs.ReminderTabsFactory
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.solbeTo.repository.MaintenanceReminderRepository
import com.skydoves.powermenu.OnMenuItemClickListener
import app.ui.menu.CustomMenuItem
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.RemindersCountModel
import com.ixlevio.solbeTo.models.ServiceReminder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodel.Resource
import viewmodel.SingleLiveEvent

class MaintenanceReminderViewModel : BaseListViewModel<ServiceReminder>() {

  /**
   * Written by the adapter's selection callback each time a row is picked.
   */
  var selectedReminder: ServiceReminder? = null
  var vehicleRegistrations: ArrayList<String>? = null
    private set
  var vehicleIds: ArrayList<Int>? = null
    private set
  var filterId: Int? = null
  @Inject
  lateinit var maintenanceReminderRepository: MaintenanceReminderRepository
  var reminderAdapter: ServiceReminderListAdapter? = null
    private set
  private var reminders: List<ServiceReminder>? = null
  /**
   * A SingleLiveEvent, so an edit tap is delivered once rather than replayed to a new observer.
   */
  val reminderEditEvent = SingleLiveEvent<ServiceReminder>()
  var searchQuery: String = ""
  val showLoaderLiveData = MutableLiveData<Boolean>()
  private var initialLoad = true
  /** The size of the last page that the server reported. */
  private var totalCount = 0
  val reminderCountLiveData = MutableLiveData<RemindersCountModel>()
  /** Tells the screen that the vehicle filters changed, so its filter badge is redrawn. */
  val filterChangeLiveData = MutableLiveData<Boolean>()
  private val saveSuccessLiveData = MutableLiveData<Boolean>()
  var refreshLiveData = MutableLiveData<Boolean>()
    private set

  init {
    // Fills the lateinit repository, so no method that uses it may run before construction ends.
    AppComponent.getInstance().component().injectMaintenanceReminderViewModel(this)
  }

  fun setReminders(reminders: List<ServiceReminder>?) {
    this.reminders = reminders
  }

  fun getAllServiceTasks() {
    // Fire-and-forget on the IO dispatcher; the callback ignores the result, so nothing here waits
    // for it or shows it.
    viewModelScope.launch(Dispatchers.IO) {
      MaintenanceReminderDataManager.getInstance().fetchServiceTasks {
        // The result is not needed here.
      }
    }
  }

  fun getAllVendors() {
    viewModelScope.launch(Dispatchers.IO) {
      MaintenanceReminderDataManager.getInstance().fetchVendors {
        // The result is not needed here.
      }
    }
  }

  /**
   * The adapter is built once; later calls return the same instance and ignore the listener they
   * pass.
   */
  fun getOrCreateReminderAdapter(onIconMenuItemClickListener: OnMenuItemClickListener<CustomMenuItem>): ServiceReminderListAdapter {
    if (reminderAdapter == null) {
      reminderAdapter = ServiceReminderListAdapter(
        onIconMenuItemClickListener,
        { reminder -> selectedReminder = reminder },
        { reminder ->
          reminderEditEvent.value = reminder
        }
      )
    }
    return reminderAdapter!!
  }

  fun fetchReminderCounts() {
    // A registration that has no match in vehicleByNumber, or no uniqueId, is dropped, and a null
    // list becomes an empty one; for example ["AB1","ZZ9"] with only AB1 mapped to 17 gives [17].
    val vehicleUniqueIds = vehicleRegistrations?.mapNotNullTo(arrayListOf<Int>()) { registration ->
      VehicleFragmentDataManager.getInstance().vehicleByNumber?.get(registration)?.uniqueId?.toInt()
    } ?: arrayListOf()

    maintenanceReminderRepository.getRemindersCount(
      startDate = searchQuery,
      serviceTypes = vehicleIds,
      vehicleIds = vehicleUniqueIds
    ) { result ->
      reminderCountLiveData.value = result
    }
  }

  fun clearAdapterSelection() {
    reminderAdapter?.dismissMenu()
  }

  fun deleteRecord(reminderId: Int): LiveData<Resource<Boolean>> {
    showLoaderLiveData.value = true
    return maintenanceReminderRepository.deleteRecord(reminderId)
  }

  fun hasNoFilters(): Boolean {
    // True only when the search text is empty, both lists are null or empty, and no filterId is
    // set.
    return searchQuery.isEmpty() &&
      (vehicleRegistrations.isNullOrEmpty()) &&
      (vehicleIds.isNullOrEmpty()) &&
      filterId == null
  }

  fun buildActionableTabs(counts: RemindersCountModel? = null): List<ActionableTab> {
    return ReminderTabsFactory.buildDefaultTabs(counts)
  }

  override fun getPageSize(): Int = 50

  fun setTotalCount(count: Int) {
    totalCount = count
  }

  /**
   * Null until getOrCreateReminderAdapter has been called.
   */
  override fun getAdapter() = reminderAdapter

  /**
   * True once the last page, whose size totalCount holds, came back shorter than the page size;
   * the scroll listener reads true as the last page and then asks for no more.
   */
  override fun hasMore(): Boolean = totalCount < getPageSize()

  override fun makeServerRequestForPage(offset: Int, limit: Int, firstPage: Boolean) {
    // Runs on the Default dispatcher; any change to the registration-to-id mapping must also be
    // made in fetchReminderCounts.
    viewModelScope.launch(Dispatchers.Default) {
      val vehicleUniqueIds = vehicleRegistrations?.mapNotNullTo(arrayListOf<Int>()) { registration ->
        VehicleFragmentDataManager.getInstance()
          .vehicleByNumber
          ?.get(registration)?.uniqueId?.toInt()
      } ?: arrayListOf()

      MaintenanceReminderDataManager.getInstance()
        .fetchReminders(
          lowerLimit = offset,
          upperLimit = limit,
          measurement = searchQuery,
          serviceTaskList = vehicleUniqueIds,
          statusList = vehicleIds,
          ordering = filterId,
          canShowLoader = firstPage,
          source = MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
        ) { count ->
          setTotalCount(count)
        }
    }
  }
}
