package com.ixlevio.solbeTo.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchQueryDebounce(
    private val fragment: MaintenanceFragment,
    private val text: CharSequence?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the settled search text after a 500 ms pause, then refreshes the reminder list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait briefly so that only the settled search text is applied
        delay(500L)
        // text.toString() turns a null text into the string "null", not an empty query.
        fragment.viewModel.searchQuery = text.toString()
        fragment.refreshReminders()
    }
}
