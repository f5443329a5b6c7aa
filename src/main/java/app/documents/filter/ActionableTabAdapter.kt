/*
 * Adapts ActionableTab items to the filter tab bar. The overrides supply each tab's id, name,
 * subtitle, colour and type, with fixed fallbacks for a null tab. Each created tab gets a listener
 * that restyles it and reports its position to the DocumentListFragment, and selectTab drives the
 * bar from code.
 */
package app.documents.filter

import android.widget.ArrayAdapter
import app.dialog.adddocument.DocumentListFragment
import app.landing3.BaseTabsAdapter
import app.zenlabex.FilterTabsManager
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

class ActionableTabAdapter(
    actionableTabList: List<ActionableTab>,
    private val customTabsBar: FilterTabsManager,
    val actionableListener: DocumentListFragment
) : BaseTabsAdapter<ActionableTab>(actionableTabList, customTabsBar) {
    /**
     * Kept so that selectTab can reach the first tab's id for its fallback.
     */
    private val tabList: List<ActionableTab> = actionableTabList

    /**
     * Placed after tabList, so that field is already assigned when initTabs runs.
     */
    init {
        initTabs()
    }

    override fun tabId(tab: ActionableTab?): Int {
        return tab?.id ?: 0
    }

    override fun tabColor(tab: ActionableTab?): Int {
        return tab?.color ?: R.color.black_alpha_50
    }

    override fun tabName(tab: ActionableTab?): String {
        return tab?.name ?: ""
    }

    override fun tabType(tab: ActionableTab?): Byte {
        return tab?.type ?: 0
    }

    /**
     * No count is shown per tab, so every tab reports zero.
     */
    override fun tabCount(tab: ActionableTab?): Int {
        return 0
    }

    override fun onSpinnerCreated(spinnerTab: FilterTabsManager.SpinnerTab?) {
    }

    override fun onTabsChanged() {
    }

    override fun tabSubTitle(tab: ActionableTab?): String {
        return tab?.subTitle ?: ""
    }

    override fun createAdapter(tabs: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        return null
    }

    /**
     * The position is looked up first. If tabList is empty, first() throws, and if no tab has the
     * first id, the !! check fails.
     */
    fun selectTab(position: Int) {
        var tab: FilterTabsManager.FilterTab? = customTabsBar.getTab(position)
        // Falls back to the first tab when no tab matches the given id
        if (tab == null) {
            tab = customTabsBar.getTab(tabList.first().id)!!
        }
        customTabsBar.selectTab(tab)
        customTabsBar.onTabDeselected(tab)
    }

    override fun onTabCreated(filterTab: FilterTabsManager.FilterTab?) {
        val mListener = object : FilterTabsManager.TabListener {
            override fun onTabSelected(filterTab: FilterTabsManager.FilterTab?) {
                filterTab?.applySelectedStyle()
                // A null tab reports position 0 to the fragment.
                actionableListener.onTabChanged(filterTab?.position ?: 0)
            }

            override fun onTabDeselected(filterTab: FilterTabsManager.FilterTab?) {
                filterTab?.applyDefaultStyle()
            }

            override fun onTabPreselect(filterTab: FilterTabsManager.FilterTab?) {
            }
        }
        filterTab?.setListener(mListener)
    }

}
