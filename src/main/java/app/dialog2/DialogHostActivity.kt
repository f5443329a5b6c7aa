/*
 * Base activity that hosts one BaseDialog built from intent extras, with an empty full-size root
 * layout behind it. On creation it reuses a dialog fragment that the fragment manager already
 * holds under getDialogTag, and otherwise builds and shows a new one. Either way, the activity
 * becomes the dialog's button listener.
 */
package app.dialog2

import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlevio.common.base.BaseActivity
import dialog.toast.BaseDialog

abstract class DialogHostActivity : BaseActivity(), BaseDialog.ButtonClickListener {
    var dialog: BaseDialog? = null
        private set

    abstract fun isCancelableDialog(): Boolean

    abstract fun getDialogTag(): String

    private fun createRootLayout() =
        ConstraintLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    private fun initDialog() {
        createDialog()
        showDialog()
    }

    private fun createDialog() {
        // State and description fall back to empty strings; title and button texts stay null when
        // absent.
        dialog = BaseDialog.create(
            intent.getStringExtra("dialog_state").orEmpty(),
            intent.getStringExtra("dialog_description").orEmpty(),
            intent.getStringExtra("dialog_title"),
            isCancelableDialog(),
            intent.getStringExtra("primary_button_text"),
            intent.getStringExtra("secondary_button_text")
        )
        dialog?.setButtonClickListener(this)
    }

    private fun showDialog() {
        dialog?.show(supportFragmentManager, getDialogTag())
    }

    override fun onBackPressed() {
        // Back press is ignored while the dialog is hosted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createRootLayout())
        // Reusing the fragment found by tag keeps a recreated activity from showing a second
        // dialog; the listener is set again so the new activity receives the clicks.
        val restored = supportFragmentManager.findFragmentByTag(getDialogTag()) as? BaseDialog
        if (restored != null) {
            dialog = restored
            restored.setButtonClickListener(this)
        } else {
            initDialog()
        }
    }
}
