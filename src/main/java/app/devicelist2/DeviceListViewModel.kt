/*
 * Holds paged device-list state for a dashboard screen. The base list class drives paging through
 * getItemsPerPage, onLoadPage and isMoreAvailable. onLoadPage asks the repository for a page using
 * the current sort key and filter, then publishes the devices and the count as one-shot events.
 * The adapter's listener turns row actions into events on the other LiveData fields, which the
 * screen observes.
 */
package app.devicelist2

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di2.AppComponent
import app.device.Device
import app.device.DeviceCount
import app.devicelist.DeviceDashboardAdapter
import app.galtatix.DeviceTabBuilder
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.model.ActionableTab
import device.DeviceActionListener
import device.DeviceRepository
import viewmodel.SingleLiveEvent

class DeviceListViewModel : BaseListViewModel<Device>() {
    @Inject
    lateinit var repository: DeviceRepository
    /**
     * Sent unchanged with every page request, so a change only affects pages loaded afterwards.
     */
    var filterText = ""
    var sortKey = ""

    val adapter: DeviceDashboardAdapter by lazy {
        DeviceDashboardAdapter(object : DeviceActionListener {
            // An unassigned device's assign action opens the vehicles to pick (deviceToOpen); an
            // assigned one's unassign action asks to unassign it (selectedDevice).
            override fun onDeviceSelected(device: Device) {
                (deviceToOpenLiveData as MutableLiveData<Device>).value = device
            }

            override fun onDeviceClicked(deviceId: Int) {
                (clickedDeviceIdLiveData as MutableLiveData<Int>).value = deviceId
            }

            override fun onDeviceRemoved(device: Device) {
                (selectedDeviceLiveData as MutableLiveData<Device>).value = device
            }
        })
    }

    val devicesLiveData: LiveData<PaginatedResponseModel<Device>> = SingleLiveEvent()
    val deviceCountLiveData: LiveData<Pair<DeviceCount, Boolean>> = SingleLiveEvent()
    val clickedDeviceIdLiveData: LiveData<Int> = SingleLiveEvent()
    val selectedDeviceLiveData: LiveData<Device> = SingleLiveEvent()
    val deviceToOpenLiveData: LiveData<Device> = SingleLiveEvent()
    val refreshRequestedLiveData: LiveData<Boolean> = SingleLiveEvent()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getAdapter(): BasePaginatedListAdapter<Device> = adapter

    override fun getItemsPerPage(): Int = 50

    /**
     * Compares the size saved by the last setPageSize call with the 50 per page: a stored size of
     * 20 gives true and one of 50 gives false.
     */
    override fun isMoreAvailable(): Boolean = getPageSize() < getItemsPerPage()

    override fun onLoadPage(offset: Int, limit: Int, isFirstCall: Boolean) {
        repository.fetchDeviceList(offset, limit, sortKey, filterText) { resource ->
            resource.data?.deviceList?.let {
                (devicesLiveData as MutableLiveData<PaginatedResponseModel<Device>>).value =
                    PaginatedResponseModel(isFirstCall, it)
                // Records this page's size for isMoreAvailable.
                setPageSize(it.size)
            }
            // The count is published separately and only when present, again paired with
            // isFirstCall.
            resource.data?.count?.let {
                (deviceCountLiveData as MutableLiveData<Pair<DeviceCount, Boolean>>).value = Pair(it, isFirstCall)
            }
        }
    }

    fun getActions(deviceCount: DeviceCount): List<ActionableTab> {
        return DeviceTabBuilder.buildTabs(deviceCount)
    }

    fun uninstallDevice(deviceId: Int) = repository.getDeviceDetail(deviceId)
}
