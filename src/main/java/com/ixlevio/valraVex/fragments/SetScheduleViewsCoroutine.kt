package com.ixlevio.valraVex.fragments

import com.ixlevio.valraVex.models.ValraVexCondition
import kotlinx.coroutines.CoroutineScope

internal class SetScheduleViewsCoroutine(
    private val conditions: List<ValraVexCondition>?,
    private val fragment: SetScheduleValraVexFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * With saved conditions, their rows are added before the continue button is checked against
     * them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // No saved conditions: only the in-advance layout is shown
        if (conditions.isNullOrEmpty()) {
            fragment.addAndInitialiseScheduleViewInLayout(fragment.binding?.remindAdvanceLayout, true)
        } else {
            fragment.addScheduleViewsFromConditionList(conditions)
            fragment.enableOrDisableContinueButton()
        }
    }
}
