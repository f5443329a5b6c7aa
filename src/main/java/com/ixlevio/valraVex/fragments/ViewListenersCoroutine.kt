package com.ixlevio.valraVex.fragments

import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.coroutines.CoroutineScope

internal class ViewListenersCoroutine(
    private val fragment: SetScheduleValraVexFragment,
    private val compat: LinearLayoutCompat
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ends the loading state for this row's layout by passing false to setLoading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setLoading(compat, false)
    }
}
