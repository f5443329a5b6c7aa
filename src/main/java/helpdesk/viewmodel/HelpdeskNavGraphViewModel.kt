/*
 * Holds helpdesk state shared across screens: one-shot LiveData for categories, subcategories and
 * a vehicle, plus filters for label lookup. selectVehicle loads a vehicle by id in viewModelScope
 * and posts it, and clearVehicleData resets it to null.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodel.SingleLiveEvent

class HelpdeskNavGraphViewModel : ViewModel() {
    private val issueCategoryData: LiveData<IssueCategoryModel> = SingleLiveEvent()
    private val issueSubCategoryData: LiveData<IssueCategoryModel> = SingleLiveEvent()
    val vehicleData: LiveData<VehicleDataModel> = SingleLiveEvent()

    fun getIssueCategories(): LiveData<IssueCategoryModel> = issueCategoryData

    fun getIssueSubCategories(): LiveData<IssueCategoryModel> = issueSubCategoryData

    /**
     * Held in memory only and null until it is set; getFilterLabel then returns null.
     */
    var filters: List<SupportTicketFilterModel>? = null

    /**
     * For example, with a filter whose value is "open" and label "Open", getFilterLabel("open")
     * gives "Open", and an unmatched value gives null.
     */
    fun getFilterLabel(value: String?) = filters?.firstOrNull { value == it.value }?.label

    fun selectVehicle(id: Long?) {
        viewModelScope.launch {
            // vehicleData is exposed as LiveData, so writes cast it back to the mutable type it
            // was created as.
            val data = vehicleData as MutableLiveData<VehicleDataModel?>
            data.postValue(VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(id).await())
        }
    }

    fun clearVehicleData() {
        val data = vehicleData as? MutableLiveData<VehicleDataModel?>
        // Sets value directly, so this must be called on the main thread.
        data?.value = null
    }
}
