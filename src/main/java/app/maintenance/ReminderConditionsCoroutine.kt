package app.maintenance

import androidx.core.content.ContextCompat
import app.binding.ConditionBinding
import app.binding.ConditionsBinding
import app.ui.tint.applyVisibility
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.secondsToMillis
import app.ui.tint.show
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ServiceReminder
import format.DateFormats
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Fills the reminder's condition views once the vehicle data has been loaded.
 */
internal class ReminderConditionsCoroutine(
    private val reminder: ServiceReminder,
    private val conditionLayoutBinding: ConditionsBinding,
    private val controller: SolbeToController
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspend lambda, so the caller decides the scope; nothing touches the views until
     * the vehicle lookup below has completed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val conditionsList = reminder.conditions
        // The vehicle may be null; every later use reads it through safe calls and treats null as
        // GPS not installed and not expired.
        val model = VehicleFragmentDataManager.getInstance()
            .getVehicleById(reminder.truckId.toString()).await()
        // All condition rows start hidden because only the branches below show them, so a reused
        // binding never keeps a row from an earlier reminder.
        conditionLayoutBinding.instancesTv.hide()
        conditionLayoutBinding.reminderConditionByTime.root.hide()
        conditionLayoutBinding.reminderConditionByMileage.root.hide()
        conditionLayoutBinding.reminderConditionByEngineHours.root.hide()
        // A completed reminder shows what was recorded at service time and ignores its conditions
        // entirely.
        when (reminder.status == ReminderStatus.COMPLETED.value) {
            true -> reminder.serviceRecord?.let { serviceRecord ->
                serviceRecord.serviceDate?.let {
                    // The service date is in seconds and is converted to milliseconds before
                    // formatting.
                    val date =
                        DateFormats.getDateFormat().format(Date(it.toLong().secondsToMillis()))
                    conditionLayoutBinding.reminderConditionByTime.conditionText.text = date
                    conditionLayoutBinding.reminderConditionByTime.root.show()
                    conditionLayoutBinding.reminderConditionByTime.conditionNameTv.hide()
                    conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()
                    conditionLayoutBinding.reminderConditionByTime.conditionText.setTextColor(
                        ContextCompat.getColor(
                            conditionLayoutBinding.root.context,
                            R.color.listprimary_black
                        )
                    )
                }
                // The row appears only when the odometer reading converts to a Long; the text then
                // formats the raw reading and its unit.
                serviceRecord.odometerReading?.toLong()?.let {
                    val text =
                        conditionLayoutBinding.root.context.getString(R.string.str_s_str)
                            .format(
                                serviceRecord.odometerReading, serviceRecord.odometerUnit
                            )
                    conditionLayoutBinding.reminderConditionByMileage.root.show()
                    conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.hide()
                    conditionLayoutBinding.reminderConditionByMileage.conditionText.text = text
                    conditionLayoutBinding.reminderConditionByMileage.conditionMessageTv.text =
                        scope.getAppString(R.string.odometer_reading)
                    conditionLayoutBinding.reminderConditionByMileage.conditionText.setTextColor(
                        ContextCompat.getColor(
                            conditionLayoutBinding.root.context,
                            R.color.listprimary_black
                        )
                    )
                }
                // In the completed case no row is followed by another choice, so the "or"
                // separators stay hidden.
                conditionLayoutBinding.reminderConditionByTime.orTv.hide()
                conditionLayoutBinding.reminderConditionByMileage.orTv.hide()
            }

            // A null condition list leaves every row hidden; only the status views at the end are
            // updated.
            false -> conditionsList?.let { arrayList ->
                arrayList.forEach { conditions ->
                    // Handle each condition
                    val formatValue =
                        controller.formatValue(
                            conditionLayoutBinding.root.context,
                            conditions.elapsedDiff,
                            conditions.unit
                        )
                    // Unused: this list is never filled or read.
                    val conditionTextLayoutList = arrayListOf<ConditionBinding>()
                    // Only time based conditions are shown while the vehicle's GPS has expired
                    when (conditions.kind != ReminderConditionKindEnum.BY_TIME.enumValue && model?.isGpsInstalled == true && model.isExpired == true) {
                        // Skips mileage and engine conditions, leaving their rows hidden.
                        true -> null
                        false -> {
                            when (conditions.kind) {
                                ReminderConditionKindEnum.BY_TIME.enumValue -> {
                                    conditionLayoutBinding.reminderConditionByTime.root.show()
                                    // The time condition's name is shown only when there are at
                                    // least two conditions, to tell the rows apart.
                                    conditionLayoutBinding.reminderConditionByTime.conditionNameTv.applyVisibility(
                                        false,
                                        arrayList.size < 2
                                    )
                                    // A time condition with no value shows the row without date
                                    // text or bound condition styling.
                                    conditions.value?.let {
                                        val dateValue =
                                            DateFormats.getDateFormat().format(
                                                Date(
                                                    it.toLong().secondsToMillis()
                                                )
                                            )
                                        conditionLayoutBinding.reminderConditionByTime.conditionText.text =
                                            dateValue
                                        // Time conditions pass no formatted value; the row already
                                        // holds the date.
                                        controller.bindConditionText(
                                            reminder.overdueCausedKind,
                                            ReminderConditionKindEnum.BY_TIME,
                                            conditionLayoutBinding.reminderConditionByTime,
                                            null
                                        )
                                    }
                                    conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()
                                    conditionLayoutBinding.reminderConditionByTime.orTv.hide()
                                }

                                // Each kind writes to one fixed row, so a second condition of the
                                // same kind overwrites the first.
                                ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                                    conditionLayoutBinding.reminderConditionByMileage.root.show()
                                    conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.text =
                                        scope.getAppString(R.string.mileage)
                                    controller.bindConditionText(
                                        reminder.overdueCausedKind,
                                        ReminderConditionKindEnum.BY_MILEAGE,
                                        conditionLayoutBinding.reminderConditionByMileage,
                                        formatValue,
                                    )
                                    conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.show()
                                    conditionLayoutBinding.reminderConditionByMileage.orTv.hide()
                                }

                                ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                                    conditionLayoutBinding.reminderConditionByEngineHours.root.show()
                                    conditionLayoutBinding.reminderConditionByEngineHours.conditionNameTv.text =
                                        scope.getAppString(R.string.engine_running)
                                    controller.bindConditionText(
                                        reminder.overdueCausedKind,
                                        ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                                        conditionLayoutBinding.reminderConditionByEngineHours,
                                        formatValue
                                    )
                                    conditionLayoutBinding.reminderConditionByEngineHours.orTv.hide()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shown exactly when non-time conditions were suppressed above, explaining the missing
        // rows.
        conditionLayoutBinding.gpsExpiredTv.applyVisibility(
            model?.isGpsInstalled == true && model.isExpired == true
        )
        // The status view is optional in the layout, and stays as it was when the reminder has no
        // status.
        conditionLayoutBinding.reminderStatusText?.let { statusView ->
            reminder.status?.let {
                statusView.show()
                controller.bindStatusView(statusView, it)
            }
        }
    }
}
