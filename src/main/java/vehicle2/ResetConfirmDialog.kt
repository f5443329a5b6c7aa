/*
 * Shows a two-button confirmation for resetting a vehicle's device and, when the primary button is
 * pressed, passes the vehicle id to the caller's callback; show simply delegates to the private
 * builder.
 */
package vehicle2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog.twobutton.TwoButtonDialogFragment
import com.ixlevio.R

object ResetConfirmDialog {
  fun show(
      vehicleId: Long,
      context: Context,
      fm: FragmentManager,
      onResetConfirmed: ((Long) -> Unit)?
  ) {
    showConfirmDialog(vehicleId, context, fm, onResetConfirmed)
  }

  private fun showConfirmDialog(
      vehicleId: Long,
      context: Context,
      dialogManager: FragmentManager,
      onResetConfirmed: ((Long) -> Unit)?
  ) {

    val confirmDialog = TwoButtonDialogFragment.newInstance(
        context.getString(R.string.are_you_sure_question_mark),
        context.getString(R.string.reset_device_dialog_description),
        context.getString(R.string.reset_device),
        context.getString(R.string.cancel_text)
    )
    confirmDialog.show(dialogManager, "LOCO_TWO_BUTTON_DIALOG_TAG")
    // The listener is attached after show, and a null callback makes the primary button do nothing
    // here.
    confirmDialog.setPrimaryClickListener {
      onResetConfirmed?.invoke(vehicleId)
    }
  }

}
