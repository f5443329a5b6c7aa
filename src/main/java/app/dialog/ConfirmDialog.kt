package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a confirmation dialog as soon as it is made. A blank title or button text leaves that part
 * out.
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context?,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    callback: DialogActions?,
    shouldCancelable: Boolean = true
) {
    init {
        if (context != null) {
            val builder = AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(shouldCancelable)
            if (!title.isNullOrBlank()) builder.setTitle(title)
            if (!positiveText.isNullOrBlank()) builder.setPositiveButton(positiveText) { _, _ -> callback?.onPositiveClick() }
            if (!negativeText.isNullOrBlank()) builder.setNegativeButton(negativeText) { _, _ -> callback?.onNegativeClick() }
            builder.show()
        }
    }
}
