/*
 * Declares the callbacks a detail page host provides: reacting to a selected item, opening a
 * DetailPageActivity and creating a ResultListener for a ResultSource.
 */
package app.detailpages

import app.landing.BaseLandingNavigationActivity
import com.ixlevio.detailpages.DetailPageActivity
import ui.callback.ResultListener
import ui.callback.ResultSource

/**
 * Interface for detail page interactions.
 */
interface DetailPageCallbacks {
    fun onItemSelected(item: BaseLandingNavigationActivity)
    fun openDetailPage(activity: DetailPageActivity)
    fun createPresenter(resultSource: ResultSource): ResultListener
}
