/*
 * Declares two parameterless callbacks, onRefresh and onDismiss, for implementers.
 */
package landing

interface LandingListener {
    fun onRefresh()
    fun onDismiss()
}
