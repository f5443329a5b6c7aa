/*
 * Callback interface that delivers one Int result through onResult.
 */
package app.callback3

interface IntCallback {
    fun onResult(value: Int)
}
