/*
 * Base row holder for document detail fields that records a field's entered value into a
 * caller-owned map and builds its title.
 */
package app.documents2

import android.view.View
import app.ui.tint.getAppString
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject

abstract class DocumentFieldViewHolder(view: View) :
    BaseViewHolder<DocumentDetailsFieldsWithValues>(view) {

    override fun setListeners() {
    }

    fun putFieldValue(
        documentFieldValues: HashMap<Int, DocumentValueObject>,
        docDetailField: DocumentDetailsFieldsWithValues,
        value: String
    ) {
        // Keyed by the field type id as Int; nothing is written when that id is null, and a later
        // value for the same id replaces the earlier one.
        docDetailField.documentFieldTypeId?.let { fieldTypeId ->
            documentFieldValues[fieldTypeId.toInt()] = DocumentValueObject(
                value,
                docDetailField.valueId,
                docDetailField.title,
                docDetailField.mandatory
            )
        }
    }

    /**
     * Only mandatory == true formats the title into the asterisk string; false or null returns the
     * plain title.
     */
    fun getDisplayTitle(t: DocumentDetailsFieldsWithValues) = if (t.mandatory == true) {
        String.format(getAppString(R.string.str_asterisk), t.title)
    } else {
        t.title
    }
}
