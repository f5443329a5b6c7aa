package app.dialog

/**
 * The two buttons of a [ConfirmDialog].
 */
interface DialogActions {
    fun onPositiveClick()
    fun onNegativeClick()
}
