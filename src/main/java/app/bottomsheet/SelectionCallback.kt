package app.bottomsheet

/**
 * Callback interface for the multi-select bottom sheet.
 */
interface SelectionCallback {
    /**
     * Called when selection is confirmed by user.
     *
     * @param selectedIds ArrayList of selected item IDs
     */
    fun onSelectionChanged(selectedIds: ArrayList<Long>)
}
