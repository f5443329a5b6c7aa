package app.dialog

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import app.ui.tint.applyPrimaryTint

/**
 * Progress dialog whose spinner drawable is taken from a throwaway ProgressBar, mutated so tinting
 * does not alter the shared drawable state used by other spinners, then tinted with
 * applyPrimaryTint.
 */
class ProgressSpinnerDialog(context: Context) : ProgressDialog(context) {

    init {
        val progressBar = ProgressBar(context)
        val drawable = progressBar.indeterminateDrawable.mutate()
        drawable.applyPrimaryTint()
        this.setIndeterminateDrawable(drawable)
    }
}
