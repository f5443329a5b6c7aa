/*
 * Re-validates a time-based reminder condition whenever an item is picked in a spinner, handing
 * the check to the shared conditions controller; clearing the selection does nothing.
 */
package app.maintenance

import android.view.View
import android.widget.AdapterView
import app.binding.TripConditionBinding
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum

class ByTimeSpinnerListener internal constructor(
    private val binding: TripConditionBinding,
    private val controller: ConditionsGroupController
) : AdapterView.OnItemSelectedListener {

    // Validates time condition when an item is selected
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A selection on a disabled condition row is ignored, so that row's validation state stays
        // as it was.
        if (binding.root.isEnabled) {
            controller.validateCondition(
                binding,
                ReminderConditionKindEnum.BY_TIME
            )
        }
    }

    // No action needed
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
