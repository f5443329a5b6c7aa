/*
 * Callback for receiving a message string or a dismissal.
 */
package app.events

interface MessageListener {
    fun onDismiss()
    fun onMessage(message: String)
}
