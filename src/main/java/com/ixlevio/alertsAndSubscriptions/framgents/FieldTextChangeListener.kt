/*
 * Stores edited text in a field model, may copy it to a paired model, then has the fragment
 * validate the view.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.text.Editable
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.common.newWidgets.LocoEditTextView

internal class FieldTextChangeListener(
    private val model: SubscriptionFieldsModel,
    private val otherModel: SubscriptionFieldsModel?,
    private val fragment: CreateSubscriptionEnterDetailsFragment,
    private val view: LocoEditTextView
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        model.fieldValue = editable.toString()
        // Null counts as not mandatory, so only an optional field whose paired model is mandatory
        // copies its text into that model.
        if ((model.isMandatory == false || model.isMandatory == null) &&
            otherModel?.isMandatory == true
        ) {
            otherModel.fieldValue = editable.toString()
        }
        fragment.validateField(view, model)
    }
}
