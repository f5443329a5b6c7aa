/*
 * Passes the view model's current subscription fields back through its own replace method.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

private suspend fun CreateSubscriptionEnterDetailsFragment.replaceSubscriptionFieldsFromViewModel() {
    navigationViewModel.replaceSubscriptionFields(navigationViewModel.subscriptionFields)
}
