/*
 * Supplies ActionableTab data to the shared tab adapter base and relays tab choices to a card list
 * fragment. The base class calls the get* accessors, which turn a null tab into 0, an empty string
 * or a fallback color. onTabBound makes this adapter each bound tab's listener, so selection and
 * preselection come back here and are forwarded as tab positions. registerListener and release
 * pair an EventBus registration with its removal.
 */
package actionable

import android.widget.ArrayAdapter
import app.cardlist.fragment.CardListFragment
import org.greenrobot.eventbus.EventBus
import app.landing3.BaseTabAdapter
import app.zenlabex.FilterTabsManager
import callbacks2.IntEventListener
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

class ActionableTabAdapter(actionableListener: CardListFragment, tabsManager: FilterTabsManager?, tabs: List<ActionableTab>?) :
    BaseTabAdapter<ActionableTab>(tabs, tabsManager), FilterTabsManager.TabListener {
    private val actionableListener: IntEventListener = actionableListener
    private var hasSelectedTab = false

    /**
     * The tabs are built before the spinner is set up, and createSpinnerAdapter returns null here.
     */
    init {
        initTabs()
        setupSpinner()
    }

    override fun getTabId(tab: ActionableTab?): Int {
        return tab?.id ?: 0
    }

    override fun getTabName(tab: ActionableTab?): String {
        return tab?.name ?: ""
    }

    override fun getTabSubtitle(tab: ActionableTab?): String {
        return tab?.subTitle ?: ""
    }

    override fun getTabType(tab: ActionableTab?): Byte {
        return tab?.type ?: 0
    }

    /**
     * Preselection only reports the position through onTabPosition and changes no style, unlike
     * onTabSelected.
     */
    override fun onTabPreselect(tab: FilterTabsManager.FilterTab) {
        actionableListener.onTabPosition(tab.position)

    }

    override fun createSpinnerAdapter(list: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        return null
    }

    override fun onTabSelected(tab: FilterTabsManager.FilterTab) {
        tab.applySelectedStyle()
        actionableListener.onTabChanged(tab.position)
        if (!hasSelectedTab) {
            hasSelectedTab = true
        }
    }

    override fun onTabDeselected(tab: FilterTabsManager.FilterTab) {
        tab.applyDefaultStyle()
    }

    override fun onSpinnerTabSelected(spinnerTab: FilterTabsManager.SpinnerTab) {

    }

    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }

    override fun registerListener() {
        EventBus.getDefault().register(this)
    }

    /**
     * Without this, taps on a bound tab would not reach onTabSelected or onTabDeselected.
     */
    override fun onTabBound(tab: FilterTabsManager.FilterTab) {
        tab.setListener(this)
    }

    override fun getTabColor(tab: ActionableTab?): Int {
        return tab?.color ?: R.color.black_alpha_50
    }

    override fun getLabelColor(tab: ActionableTab?): Int {
        return 0
    }
}
