/*
 * Builds the landing screen's ViewPager2 tabs, adding each tab only when its feature check passes,
 * and serves their fragments by position. populateTabs chains the add functions in a fixed order.
 * Each one takes the next free position; when its check passes, it appends a title, stores the
 * fragment under that position and records the position under a string key, then returns the
 * position plus one. Because titles and positions advance together, positions stay contiguous and
 * getItemCount equals the number of enabled tabs. Callers read the title list, the fragment map
 * and the key-to-position map directly.
 */
package landing.tabs

import alerts2.AlertsAndSubscriptionsFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import app.dashboard.DashboardFragment
import app.device.dashboard.DeviceDashboardListFragment
import app.dialog.adddocument.DocumentListFragment
import app.ui.tint.getAppString
import app.ui.tint.toUpperLocale
import app.taltazo.CardsFragment
import app.cardlist.fragment.CardListFragment
import landing.tracking.VehicleTrackingFragment
import app.cydania.CydaNiaFragment

class TabPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {


    /**
     * Keeps the reports fragment instance created in addReportsTab.
     */
    private var reportsFragment: ReportsLandingFragment? = null
    /**
     * Keeps the dashboard fragment instance created in addHomeTab.
     */
    private var homeFragment: DashboardFragment? = null
    private val tabTitles = mutableListOf<String>()
    /**
     * Keyed by tab position, so createFragment can look up a position directly.
     */
    private val fragments = hashMapOf<Int, Fragment>()
    /**
     * Lets callers find a tab by key, such as reports_tab, without knowing which earlier tabs were
     * skipped.
     */
    private var tabPositions = hashMapOf<String, Int>()

