/*
 * Callback pair announcing when something is shown and when it is hidden.
 */
package callbacks

interface StateListener {
    fun onShow()
    fun onHide()
}
