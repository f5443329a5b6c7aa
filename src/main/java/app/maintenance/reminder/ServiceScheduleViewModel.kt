/*
 * Loads service schedules page by page for a list screen and passes a tapped schedule to observers
 * through scheduleData. makeServerRequestForPage turns the filter state (searchKey, vehicleKeys
 * and selectedIds) into a fetch on a background dispatcher. The fetch callback stores a count,
 * which hasMorePages compares with the fixed page size of 50. The filter fields are read only when
 * a request starts, so set them before the next page is requested.
 */
package app.maintenance.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.maintenance.adapters.ServiceScheduleListAdapter
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.solbeTo.repository.MaintenanceReminderRepository
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.solbeTo.models.ServiceSchedule
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodel.SingleLiveEvent

class ServiceScheduleViewModel : BaseListViewModel<ServiceSchedule>() {

    @Inject
    lateinit var repository: MaintenanceReminderRepository

    val loading = MutableLiveData<Boolean>()

    init {
        // Kotlin runs initializers and init blocks in declaration order, so this injection runs
        // before the fields declared below are created.
        AppComponent.instance.component.inject(this)
    }

    val scheduleData = SingleLiveEvent<ServiceSchedule>()
    var searchKey: String = ""

    /**
     * The adapter's callback puts the tapped schedule into a single-shot event that observers
     * receive once.
     */
    val dataSource = ServiceScheduleListAdapter {
        scheduleData.value = it
    }

    var vehicleKeys: ArrayList<String>? = null
    var selectedIds: ArrayList<Int>? = null

    /** The size of the last page that the server reported. */
    private var count = 0

    fun getCount(): Int = count

    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * True only when the search text is empty and both selection lists are null or empty.
     */
    fun getIsDefaultFilter(): Boolean {
        return searchKey.isEmpty() && vehicleKeys.isNullOrEmpty() && selectedIds.isNullOrEmpty()
    }

    override fun getAdapter(): BasePaginatedListAdapter<ServiceSchedule> = dataSource

    override fun hasMorePages(): Boolean = getCount() < getPageSize()

    override fun getPageSize(): Int = 50

    override fun makeServerRequestForPage(page: Int, pageSize: Int, showShimmer: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // Resolve the selected vehicle keys to their numeric ids
            val vehicleIds = ArrayList<Int>()
            // A key that is missing from the vehicleByNumber map, or whose model has no uniqueId,
            // is skipped without failing the request, so vehicleIds can be shorter than
            // vehicleKeys.
            vehicleKeys?.forEach {
                val model = VehicleFragmentDataManager.getInstance().vehicleByNumber?.get(it)
                model?.uniqueId?.let { uniqueId -> vehicleIds.add(uniqueId.toInt()) }
            }
            // selectedIds is sent as a fresh list, so later edits to the field do not change this
            // request.
            MaintenanceReminderDataManager.getInstance().fetchSchedules(
                page,
                pageSize,
                searchKey,
                selectedIds?.toList(),
                vehicleIds,
                showShimmer
            ) {
                setCount(it)
            }

        }
    }
}
