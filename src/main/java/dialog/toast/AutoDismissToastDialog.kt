/*
 * Shows the shared pop-up dialog and dismisses it by itself five seconds after setup. After the
 * inherited setup binds the content, a one-shot java.util.Timer fires on its own thread and hands
 * the work to the lifecycle scope, which notifies the optional listener and then dismisses.
 */
package dialog.toast

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import java.util.Timer
import java.util.TimerTask

class AutoDismissToastDialog : BaseDialog() {
    interface DismissListener {
        fun onDismiss()
    }

    private var autoDismissListener: DismissListener? = null

    private val dismissDelayMillis = 5000L // 5 seconds

    override fun setupDialog() {
        super.setupDialog()
        startDismissTimer()
    }

    fun setAutoDismissListener(autoDismissDialogListener: DismissListener) {
        autoDismissListener = autoDismissDialogListener
    }

    /**
     * This runs outside the base class's null-dialog check, so the countdown starts on every
     * setup.
     */
    private fun startDismissTimer() {
        val timer = Timer()

        timer.schedule(object : TimerTask() {
            override fun run() {
                // The work waits until the lifecycle is at least STARTED, so a dialog in the
                // background closes once it returns; cancelling then ends the timer's thread.
                lifecycleScope.launchWhenStarted {
                    // The listener is notified before dismiss runs, so it sees the dialog still
                    // showing.
                    autoDismissListener?.onDismiss()
                    dismiss()
                    timer.cancel()
                }
            }
        }, dismissDelayMillis)
    }

    companion object {
        /**
         * No dual-button flag is set, so the single got-it button shows.
         */
        fun create(status: String, description: String, title: String? = null): AutoDismissToastDialog {
            val dialog = AutoDismissToastDialog()
            val args = Bundle().apply {
                putString(ARG_DIALOG_STATE, status)
                putString(ARG_DIALOG_DESCRIPTION, description)
                putString(ARG_DIALOG_TITLE, title)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
