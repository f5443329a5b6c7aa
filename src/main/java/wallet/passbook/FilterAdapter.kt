/*
 * Shows the passbook filters as a list in which at most one is selected. The adapter holds the
 * selected filter, and bind compares each filter to it by equality to choose bold text on white or
 * normal text with a grey border. A tap updates the selection and redraws every row. It then
 * stores the choice in a shared FilterSelectionEvent and posts that same event object on the
 * default EventBus so listeners can react.
 */
package wallet.passbook

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PassbookFilterBinding
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.FilterModel
import event.FilterSelectionEvent
import org.greenrobot.eventbus.EventBus

class FilterAdapter(allFilters:List<FilterModel>,private var selectedFilter: FilterModel?): RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    private var filters:List<FilterModel> = allFilters
    fun getFilters() = filters

    /**
     * One event instance is reused for every post, and its filter is overwritten on each tap.
     */
    private val filterStore = FilterSelectionEvent()
    fun getFilterStore() = filterStore

    fun getSelectedFilter() = selectedFilter
    fun setSelectedFilter(filter: FilterModel?) { this.selectedFilter = filter }

    inner class FilterViewHolder(private val binding: PassbookFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener()
        }

        fun bind(filter: FilterModel) {
            binding.filterText.text = filter.name
            if (filter == selectedFilter) {
                binding.filterText.setBackgroundColor(ContextCompat.getColor(LocoApplication.getInstance(), R.color.white))
                binding.filterText.setTypeface(null, Typeface.BOLD)
            }
            else {
                binding.filterText.background = ContextCompat.getDrawable(LocoApplication.getInstance(), R.drawable.grey_border)
                binding.filterText.setTypeface(null, Typeface.NORMAL)
            }
        }

        fun setClickListener() {
            binding.filterText.setOnClickListener {
                // Skips taps while the holder has no valid position, such as NO_POSITION (-1)
                // during layout updates.
                if (absoluteAdapterPosition in 0 until filters.size) {
                    selectedFilter = filters[absoluteAdapterPosition]
                    // Rebinds all rows, not only the tapped one, so the previously selected filter
                    // loses its highlight.
                    notifyDataSetChanged()
                    filterStore.setFilter(selectedFilter)
                    EventBus.getDefault().post(filterStore)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            PassbookFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = filters.size
}
