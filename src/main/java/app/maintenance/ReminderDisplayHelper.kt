/*
 * Maps reminder statuses and condition unit codes to display colours and labels, reading resources
 * through the application instance or getAppString. statusColor takes a ReminderStatus directly,
 * while statusLabel and unitLabel take integer codes and convert them first with fromStatus and
 * fromUnitEnum.
 */
package app.maintenance

import androidx.core.content.ContextCompat
import app.ui.tint.capitalizeFirst
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.solbeTo.models.ReminderConditionUnitEnum
import com.ixlevio.solbeTo.models.ReminderStatus

object ReminderDisplayHelper {
    /**
     * A null status, or any status other than the three named ones, gets the light grey colour.
     */
    fun statusColor(status: ReminderStatus?) =
        when (status) {
            ReminderStatus.UPCOMING -> ContextCompat.getColor(
                LocoApplication.getInstance(),
                R.color.light_orange
            )

            ReminderStatus.COMPLETED -> ContextCompat.getColor(
                LocoApplication.getInstance(),
                R.color.running_color
            )

            ReminderStatus.OVERDUE -> ContextCompat.getColor(
                LocoApplication.getInstance(),
                R.color.stopped_color
            )

            else -> ContextCompat.getColor(LocoApplication.getInstance(), R.color.smalltext_lightgrey)
        }

    fun statusLabel(status: Int) =
        when (ReminderStatus.fromStatus(status)) {
            // INITIATED and UPCOMING share one label; codes that match no listed status give an
            // empty string.
            ReminderStatus.INITIATED, ReminderStatus.UPCOMING -> getAppString(R.string.upcoming)
            ReminderStatus.COMPLETED -> getAppString(R.string.completed)
            ReminderStatus.OVERDUE -> getAppString(R.string.overdue)
            else -> ""
        }

    /**
     * Each unit string is trimmed and its first letter capitalized, so padded resource text still
     * reads as one capitalized word; unknown codes give an empty string.
     */
    fun unitLabel(unit: Int) =
        when (ReminderConditionUnitEnum.fromUnitEnum(unit)) {
            ReminderConditionUnitEnum.DAYS -> getAppString(R.string.days).trim().capitalizeFirst()
            ReminderConditionUnitEnum.KM -> getAppString(R.string.km_string).trim().capitalizeFirst()
            ReminderConditionUnitEnum.MILES -> getAppString(R.string.miles).trim().capitalizeFirst()
            ReminderConditionUnitEnum.MONTHS -> getAppString(R.string.months).trim().capitalizeFirst()
            ReminderConditionUnitEnum.WEEKS -> getAppString(R.string.weeks).trim().capitalizeFirst()
            ReminderConditionUnitEnum.YEARS -> getAppString(R.string.year).trim().capitalizeFirst()
            ReminderConditionUnitEnum.HOURS -> getAppString(R.string.hours_short).trim().capitalizeFirst()
            else -> {
                ""
            }
        }
}
