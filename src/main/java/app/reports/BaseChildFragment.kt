/*
 * Base fragment that opts out of search-menu handling with empty overrides and passes activity
 * results on to every child fragment it hosts.
 */
package app.reports

import android.content.Intent
import androidx.appcompat.widget.SearchView
import com.ixlevio.common.base.BaseFragment2

abstract class BaseChildFragment : BaseFragment2() {

    override fun initSearch(searchView: SearchView) {}

    override fun onMenuItemActionExpand() {}

    override fun onMenuItemActionCollapse() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each child gets the same request code, result code and data, so children must check the
        // request code themselves.
        for (childFragment in childFragmentManager.fragments) {
            childFragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
