/*
 * Landing controller that passes search text from an attached SearchView to a callback and keeps
 * the latest query. A caller hands the view in through attachSearchView, which installs the query
 * listener and then sets the hint and text size. applySearch stores each query and forwards it.
 * The view reference is dropped on destroy, and after that the hint and clear calls do nothing.
 */
package com.ixlevio.documents

import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import model.BaseModel
import com.ixlevio.common.events.CardManagerNotifierEvent
import app.landing3.BaseLandingController
import app.ui.tint.getAppString

class DocumentSearchController<T: BaseModel>(
    val searchListener: (String) -> Unit
) : BaseLandingController<T>(), LifecycleObserver {


    override fun getCurrentEvent(): CardManagerNotifierEvent? {
        return null
    }

    override fun setupViews() {

    }

    override fun refreshData() {
    }


    var query = ""
    private var searchView: SearchView? = null

    /**
     * The query is stored before the callback runs, so the listener already sees the new value in
     * query.
     */
    override fun applySearch(query: String) {
        this.query = query
        searchListener(query)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        // After this the controller holds no view past its lifecycle, and every ?. call on
        // searchView becomes a no-op.
        searchView = null
    }


    fun setSearchHint(searchHintText: String) {
        searchView?.queryHint = searchHintText
    }

    fun clearSearch() {
        searchView?.setQuery("", false)
        searchView?.clearFocus()
    }

    /**
     * The listener is bound first. configureSearchView then reaches into the view's children by
     * fixed indices 0, 2, 1 and 0, so it needs a non-null view with that child layout.
     */
    fun attachSearchView(searchView: SearchView?) {
        this.searchView = searchView
        bindQueryListener()
        configureSearchView()
    }

    fun bindQueryListener() {
        searchView?.setOnQueryTextListener(createQueryTextListener())
    }

    fun configureSearchView() {
        searchView?.queryHint = getAppString(R.string.search_title)
        // Walk the SearchView's internal layouts down to its text field
        val searchViewLinearLayout = searchView?.getChildAt(0) as LinearLayout
        val linearLayoutSearchView = searchViewLinearLayout.getChildAt(2) as LinearLayout
        val linearLayoutChild = linearLayoutSearchView.getChildAt(1) as LinearLayout
        val autoCompleteTextView = linearLayoutChild
            .getChildAt(0) as AutoCompleteTextView
        autoCompleteTextView.textSize = 14f
    }


}
