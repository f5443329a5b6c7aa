/*
 * Connects an optional SearchView to a search callback as a landing controller with no views, data
 * or event of its own. bindView attaches the query listener and may apply hint and styling.
 * applySearch records each query and forwards it. Calls made before bindView, or after ON_DESTROY
 * drops the view, do nothing.
 */
package com.ixlevio.common.controller

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.landing3.BaseLandingController
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.getAppString
import app.ui.tint.styleSearchView
import model.BaseModel

class SearchController<T : BaseModel>(
    private val searchListener: (query: String) -> Unit
) : BaseLandingController<T>(), LifecycleObserver {

    private var searchView: SearchView? = null
    private var query = ""

    private fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createQueryTextListener())
    }

    private fun setupSearchView(){
        searchView?.queryHint = getAppString(R.string.search_title)
        searchView?.styleSearchView()
        searchView?.adjustSearchViewMargins()
    }

    /**
     * Forwards every query, including an empty one, to the callback given at construction.
     */
    override fun applySearch(query: String) {
        this.query = query
        searchListener.invoke(query)
    }

    fun setQueryHint(searchHintText: String){
        searchView?.queryHint = searchHintText
    }

    fun clearQuery(){
        searchView?.setQuery("", false)
        searchView?.clearFocus()
    }

    /**
     * A second call replaces the bound view and attaches a new listener; setupSearch false keeps
     * the view's own hint and styling.
     */
    fun bindView(view: SearchView?,setupSearch: Boolean = true) {
        searchView = view
        attachQueryListener()
        if (setupSearch) this.setupSearchView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the controller from holding the view after destruction.
        searchView = null
    }

    override fun setupViews() {}
    override fun refreshData() {}
    override fun getCurrentEvent(): BaseEvent? = null
}
