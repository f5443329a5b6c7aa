package landing.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.landing.BaseLandingNavigationActivity
import com.ixlevio.common.base.BaseFragment2
import kotlinx.coroutines.launch
import landing.LandingListener

abstract class LandingBaseFragment : BaseFragment2(), LandingListener {

    private var menu: Menu? = null

    open fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    open fun isSwipeToRefreshEnabled(): Boolean {
        return true
    }

    override fun onRefresh() {
    }

    /**
     * Reloads a tab's data after an action on it; tabs that hold none leave it empty.
     */
    open fun onRefresh2() {
    }

    /**
     * Posting through lifecycleScope defers the change until the fragment is at least created, and
     * the launch is dropped once the lifecycle is destroyed; the isRefreshing check skips a
     * redundant reset.
     */
    override fun stopRefreshing() {
        lifecycleScope.launch {
            getSwipeRefreshLayout()?.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }

    /** The tab's loader: its pull-to-refresh spinner, unless the tab has a loader of its own. */
    open fun showLoader() {
        getSwipeRefreshLayout()?.isRefreshing = true
    }

    open fun hideLoader() = stopRefreshing()

    /**
     * Dismissal turns the spinner back on, so a later stopRefreshing call is expected to clear it.
     */
    override fun onDismiss() {
        lifecycleScope.launch {
            getSwipeRefreshLayout()?.isRefreshing = true
        }
    }

    fun getGpsHost() = requireActivity() as? BaseLandingNavigationActivity

    override fun getBindingRootView(): View? = view

    /**
     * The analytics screen class of a landing tab; null where a tab names none.
     */
    open fun getScreenClass(): String? = null

    /**
     * Told when the landing tab holding this fragment is left.
     */
    open fun onTabUnselected() {
    }

    override fun initSearch(searchView: SearchView) {
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu reference is kept so it outlives this callback.
        this@LandingBaseFragment.menu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that return false never get a refresh listener, so a pull gesture will not
        // call onRefresh.
        if (isSwipeToRefreshEnabled()) setUpSwipeToRefresh()
    }

    open fun setUpSwipeToRefresh() {
        lifecycleScope.launch {
            getSwipeRefreshLayout()?.setOnRefreshListener { onRefresh() }
        }
    }
}
