package com.ixlevio.valraVex.fragments

import com.ixlevio.valraVex.models.ValraVexCondition
import kotlinx.coroutines.CoroutineScope

internal class SetScheduleViewsCoroutine(
    private val conditions: List<ValraVexCondition>?,
    private val fragment: SetScheduleValraVexFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * With saved conditions, they are applied before loadReminders runs, so reminders load against
     * the restored rows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // No saved conditions: only the in-advance layout is shown
        if (conditions.isNullOrEmpty()) {
            fragment.setLoading(fragment.binding?.remindAdvanceLayout, true)
        } else {
            fragment.setConditions(conditions)
            fragment.loadReminders()
        }
    }
}
