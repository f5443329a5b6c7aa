/*
 * Declares a two-method callback contract, onConfirm2 and onCancel, without arguments.
 */
package app.callbacks

interface ActionCallbacks {
    fun onConfirm2()
    fun onCancel()
}
