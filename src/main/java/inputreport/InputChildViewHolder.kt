/*
 * Fills one child row with an item's start, end and duration text.
 */
package inputreport

import android.view.View
import app.binding.InputListItemBinding
import app.helpers.TimeUtils
import format.DateFormats
import java.util.Date

class InputChildViewHolder(val root: View?, private val binding: InputListItemBinding) {

    fun bind(inputRequestResponseData: InputRequestResponseData) {
        // A null time is shown as the epoch instant 0.
        binding.startTime.text = DateFormats.dateTimeFormat().format(Date(inputRequestResponseData.startTime ?: 0L))
        binding.endTime.text = DateFormats.dateTimeFormat().format(Date(inputRequestResponseData.endTime ?: 0L))
        // Duration is zero when endTime is null, and a null start counts as 0.
        binding.duration.text =
            TimeUtils.formatRelativeDuration(inputRequestResponseData.endTime?.let { it - (inputRequestResponseData.startTime ?: 0L) } ?: 0L, binding.root.context)
    }
}
