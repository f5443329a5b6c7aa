package app.maintenance

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ConditionItemBinding
import app.binding.ConditionsBinding
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.setVisibilityFlag
import app.ui.tint.show
import app.ui.tint.toLowerLocale
import com.ixlevio.R
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager

internal class SolbeToController {
    fun bindReminder(
        conditionLayoutBinding: ConditionsBinding,
        reminder: ServiceReminder,
    ) {
        // The block runs on the main dispatcher because it updates views in the binding. The scope
        // is created per call, so separate binds are not cancelled when a view is rebound.
        CoroutineScope(Dispatchers.Main).launch(
            block = ReminderConditionsCoroutine(reminder, conditionLayoutBinding, this)
        )
    }

    /**
     * This suspends while the vehicle lookup is awaited. Callers must resume on the main thread,
     * since every later step updates views.
     */
    suspend fun setScheduleConditionLayout(
        conditionLayoutBinding: ConditionsBinding,
        schedule: ServiceSchedule
    ) {
        conditionLayoutBinding.reminderStatusTv.hide()
        val vehicle = VehicleFragmentDataManager
            .getInstance()
            .getVehicleById(schedule.truckId.toString()).await()
        conditionLayoutBinding.gpsExpiredTv.setVisibilityFlag(
            vehicle?.isGpsInstalled == true && vehicle.isExpired == true
        )
        // All three rows are hidden before the loop. This makes each "or" visibility check below
        // see only rows shown in this pass, not rows left from an earlier bind of a reused layout.
        conditionLayoutBinding.reminderConditionByTime.root.hide()
        conditionLayoutBinding.reminderConditionByMileage.root.hide()
        conditionLayoutBinding.reminderConditionByEngineHours.root.hide()
        if (schedule.recurring == true) {
            conditionLayoutBinding.conditionsLl.show()
            conditionLayoutBinding.instancesTv.hide()
            // An empty list returns with the conditions block shown but every row hidden. A null
            // list falls through, and the loop below does nothing.
            if (schedule.conditions?.isEmpty() == true) return
            // Only the first condition group's values are rendered. Any later groups are ignored.
            schedule.conditions?.firstOrNull()?.values?.forEach { condition ->
                // Non-time conditions are skipped while the vehicle's installed GPS is expired
                if (condition.kind == ReminderConditionKindEnum.BY_TIME.enumValue ||
                    (vehicle == null || vehicle.isGpsInstalled != true || vehicle.isExpired != true
                            )
                ) {
                    val conditionValue = formatValue(
                        conditionLayoutBinding.root.context,
                        condition.value,
                        condition.unit
                    )

                    when (condition.kind) {
                        ReminderConditionKindEnum.BY_TIME.enumValue -> {
                            conditionLayoutBinding.reminderConditionByTime.root.show()
                            conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()
                            conditionLayoutBinding.reminderConditionByTime.conditionNameTv.text =
                                getAppString(R.string.every)
                            conditionLayoutBinding.reminderConditionByTime.conditionText.text =
                                conditionValue
                            conditionLayoutBinding.reminderConditionByTime.orTv.hide()

                            // The time row may arrive after mileage or engine hours. Those rows'
                            // "or" labels are recomputed here because the time row is now visible.
                            conditionLayoutBinding.reminderConditionByMileage.orTv.setVisibilityFlag(
                                conditionLayoutBinding.reminderConditionByMileage.root.visibility == View.VISIBLE
                            )
                            conditionLayoutBinding.reminderConditionByEngineHours.orTv.setVisibilityFlag(
                                conditionLayoutBinding.reminderConditionByEngineHours.root.visibility == View.VISIBLE
                            )
                        }

                        ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                            conditionLayoutBinding.reminderConditionByMileage.root.show()
                            // The mileage "or" shows only when a row rendered earlier in this pass
                            // is visible. A time row that arrives later turns it on in the time
                            // branch.
                            conditionLayoutBinding.reminderConditionByMileage.orTv.setVisibilityFlag(
                                conditionLayoutBinding.reminderConditionByTime.root.visibility == View.VISIBLE
                            )

                            // The text is lowercased in place on every bind. Repeating this has no
                            // further effect, so rebinding is harmless.
                            conditionLayoutBinding.reminderConditionByMileage.orTv.text =
                                conditionLayoutBinding.reminderConditionByMileage.orTv.text.toString()
                                    .toLowerLocale()

                            conditionLayoutBinding.reminderConditionByMileage.conditionMessageTv.text =
                                getAppString(R.string.mileage)
                            conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.text =
                                getAppString(R.string.every)
                            conditionLayoutBinding.reminderConditionByMileage.conditionText.text =
                                conditionValue

                            // An engine-hours row shown before mileage needs its "or" once mileage
                            // becomes visible.
                            conditionLayoutBinding.reminderConditionByEngineHours.orTv.setVisibilityFlag(
                                conditionLayoutBinding.reminderConditionByEngineHours.root.visibility == View.VISIBLE
                            )
                        }

                        ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                            conditionLayoutBinding.reminderConditionByEngineHours.root.show()

                            // Engine hours is the last row, so its "or" shows if either earlier
                            // row is visible.
                            conditionLayoutBinding.reminderConditionByEngineHours.orTv.setVisibilityFlag(
                                conditionLayoutBinding.reminderConditionByTime.root.visibility == View.VISIBLE ||
                                        conditionLayoutBinding.reminderConditionByMileage.root.visibility == View.VISIBLE
                            )

                            conditionLayoutBinding.reminderConditionByEngineHours.orTv.text =
                                conditionLayoutBinding.reminderConditionByEngineHours.orTv.text.toString()
                                    .toLowerLocale()

                            conditionLayoutBinding.reminderConditionByEngineHours.conditionMessageTv.text =
                                getAppString(R.string.engine_running)
                            conditionLayoutBinding.reminderConditionByEngineHours.conditionNameTv.text =
                                getAppString(R.string.every)
                            conditionLayoutBinding.reminderConditionByEngineHours.conditionText.text =
                                conditionValue

                        }
                    }
                }

            }
        } else {
            // Non-recurring schedules show no condition rows. The instances text shows the number
            // of conditions instead.
            conditionLayoutBinding.conditionsLl.hide()
            conditionLayoutBinding.instancesTv.show()
            conditionLayoutBinding.instancesTv.text =
                String.format(getAppString(R.string.no_of_instances), schedule.conditions?.size)
        }


    }

    /**
     * This returns an empty string if either the value or the unit is missing, so the row text is
     * blanked rather than partly filled. Otherwise the value and the unit label are joined through
     * the str_s_str format.
     */
    internal fun formatValue(context: Context, value: Long?, unit: Int?): String {
        return if (value != null && unit != null) {
            String.format(
                context.getString(R.string.str_s_str),
                value,
                ReminderDisplayHelper.unitLabel(unit)
            )
        } else ""
    }

    internal fun bindConditionText(
        kind: Int?,
        conditionKindEnum: ReminderConditionKindEnum,
        conditionBinding: ConditionItemBinding,
        value: String?
    ) {
        when (kind) {
            // A kind matching conditionKindEnum is shown as over the set limit: a "plus" prefixed
            // value in the stopped color. Every other kind is shown as remaining "from now" in the
            // normal list color.
            conditionKindEnum.enumValue -> {
                // A null value leaves the previous text in place. Only the color and the name text
                // are reset.
                value?.let {
                    conditionBinding.conditionText.text =
                        String.format(conditionBinding.root.context.getString(R.string.plus_s_str), it)
                }
                conditionBinding.conditionText.setTextColor(
                    ContextCompat.getColor(conditionBinding.root.context, R.color.stopped_color)
                )
                conditionBinding.conditionNameTv.text = getAppString(R.string.over_set_limit)
            }

            else -> {
                // As above, a null value keeps whatever text the reused view already held.
                value?.let {
                    conditionBinding.conditionText.text = it
                }
                conditionBinding.conditionText.setTextColor(
                    ContextCompat.getColor(conditionBinding.root.context, R.color.listprimary_black)
                )
                conditionBinding.conditionNameTv.text = getAppString(R.string.from_now)
            }
        }
    }

    /**
     * The color comes from the ReminderStatus mapped from the raw code, while the label is looked
     * up from the raw code directly. Both must cover the same status values.
     */
    internal fun bindStatusView(statusView: TextView, status: Int) {
        statusView.setTextColor(
            ReminderDisplayHelper.statusColor(
                ReminderStatus.fromStatus(
                    status
                )
            )
        )
        statusView.text = ReminderDisplayHelper.statusLabel(status)
    }
}
