/*
 * Callback pair for separate primary and secondary click actions.
 */
package app.ui.sticky

interface ActionListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
