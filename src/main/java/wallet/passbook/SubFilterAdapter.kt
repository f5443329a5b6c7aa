/*
 * Shows passbook sub filters as a multi-select list with a special ALL entry, keeping the chosen
 * ones in selectedSubFilters. The adapter keeps the ArrayList it is given and edits it in place,
 * so the caller's list reflects every tap. Selecting ALL selects every entry, and deselecting ALL
 * clears the list. Deselecting any other entry also drops ALL, and selecting the last missing
 * entry adds ALL automatically. updateFilters swaps both lists and redraws.
 */
package wallet.passbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PassbookSubfilterBinding
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.FilterModel
import subfilter.SubFilterType

class SubFilterAdapter : RecyclerView.Adapter<SubFilterAdapter.SubFilterViewHolder> {
    private var subFilters: List<FilterModel>
    private var selectedSubFilters: ArrayList<FilterModel>

    constructor(allSubFilters: List<FilterModel>, selectedSubFilters: ArrayList<FilterModel>) : super() {
        subFilters = allSubFilters
        this.selectedSubFilters = selectedSubFilters
    }

    fun getSubFilters(): List<FilterModel> {
        return subFilters
    }

    fun getSelectedSubFilters(): ArrayList<FilterModel> {
        return selectedSubFilters
    }

    fun updateFilters(allFilters: ArrayList<FilterModel>, selectedSubFilters: ArrayList<FilterModel>) {
        subFilters = allFilters
        this.selectedSubFilters = selectedSubFilters
        notifyDataSetChanged()
    }

    inner class SubFilterViewHolder(private val binding: PassbookSubfilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener()
        }

        fun bind(subFilter: FilterModel) {
            binding.nameText.text = subFilter.name
            // Membership uses the list's contains, so selection is matched by FilterModel
            // equality.
            if (selectedSubFilters.contains(subFilter)) {
                setSelectedState()
            }
            else {
                setUnselectedState()
            }

        }

        private fun setSelectedState() {
            binding.icon.setSelected(true)
            binding.nameText.setTextColor(ContextCompat.getColor(LocoApplication.getInstance(),R.color.listprimary_black))
        }

        private fun setUnselectedState() {
            binding.icon.setSelected(false)
            binding.nameText.setTextColor(ContextCompat.getColor(LocoApplication.getInstance(),R.color.smalltext_lightgrey))
        }

        /**
         * Removes the tapped entry and any ALL entry, since not every filter is selected any more,
         * then redraws all rows so the ALL row loses its check.
         */
        private fun deselectFilter(model: FilterModel) {
            selectedSubFilters.find {
                it.code == SubFilterType.ALL.code
            }?.also {
                selectedSubFilters.remove(it)
            }
            selectedSubFilters.remove(model)
            notifyDataSetChanged()
        }

        fun setClickListener() {
            binding.passbookSubfilter.setOnClickListener {
                // Ignores taps while the holder has no valid adapter position.
                if (absoluteAdapterPosition in 0 until subFilters.size) {
                    val model = subFilters[absoluteAdapterPosition]
                    if (selectedSubFilters.contains(model)) {
                        // Tapping a selected ALL entry clears every selection, not just ALL.
                        if (model.code == SubFilterType.ALL.code) {
                            selectedSubFilters.clear()
                            notifyDataSetChanged()
                        } else {
                            deselectFilter(model)
                        }
                    } else {
                        // Tapping an unselected ALL copies every sub filter, ALL included, into
                        // the selection.
                        if (model.code == SubFilterType.ALL.code) {
                            selectedSubFilters.clear()
                            selectedSubFilters.addAll(subFilters)
                            notifyDataSetChanged()
                        } else {
                            selectedSubFilters.add(model)
                            // Only this row is restyled here; a full redraw happens only if
                            // autoSelectAll adds ALL.
                            setSelectedState()
                            autoSelectAll()
                        }
                    }
                }
            }
        }

        // Selects the "all" entry once every other sub filter is selected
        private fun autoSelectAll() {
            val allTypeModel = subFilters.find { it.code == SubFilterType.ALL.code }
            // Example: with ALL plus three filters, selecting the third non-ALL filter brings the
            // size to 3, which equals 4 - 1, so ALL is added. Without an ALL entry, the null check
            // stops anything from being added.
            if (selectedSubFilters.size == subFilters.size - 1 && !selectedSubFilters.contains(allTypeModel) && allTypeModel != null) {
                selectedSubFilters.add(allTypeModel)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        holder.bind(subFilters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFilterViewHolder {
        return SubFilterViewHolder(PassbookSubfilterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return subFilters.size
    }
}
