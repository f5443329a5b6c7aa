/*
 * Supplies a two-page pager for one vehicle: a movement card list and an input report pager, each
 * built with the current vehicleId. Titles come from string resources, and the page count follows
 * the titles list. Because getItemPosition always returns POSITION_NONE, calling
 * notifyDataSetChanged after setVehicleId makes the pager rebuild its pages with the new id.
 */
package app.vehicles.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di2.AppComponent
import app.report.InputReportPagerFragment
import app.reports.adapter.MovementCardListFragment
import app.ui.tint.getAppString
import com.ixlevio.R

class VehicleTabsAdapter(
        fm: FragmentManager,
        private var vehicleId: Long
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = mutableListOf<String>()


    init {
        AppComponent.getInstance().getComponent().inject(this)
        titles.add(getAppString(R.string.movement_title))
        titles.add(getAppString(R.string.input_title))
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * Position 1 is the input page, and any other position gives the movement page, matching the
     * order of the titles.
     */
    override fun getItem(position: Int): Fragment =
            if (position == 1) InputReportPagerFragment.newInstance(vehicleId)
            else MovementCardListFragment.newInstance(vehicleId)


    override fun getItemPosition(`object`: Any) = POSITION_NONE

    /**
     * This only stores the id; pages already built keep the old one until the pager recreates
     * them.
     */
    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

}
