package app.landing3

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The screens a host can show in one container, each under a tag with a title and a factory. A
 * screen is picked by its tag, or from an intent that carries the tag as an extra (the default tag
 * when it carries none). The hosts call the same steps by several names.
 */
class FragmentNavigator(private val childFragmentManager: FragmentManager, private val defaultTag: String) {

    private val tabs = LinkedHashMap<String, ReportTab>()

    fun getFragmentManager(): FragmentManager = childFragmentManager

    fun addTab(tag: String, titleResId: Int, factory: () -> Fragment) {
        tabs[tag] = ReportTab(tag, titleResId, factory)
    }

    fun register(tag: String, titleResId: Int, factory: () -> Fragment) = addTab(tag, titleResId, factory)

    fun addFragment(tag: String, titleResId: Int, factory: () -> Fragment) = addTab(tag, titleResId, factory)

    fun registerFragment(tag: String, titleResId: Int, factory: () -> Fragment) = addTab(tag, titleResId, factory)

    /** Throws for a tag that was never added. */
    fun getTab(tag: String): ReportTab = tabs.getValue(tag)

    fun selectTab(tag: String): ReportTab = getTab(tag)

    fun navigateTo(tag: String): ReportTab = getTab(tag)

    fun findTab(tag: String?): ReportTab? = tabs[tag]

    fun getTabFromIntent(intent: Intent?): ReportTab =
        tabs.values.firstOrNull { intent?.hasExtra(it.tag) == true } ?: getTab(defaultTag)

    fun getReportTab(intent: Intent?): ReportTab = getTabFromIntent(intent)

    fun resolve(intent: Intent?): ReportTab = getTabFromIntent(intent)

    inner class ReportTab(val tag: String, val titleResId: Int, private val factory: () -> Fragment) {

        val key: String
            get() = tag

        /** Puts this screen into the container, reusing the fragment already added under the tag. */
        fun show(containerId: Int, addToBackStack: Boolean) {
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: factory()
            val transaction = childFragmentManager.beginTransaction().replace(containerId, fragment, tag)
            if (addToBackStack) transaction.addToBackStack(tag)
            transaction.commit()
        }

        fun commit(containerId: Int, addToBackStack: Boolean) = show(containerId, addToBackStack)

        fun attach(containerId: Int, addToBackStack: Boolean) = show(containerId, addToBackStack)

        fun select(containerId: Int, addToBackStack: Boolean) = show(containerId, addToBackStack)

        fun setContainerVisibility(containerId: Int, addToBackStack: Boolean) = show(containerId, addToBackStack)

        fun popBackStack() = childFragmentManager.popBackStack()
    }
}
