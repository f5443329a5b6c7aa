/*
 * Binds a group heading. Besides the base chevron state, it shows the group key as the date text
 * and the total time of the group's items. The owning adapter supplies the key list, position and
 * shared config map on each bind.
 */
package inputreport

import android.view.View
import app.binding.InputListHeadingBinding
import app.di2.AppComponent
import app.helpers.TimeUtils
import app.ui.holder.BaseViewHolder
import com.ixlevio.R
import map.ListState

class ChartListParentViewHolder(val rootView: View?, itemBinding: InputListHeadingBinding) :
    BaseViewHolder<String, Map<String, ListState<*>>>(
        itemBinding
    ) {

    private val context = itemBinding.root.context

    init {
        AppComponent.getInstance().getAppComponent().injectChartListParentViewHolder(this)
    }

    fun bind(
        reportType: String,
        list: List<String>?,
        position: Int,
        configMap: Map<String, ListState<*>>,
        isExpanded: Boolean
    ) {
        super.updateChevron(reportType, list.orEmpty(), position, configMap, isExpanded)
        // Items without an end time add nothing, and a missing start counts as 0. For example,
        // items (0 to 60000) and (10000 to 40000) total 90000 ms before formatting.
        list?.get(position)?.run {
            (configMap[this]?.items as? List<InputRequestResponseData>)?.let { items ->
                var durationThisList = 0L
                items.forEach { item ->
                    val end = item.endTime
                    val start = item.startTime ?: 0L
                    durationThisList += if (end != null) end - start else 0L
                }
                // An empty formatted duration shows the no-data string instead.
                binding.durationText.text = TimeUtils.formatRelativeDuration(durationThisList, context).let { time ->
                    if (time.isEmpty()) {
                        context.getString(R.string.no_data)
                    } else {
                        time
                    }
                }
                binding.dateText.text = list?.get(position)
            }
        }
    }
}
