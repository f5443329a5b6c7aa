package com.ixlevio.solbeTo.fragments

/**
 * Forwards the empty-view flag and display text unchanged to the fragment's add-new-entity view.
 */
internal class AddNewEntityHandler(private val fragment: MaintenanceSearchFragment) : (Boolean, String) -> Unit {
    override fun invoke(hasEmptyView: Boolean, displayText: String) {
        fragment.setAddNewEntityView(hasEmptyView, displayText)
    }
}
