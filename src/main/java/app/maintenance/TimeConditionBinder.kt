package app.maintenance

import app.binding.ScheduleConditionsBinding
import app.ui.tint.millisToSeconds
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum

//Binder for time condition in maintenance reminder
internal class TimeConditionBinder internal constructor(
    private val controller: ConditionsGroupController,
    private val binding: ScheduleConditionsBinding
) : (Long) -> Unit {

    // Set date text, store the value in seconds as the tag and validate fields
    fun applyTimeValue(timeValue: Long) {
        val editText = binding.conditionByTime.layoutCondition.etCondition
        controller.setDateText(editText, timeValue)
        // The tag holds seconds while timeValue arrives in millis, so readers of the tag must not
        // treat it as millis.
        binding.conditionByTime.layoutCondition.etCondition.tag = timeValue.millisToSeconds()
        // Validation runs after the text and tag are set so it checks the new value.
        controller.validateCondition(
            binding.conditionByTime,
            ReminderConditionKindEnum.BY_TIME
        )
    }

    // Receives time value and applies it to UI + validation
    override fun invoke(timeValue: Long) {
        // Lets this binder be passed wherever a (Long) -> Unit callback is expected.
        applyTimeValue(timeValue)
    }
}
