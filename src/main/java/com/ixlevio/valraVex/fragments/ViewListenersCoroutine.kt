package com.ixlevio.valraVex.fragments

import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.coroutines.CoroutineScope

internal class ViewListenersCoroutine(
    private val fragment: SetScheduleValraVexFragment,
    private val compat: LinearLayoutCompat?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Adds one more schedule row to the layout, with its remove button shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.addAndInitialiseScheduleViewInLayout(compat, false)
    }
}
