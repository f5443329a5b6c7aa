/*
 * Renders a field only when its notification-settings flag is not true, so both null and false
 * render it.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel

internal fun CreateSubscriptionEnterDetailsFragment.renderFieldUnlessNotified(model: SubscriptionFieldsModel) {
    if (model.notificationSettings != true) renderField(model)
}
