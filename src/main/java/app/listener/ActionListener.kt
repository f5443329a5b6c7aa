/*
 * Callback pair letting a caller react to an action or dismissal.
 */
package app.listener

interface ActionListener {
    fun onAction()
    fun onDismiss()
}
