package app.dialog

/**
 * Host activity implements this to receive the checkbox dialog result.
 */
interface CheckboxDialogListener {
    fun onPositiveClick(isCheckboxSelected: Boolean)
    fun onNegativeClick()
}
