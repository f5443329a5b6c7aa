package com.ixlevio.valraVex.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixlevio.valraVex.models.ValraVexCondition

class ConditionTextWatcher(
    private val condition: ValraVexCondition?,
    private val fragment: SetScheduleValraVexFragment,
    private val layout: LinearLayoutCompat?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text clears the value to null rather than zero; the field's number input type
        // keeps typed text to digits, so only a number beyond Int range fails to parse, which also gives null.
        condition?.value = if (s.isNullOrEmpty()) null else s.toString().toIntOrNull()
        // Called on every edit, including when the condition is null, so the fragment re-evaluates
        // this row each keystroke.
        fragment.validateAllConditionsAndEnableDisableContinueButton(condition, layout)
    }
}
