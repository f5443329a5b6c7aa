/*
 * Drives the reminder list on a schedule's detail screen, using one ConcatAdapter that puts a
 * schedule header above the reminder rows. Each page request asks the repository for service
 * reminders using only filterId. It records the page size in totalCount for hasMore and posts the
 * result on the EventBus rather than through LiveData. Taps in the header and the rows become
 * LiveData flags or values for the screen to observe.
 */
package app.maintenance.reminder

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import app.maintenance.adapters.ScheduleDetailHeaderAdapter
import app.maintenance.adapters.ServiceReminderAdapter
import app.di2.AppComponent
import app.solbeTo.repository.MaintenanceReminderRepository
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import viewmodel.Resource

class ReminderListViewModel : BaseListViewModel<ServiceReminder>() {

  private var filterId: Int? = null
  /** The size of the last page that the server reported. */
  private var totalCount = 0
  @Inject
  lateinit var maintenanceReminderRepository: MaintenanceReminderRepository
  /**
   * Receives each reminder tapped in bannerAdapter.
   */
  val selectedReminderLiveData: MutableLiveData<ServiceReminder> = MutableLiveData()
  val saveSuccessLiveData = MutableLiveData<Boolean>()
  val refreshLiveData = MutableLiveData<Boolean>()
  val editRequestedLiveData = MutableLiveData<Boolean>()
  private val reminderAdapter by lazy {
    // Renew and edit taps in the header are only turned into flags for the screen to observe.
    ScheduleDetailHeaderAdapter({ saveSuccessLiveData.value = true }) {
      editRequestedLiveData.value = true
    }
  }
  /**
   * Also returned by getAdapter, so the base list class pages through these rows and not the
   * header.
   */
  val bannerAdapter: ServiceReminderAdapter by lazy {
    ServiceReminderAdapter { reminder ->
      selectedReminderLiveData.value = reminder
    }
  }
  val concatAdapter: ConcatAdapter by lazy {
    // Order matters: the header adapter comes first, so it sits above the reminder rows.
    ConcatAdapter(
      reminderAdapter,
      bannerAdapter,
    )
  }

  init {
    AppComponent.getInstance().component().injectReminderListViewModel(this)
  }

  fun setFilterId(filterId: Int?) {
    this.filterId = filterId
  }

  /**
   * Returns the repository's LiveData unchanged and does not touch the header adapter; call
   * updateScheduleInAdapter with the result.
   */
  fun fetchScheduleById(scheduleId: Int): MutableLiveData<Resource<ServiceSchedule>> {
    return maintenanceReminderRepository.getScheduleById(scheduleId)
  }

  fun deleteScheduleById(scheduleId: Int): MutableLiveData<Resource<ServiceSchedule>> {
    return maintenanceReminderRepository.deleteSchedule(scheduleId)
  }

  fun updateScheduleInAdapter(schedule: ServiceSchedule) {
    // Touching reminderAdapter creates it lazily if needed; notifyDataSetChanged then redraws the
    // whole header.
    reminderAdapter.schedule = schedule
    reminderAdapter.notifyDataSetChanged()
  }

  override fun getPageSize(): Int {
    return 50
  }

  fun setTotalCount(count: Int) {
    totalCount = count
  }

  override fun getAdapter() = bannerAdapter

  /**
   * True once the last page, whose size totalCount holds, came back shorter than the page size;
   * the scroll listener reads true as the last page and then asks for no more.
   */
  override fun hasMore(): Boolean = totalCount < getPageSize()

  override fun makeServerRequestForPage(offset: Int, limit: Int, firstPage: Boolean) {
    // Only the offset, the limit and filterId are passed; the five remaining filter arguments are
    // null.
    maintenanceReminderRepository.getServiceReminders(
      offset,
      limit,
      filterId,
      null,
      null,
      null,
      null,
      null
    ) {
      // A null result posts nothing and leaves totalCount as it was, so hasMore keeps its last
      // answer.
      it?.let { data ->
        setTotalCount(data.size)
        // Subscribers tell pages apart by the firstPage flag in PaginatedResponseModel and by the
        // SCHEDULE_DETAILS source.
        EventBus.getDefault().post(
          MaintenanceReminderEvent(
            "reminder_list_received", PaginatedResponseModel(
              firstPage, data
            ),
            MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
          )
        )
      }
    }
  }
}
