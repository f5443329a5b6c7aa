package com.ixlevio.helpdesk.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.tint.getSearchTextView

/** Waits briefly after a text change, then applies the search query to the ticket list. */
internal class SearchDebounceJob(
    private val fragment: SupportTicketListFragment,
    private val query: CharSequence?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay lets a newer text change cancel this job before the query is applied, so only
        // the last change within 500 ms takes effect.
        delay(500L)
        fragment.ticketViewModel.searchText = query.toString()
        val searchTextView = fragment.binding?.ticketSearchView?.getSearchTextView()
        // Filtering and search mode are applied only while the search field has focus.
        if (searchTextView != null && searchTextView.hasFocus()) {
            fragment.ticketViewModel.refreshTickets()
            fragment.applySearchAndTabsVisible(true)
        }
    }
}
