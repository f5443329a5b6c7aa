/*
 * Chooses which reset bottom sheet to show for a vehicle from its last recorded command state,
 * then routes the sheet's buttons to the confirmation dialog. stateMap is only read here, and
 * other code can change its contents even though the reference itself cannot be replaced.
 */
package vehicle2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resetdevice.ResetDeviceBottomSheet
import callback.ActionCallback

object ResetDeviceHelper {

    var stateMap = HashMap<Long, CommandState>()
        private set

    fun showResetDialog(
        vehicleId: Long,
        fragmentManager: FragmentManager,
        context: Context,
        onResetConfirmed: ((Long) -> Unit)?
    ) {
        var showConfirmDialog = false
        // No entry means RESET, with a confirmation on the first action. A failed command gives
        // RETRY and a sent command gives INFO_STATE, where the first action only dismisses.
        val uiStateType = stateMap[vehicleId]?.let {
            when (it) {
                CommandState.COMMAND_FAILED_STATE -> ResetDeviceBottomSheet.ResetBottomSheetType.RETRY
                CommandState.COMMAND_SENT_STATE -> ResetDeviceBottomSheet.ResetBottomSheetType.INFO_STATE
            }
        } ?: kotlin.run {
            showConfirmDialog = true
            ResetDeviceBottomSheet.ResetBottomSheetType.RESET
        }
        val resetDeviceBottomSheet = ResetDeviceBottomSheet.newInstance(uiStateType)
        resetDeviceBottomSheet.setListener(object : ActionCallback {
            override fun onFirstAction() {
                if (showConfirmDialog) {
                    ResetConfirmDialog.show(vehicleId, context, fragmentManager, onResetConfirmed)
                }
                resetDeviceBottomSheet.dismiss()
            }

            // Shows the confirmation whatever the sheet type, then dismisses.
            override fun onSecondAction() {
                ResetConfirmDialog.show(vehicleId, context, fragmentManager, onResetConfirmed)
                resetDeviceBottomSheet.dismiss()
            }

            override fun onThirdAction() {
                resetDeviceBottomSheet.dismiss()
            }
        })
        resetDeviceBottomSheet.show(fragmentManager, "RESET_DEVICE_BOTTOM_SHEET")
    }

    enum class CommandState {
        COMMAND_SENT_STATE, COMMAND_FAILED_STATE
    }
}
