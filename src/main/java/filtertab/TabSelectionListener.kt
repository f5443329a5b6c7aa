/*
 * Callbacks that CustomTabBar tabs fire on selection, deselection and reselection.
 */
package filtertab

interface TabSelectionListener {
    fun onTabUnselected(tab: CustomTabBar.Tab)
    fun onTabSelected(tab: CustomTabBar.Tab)
    fun onTabReselected(tab: CustomTabBar.Tab)
}