    /**
     * If the dashboard is enabled, it takes position 0 and 1 is returned; otherwise 0 comes back
     * and the tracking tab starts at 0.
     */
    private fun addHomeTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition
        if (DashboardFragment.isDashboardEnabled()) {
            val fragment = DashboardFragment.newInstance()
            homeFragment = fragment
            tabTitles.add(getAppString(R.string.landing_dash_title))
            fragments[nextPosition] = fragment
            tabPositions["home_tab"] = nextPosition
            updatedPosition++
        }
        return updatedPosition
    }

    private fun addTrackingTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition
        if (VehicleListFragment.hasVehiclePermission()) {
            tabTitles.add(getAppString(R.string.landing_tracking_tab_title).toUpperLocale())
            fragments[nextPosition] = VehicleTrackingFragment.create()
            // Lookups must use this exact key, with its capital T.
            tabPositions["tracking_Tab"] = nextPosition
            updatedPosition++
        }
        return updatedPosition
    }

    private fun addCydaNiaTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition
        if (CydaNiaFragment.isVahanTabEnabled()) {
            tabTitles.add(getAppString(R.string.landing_vahan_info_title))
            fragments[nextPosition] = CydaNiaFragment.newInstance()
            tabPositions["vahan_info_tab"] = nextPosition
            updatedPosition++
        }
        return updatedPosition
    }

    /**
     * The Taltazo tab uses a CardsFragment through addTab instead of its own fragment type.
     */
    private fun addTaltazoTab(nextPosition: Int) : Int {
        var updatedPosition = nextPosition

        if (CardListFragment.canShowTaltazoCards())
        {
            tabTitles.add(getAppString(R.string.taltazo_text).toUpperLocale())
            // The title is added here, while addTab stores the fragment and the key, which gives
            // the same result as the other tabs.
            addTab(updatedPosition,"taltazo_tab")
            updatedPosition++
        }
        return updatedPosition
    }

    private fun addReportsTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition

        if (ReportsLandingFragment.hasReadPermission())
        {
            tabTitles.add(getAppString(R.string.reports_title).toUpperLocale())
            ReportsLandingFragment.newInstance().apply {
                reportsFragment = this
                fragments[updatedPosition] = this
            }
            tabPositions["reports_tab"] = updatedPosition
            updatedPosition++
        }
        return updatedPosition
    }

    private fun addAlertsTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition

        if (AlertsAndSubscriptionsFragment.isAlertsTabEnabled())
        {
            tabTitles.add(getAppString(R.string.passbook_alerts).toUpperLocale())
            fragments[updatedPosition] = AlertsAndSubscriptionsFragment.newInstance()
            tabPositions["alerts_tab"] = updatedPosition

            updatedPosition++
        }
        return updatedPosition
    }

    private fun addMaintenanceTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition
        if (MaintenanceFragment.isMaintenanceAllowed()) {
            tabTitles.add(getAppString(R.string.landing_maintenance_title))
            fragments[updatedPosition] = MaintenanceFragment.newInstance()
            tabPositions["maintenance_tab"] = updatedPosition
            updatedPosition++
        }
        return updatedPosition
    }


    private fun addDocumentsTab(nextPosition: Int): Int {
        var updatedPosition = nextPosition
        if (DocumentListFragment.isDocumentsEnabled()) {
            tabTitles.add(getAppString(R.string.documents_title).toUpperLocale())
            fragments[updatedPosition] = DocumentListFragment.newInstance()
            tabPositions["documents_tab"] = updatedPosition
            updatedPosition++
        }
        return updatedPosition
    }


    private fun addDeviceTab(nextPosition: Int) : Int{
        var updatedPosition = nextPosition
        if (DeviceDashboardListFragment.isPortableDevicesEnabled())
        {
            tabTitles.add(getAppString(R.string.device_title).toUpperLocale())
            fragments[updatedPosition] = DeviceDashboardListFragment.newInstance()
            tabPositions["device_tab"] = updatedPosition
            updatedPosition++
        }
        return updatedPosition
    }


    /**
     * Stores a new CardsFragment at the position and records the tag; it does not add a title.
     */
    private fun addTab(nextPosition: Int, tag: String) {
        fragments[nextPosition] = CardsFragment.newInstance()
        tabPositions[tag] = nextPosition
    }

    /**
     * Returns the live map, so changes made by a caller affect what createFragment returns.
     */
    fun getFragments(): HashMap<Int, Fragment> {
        return fragments
    }


    /**
     * Finds the position of the Taltazo tab by the CardsFragment class. Returns null when that tab
     * is absent.
     */
    fun findFragmentPosition(): Int? = fragments.entries.find { it.value.javaClass == CardsFragment::class.java }?.key



    /**
     * The live title list; its size drives getItemCount.
     */
    fun getTabTitles(): MutableList<String> {
        return tabTitles
    }

    /**
     * The live map from tab keys to positions, filled only for enabled tabs.
     */
    fun getTabPositions(): HashMap<String, Int> {
        return tabPositions
    }

    override fun getItemCount(): Int {
        // The count comes from titles, so each position below it needs a stored fragment or
        // createFragment falls back to a blank one.
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        // A blank Fragment is returned when nothing is stored at the position, for example after
        // clearTabs.
        return fragments[position] ?: Fragment()
    }


    fun clearTabs() {
        // Empties only the fragment map; titles and key positions are left as they are.
        fragments.clear()
    }

    fun populateTabs() {
        //Tabs will be in the order specified below
        addHomeTab(0)
            .let { addTrackingTab(it) }
            .let { addCydaNiaTab(it) }
            .let { addTaltazoTab(it) }
            .let { addReportsTab(it) }
            .let { addAlertsTab(it) }
            .let { addMaintenanceTab(it) }
            .let { addDocumentsTab(it) }
            .let { addDeviceTab(it) }
        // ViewPager2 is told to rebuild only after every tab has been added. For example, with
        // home, tracking and reports enabled and the rest disabled, the tabs get positions 0, 1
        // and 2, and the count is 3.
        notifyDataSetChanged()
    }
}
