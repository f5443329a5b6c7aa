/*
 * Turns an integer assignment status into the DeviceStatusModel that styles a device's status: its
 * label, its action label, a text colour and a background drawable. The failed and in-progress
 * states use the look of the state the device currently holds. An assignment in progress or a
 * failed assignment shows as unassigned, and the reverse holds for unassignment.
 */
package device

import app.device.AssignmentStatus
import app.device.DeviceStatusModel
import app.ui.tint.getAppString
import com.ixlevio.R

object AssignmentStateMapper {

    /**
     * Only the two in-progress values get a progress label, so progressLabel is null for every
     * settled, failed or unknown status.
     */
    private fun getProgressLabel(progressState: Int) =
        when (progressState) {
            AssignmentStatus.ASSIGNMENT_IN_PROGRESS.enumValue -> getAppString(R.string.assign_progress)
            AssignmentStatus.UNASSIGNMENT_IN_PROGRESS.enumValue -> getAppString(R.string.unassign_progress)
            else -> null
        }
    /**
     * Example: UNASSIGNMENT_IN_PROGRESS matches the first branch, giving the assigned label, the
     * unassign action, green styling and the unassign_progress text.
     */
    fun getAssignmentState(assignState: Int) = when (assignState) {
        AssignmentStatus.ASSIGNED.enumValue, AssignmentStatus.UNASSIGNMENT_FAILED.enumValue, AssignmentStatus.UNASSIGNMENT_IN_PROGRESS.enumValue -> {
            DeviceStatusModel(statusLabel = getAppString(R.string.assigned),
                statusCtaLabel = getAppString(R.string.unassign),
                statusTextColorResId = R.color.running_color,
                statusBgDrawableResId = R.drawable.bg_green_08_rounded_2,
                progressLabel = getProgressLabel(assignState))
        }
        AssignmentStatus.UNASSIGNED.enumValue, AssignmentStatus.ASSIGNMENT_FAILED.enumValue, AssignmentStatus.ASSIGNMENT_IN_PROGRESS.enumValue -> {
            DeviceStatusModel(statusLabel = getAppString(R.string.unassigned),
                statusCtaLabel = getAppString(R.string.assign),
                statusTextColorResId = R.color.stopped_color,
                statusBgDrawableResId = R.drawable.bg_red_08_rounded_2,
                progressLabel = getProgressLabel(assignState))
        }
        else -> {
            // Any status outside the six known values shows no_value for both labels with the red
            // styling, and its progress label is null.
            DeviceStatusModel(statusLabel = getAppString(R.string.no_value),
                statusCtaLabel = getAppString(R.string.no_value),
                statusTextColorResId = R.color.stopped_color,
                statusBgDrawableResId = R.drawable.bg_red_08_rounded_2,
                progressLabel = getProgressLabel(assignState))
        }
    }
}
