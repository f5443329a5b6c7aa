/*
 * Small view helpers for the KYC form: showing text, setting a layout error, and copying input
 * into a field map.
 */
package app.sampledialog

import android.widget.TextView
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import app.ui.tint.show

fun TextView.setTextAndShow(text: String?) {
    this@setTextAndShow.show()
    this@setTextAndShow.text = text
}

fun LocoTextInputLayout.setLayoutError(error: String?) {
    // The layout is enabled before the error is set, so a disabled field can still show its error.
    isEnabled = true
    this@setLayoutError.error = error
}

fun copyInputToFieldMap(
    layout: LocoTextInputLayout,
    fieldMap: HashMap<String, String?>,
    fieldName: String,
    testInputView: LocoTextInputEditText
) {
    // Disabled layouts are skipped, so only editable fields end up in fieldMap and later pass
    // through validation and submission.
    if (layout.isEnabled) {
        fieldMap[fieldName] = testInputView.text.toString()
    }
}
