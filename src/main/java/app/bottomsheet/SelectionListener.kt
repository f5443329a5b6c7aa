/*
 * Receives the item picked in SingleSelectBottomSheet, after dismissSheet runs.
 */
package app.bottomsheet

interface SelectionListener<T : SelectableItem> {
    fun onItemSelected(item: T)
}
