/*
 * Callback for tab changes; the tag defaults to the tab's tag as text, or null without one.
 */
package app.landing

import com.google.android.material.tabs.TabLayout
import landing.base.LandingBaseFragment

interface TabSelectionListener {
    fun whenTabSelected(
        tab: TabLayout.Tab?,
        tabTag: String? = tab?.tag?.toString(),
        fragment: LandingBaseFragment
    )

    fun onTabUnselected(tab: TabLayout.Tab?)
}
