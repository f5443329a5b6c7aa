package com.ixlevio.vehicle1.obbetix

import app.dialog2.DialogHostActivity

class MobilizationStatusDialogActivity : DialogHostActivity() {

    /**
     * Dismisses the hosted dialog only when one is shown, then finishes the activity.
     */
    override fun onPrimaryClick() {
        val dialog = this.dialog
        dialog?.dismiss()
        finish()
    }

    /**
     * Opens the vehicle details screen, then removes this task so that going back from details
     * never returns to the dialog. A missing "vehicle_id" extra is passed on as 0.
     */
    override fun onSecondaryClick() {
        activityNavigator
            .openVehicleDetail(this, intent.getLongExtra("vehicle_id", 0L))
        finishAndRemoveTask()
    }

    override fun getDialogTag(): String = "Mobilization Status Full Screen Dialog"

    override fun isCancelableDialog(): Boolean = true

    override fun onCloseClick() {
    }
}
