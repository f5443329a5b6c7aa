package filters

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import app.landing3.BaseTabAdapter
import app.vehiclelist.VehicleFilterSpinnerAdapter
import app.zenlabex.FilterTabsManager
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import listener.AllFiltersAddedListener

/**
 * The vehicle list's filter bar: a tab per status filter (type 1) and, when there are vehicle
 * states, a spinner after them with the state header as its unselected first row. The id of the
 * chosen tab or state goes to the listener; the all-filters listener is told once the bar is built.
 */
class FilterAdapter(
    private val listener: FilterListener,
    private val tabsManager: FilterTabsManager?,
    filters: ArrayList<ActionableTab>,
    private val inflater: LayoutInflater,
    allFiltersAddedListener: AllFiltersAddedListener
) : BaseTabAdapter<ActionableTab>(filters.filter { it.type == STATUS_TAB }, tabsManager),
    FilterTabsManager.TabListener {

    private val states = filters.filter { it.type != STATUS_TAB }
    private var spinnerAdapter: VehicleFilterSpinnerAdapter? = null

    init {
        initTabs()
        setupSpinner()
        tabsManager?.addSeeMoreView()
        allFiltersAddedListener.onAllFiltersAdded()
    }

    override fun getTabId(tab: ActionableTab?): Int = tab?.id ?: 0

    override fun getTabName(tab: ActionableTab?): String = tab?.name ?: ""

    override fun getTabSubtitle(tab: ActionableTab?): String = tab?.subTitle ?: ""

    override fun getTabType(tab: ActionableTab?): Byte = tab?.type ?: 0

    override fun getTabColor(tab: ActionableTab?): Int = tab?.color ?: R.color.black_alpha_50

    override fun getLabelColor(tab: ActionableTab?): Int = 0

    override fun createSpinnerAdapter(list: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        if (states.isEmpty()) return null
        return VehicleFilterSpinnerAdapter(inflater.context, states, inflater).also { spinnerAdapter = it }
    }

    override fun onSpinnerTabSelected(spinnerTab: FilterTabsManager.SpinnerTab) {
        spinnerTab.highlight()
        listener.onPositionChanged(spinnerTab.spinner.selectedItemPosition)
        spinnerTab.tab?.let { listener.onStatusSelected(it.id) }
    }

    override fun registerListener() {
    }

    override fun onTabBound(tab: FilterTabsManager.FilterTab) {
        tab.setListener(this)
    }

    override fun onTabPreselect(tab: FilterTabsManager.FilterTab) {
    }

    override fun onTabSelected(tab: FilterTabsManager.FilterTab) {
        tab.applySelectedStyle()
        listener.onStatusSelected(tab.position)
    }

    override fun onTabDeselected(tab: FilterTabsManager.FilterTab) {
        tab.applyDefaultStyle()
    }

    /** Selects the status tab of this filter id, as a pie chart legend names it. */
    fun selectFilter(filterId: Byte) {
        tabsManager?.selectTab(filterId.toInt())
    }

    /** New counts for the status tabs. */
    fun setFilters(filters: ArrayList<ActionableTab>) {
        setItems(filters.filter { it.type == STATUS_TAB })
    }

    override fun release() {
        super.release()
        spinnerAdapter?.unregisterBus()
    }

    companion object {
        private const val STATUS_TAB: Byte = 1
    }
}
