package app.language

/**
 * language dialog callback
 *
 */
interface LanguageDialogListener {

    /**
     * Called when the user confirms the language change, before the dialog is cancelled.
     */
    fun onConfirm()
}
