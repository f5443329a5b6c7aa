/*
 * Callback pair signalling that some action has started and then stopped.
 */
package callbacks

interface ActionListener {
    fun onStart()
    fun onStop()
}
