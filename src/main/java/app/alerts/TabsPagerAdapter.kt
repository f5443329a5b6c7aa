/*
 * Supplies ViewPager2 pages, one per tab name. createFragment picks which fragment to build by
 * comparing the tab's name with a string resource.
 */
package app.alerts

import alerts2.AlertsFragment
import alerts2.SubscriptionFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.tint.getAppString
import com.ixlevio.R

class TabsPagerAdapter(tabsNameList: ArrayList<String>, fragment: Fragment): FragmentStateAdapter(
    fragment
)  {

    private val tabNames = tabsNameList

    override fun getItemCount(): Int {
        return tabNames.size
    }

    override fun createFragment(position: Int): Fragment {
        // For example, a name equal to passbook_alerts builds an AlertsFragment, and every other
        // name builds a SubscriptionFragment.
        return when(tabNames[position]) {
            getAppString(R.string.passbook_alerts) -> {
                AlertsFragment()
            }
            else -> {
                SubscriptionFragment()
            }
        }
    }
}
