/*
 * Passes a non-null list to the fragment's setRecyclerView, then suspends in
 * awaitRecyclerViewUpdate, so the caller resumes only after that returns; a null list skips both
 * steps.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel

/**
 * Coroutine body launched from setRecyclerView in AlertFilterSearchFragment.
 */
class SetRecyclerViewCoroutine(
    private val list: List<FilterListDataModel>?,
    private val fragment: AlertFilterSearchFragment,
) {
    suspend operator fun invoke() {
        list?.let {
            fragment.setRecyclerView(it)
            fragment.awaitRecyclerViewUpdate()
        }
    }
}
