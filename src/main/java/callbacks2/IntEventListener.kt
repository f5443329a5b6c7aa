package callbacks2

/**
 * Receives item and tab events identified by their adapter position (or tab id); each listener
 * overrides the events it handles.
 */
interface IntEventListener {
    fun onItemSelected(position: Int) {}
    fun onItemRemoved(position: Int) {}

    /** A tab strip's tab was preselected, at this position. */
    fun onTabPosition(position: Int) {}

    /** A tab strip's selection changed to this tab. */
    fun onTabChanged(tabId: Int) {}

    fun onTabPageSelected(position: Int) {}

    fun onTabReselected(tabPosition: Int) {}
}
