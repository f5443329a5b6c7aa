/*
 * Drives the choice of an issue category, then a sub-category, and then a vehicle before a support
 * ticket is raised. onLoadPage asks the repository for category pages, and the results come back
 * through onCategoriesFetched. selectionTag decides whether a tap in the shared category adapter
 * sets the parent or the sub-category. The vehicle adapter is built in the background from the
 * vehicle list as soon as the view model is created. Every pick from either adapter posts true to
 * categorySelectedState.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpdesk.adapters.IssueCategoryAdapter
import app.helpdesk.adapters.VehicleListAdapter
import app.helpdesk.repository.SupportRepository
import app.scroll.FlagListener
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import viewmodel.SingleLiveEvent

class SupportTicketCategoryViewModel : BaseListViewModel<IssueCategoryModel>() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    val loadingState: LiveData<Boolean>
        get() = _loadingState

    val categorySelectedState: LiveData<Boolean>
        get() = _categorySelectedState

    var selectedCategory: IssueCategoryModel? = null
    var selectedSubCategory: IssueCategoryModel? = null
    var selectedVehicle: VehicleDataModel? = null
    private val _categorySelectedState: MutableLiveData<Boolean> = SingleLiveEvent()
    private val _loadingState = SingleLiveEvent<Boolean>()
    /**
     * Compared against two fixed tags. SELECT_ISSUE_CATEGORY_TAG makes taps set the parent, and
     * SELECT_ISSUE_SUB_CATEGORY_TAG makes page loads ask for children of selectedCategory. Any
     * other value, null included, makes taps set the sub-category and makes loads fetch the top
     * level.
     */
    var selectionTag: String? = null

    init {
        AppComponent.getInstance().component().inject(this)
    }

    private val categoryAdapter by lazy {
        IssueCategoryAdapter { category ->
            if (selectionTag == "SELECT_ISSUE_CATEGORY_TAG") {
                // Picking a different top-level category drops the earlier sub-category
                if (selectedCategory != category) {
                    selectedCategory = category
                    selectedSubCategory = null
                }
            } else {
                selectedSubCategory = category
            }
            // Posted after every tap, even a re-tap of the same parent, so the screen is told of
            // each selection.
            _categorySelectedState.value = true
        }
    }

    fun reloadCategories() {
        categoryAdapter.clearSelection()
    }

    fun onCategoriesFetched(categories: List<IssueCategoryModel>, isReset: Boolean?) {
        // isReset is nullable, and only an explicit true clears the old rows. With null or false
        // the new categories are added to what is shown.
        if (true == isReset) {
            categoryAdapter.clearItems()
        }
        setData(categories)
    }

    /**
     * Sets the shared loading flag while waiting on the vehicle list; once the list has come it is
     * cleared, unless a category page is still loading (its result clears it).
     */
    private fun getAllVehicleListAsync() = viewModelScope.async {
        getLoadingLiveData().value = true
        VehicleFragmentDataManager.getInstance().getDataList().await()
            .also { if (!isFetching()) getLoadingLiveData().value = false }
    }

    /**
     * Starts while the view model is being built. Awaiting it waits for the whole vehicle list
     * with null entries dropped, so callers get the adapter only after loading ends.
     */
    val vehicleSelectionAdapter = viewModelScope.async {
        VehicleListAdapter(
            getAllVehicleListAsync().await().filterNotNull(),
            object : FlagListener {
                override fun onChanged(flag: Boolean) {
                    // Posted from a coroutine in viewModelScope, which runs on the main thread,
                    // because setValue on LiveData must be called there.
                    viewModelScope.launch { _loadingState.value = flag }
                }
            },
            {
                selectedVehicle = it
                _categorySelectedState.value = true
            }
        )
    }

    override fun getAdapter(): BasePaginatedListAdapter<IssueCategoryModel> =
        categoryAdapter

    override fun isMoreAvailable(): Boolean = getPageSize() < getItemsPerPage()

    override fun onLoadPage(pageIndex: Int, count: Int, isRefreshing: Boolean) {
        // Sub-categories are requested for the selected parent category
        val isSubCategoryLevel = selectionTag == "SELECT_ISSUE_SUB_CATEGORY_TAG"
        // A null parent id asks for top-level categories. At sub-category level with no
        // selectedCategory yet, null is sent as well.
        helpdeskSupportRepository.fetchIssueCategories(
            if (isSubCategoryLevel) selectedCategory?.categoryId else null,
            pageIndex, count, isRefreshing
        )
    }

    fun resetAndLoad() {
        // Raised before fetchData so that the loading state shows before the first page arrives.
        getLoadingLiveData().value = true
        fetchData()
    }

    override fun getItemsPerPage() = 50
}
