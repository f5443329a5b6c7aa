/*
 * Single-method callback for one click action, with no arguments.
 */
package app.ui.sticky

interface ClickListener {
    fun onClick()
}
