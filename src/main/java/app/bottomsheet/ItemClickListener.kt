/*
 * Callback for a clicked list item, used by the single-select adapter.
 */
package app.bottomsheet

interface ItemClickListener<T : SelectableItem> {
    fun onItemClicked(item: T)
}
