/*
 * Implemented by a parent fragment to learn that CoordinateInfoDialog has closed.
 */
package app.coordinate

interface DismissListener {
    fun dismiss()
}
