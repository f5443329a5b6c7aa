/*
 * Dialog host shown after report generation: the primary button closes only this activity, the
 * secondary also removes its task, and back-cancel is allowed.
 */
package com.ixlevio.newReports.reportDialog

import app.dialog2.DialogHostActivity

class ReportGeneratedDialogActivity : DialogHostActivity() {

    override fun getDialogTag(): String {
        return "Report Generated Dialog"
    }

    override fun onPrimaryClick() {
        dialog?.dismiss()
        finish()
    }

    /**
     * finishAndRemoveTask also drops the task from the recents list, unlike the primary button's
     * plain finish.
     */
    override fun onSecondaryClick() {
        dialog?.dismiss()
        finishAndRemoveTask()
    }

    override fun isCancelableDialog(): Boolean = true

    override fun onCloseClick() {
    }

    companion object
}
