/*
 * Declares three parameterless notifications, one per action, for an implementer to receive.
 */
package callback

interface ActionCallback {
    fun onFirstAction()
    fun onSecondAction()
    fun onThirdAction()
}
