package com.ixlevio.solbeTo.fragments

/**
 * Forwards the error flag and message unchanged to the fragment's add-new-entity view.
 */
internal class FilterChangeHandler(private val fragment: MaintenanceSearchFragment) : (Boolean, String) -> Unit {
    override fun invoke(showError: Boolean, errorMessage: String) {
        fragment.setAddNewEntityView(showError, errorMessage)
    }
}
