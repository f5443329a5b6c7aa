/*
 * Shows text options as a single-choice radio list and passes the tapped option to optionListener.
 * The selected index is kept on the adapter, not in the holders. A tap updates that index and
 * redraws only the old and new rows, and their rebinding marks the row whose position matches.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionsBinding
import app.ui.tint.hide
import com.ixlevio.R

class SingleChoiceAdapter(
    val options: List<String>,
    currentSelection: String,
    val optionListener: (option: String) -> Unit
) :
    RecyclerView.Adapter<SingleChoiceAdapter.OptionViewHolder>() {
    /**
     * indexOf gives -1 when currentSelection is not among the options, so no row starts selected.
     */
    var selectedPosition = options.indexOf(currentSelection)

    private var selectionLocked = false

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
        // While selectionLocked is true every row is drawn unselected, whatever selectedPosition
        // holds.
        if (selectionLocked)
            holder.setSelected(false)
        else
            holder.setSelected(selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<RadioOptionsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice, parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount() = options.size

    inner class OptionViewHolder(private val itemBinding: RadioOptionsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun setSelected(selected: Boolean) {
            itemBinding.optionButton.isSelected = selected
        }

        fun bind(option: String) {
            itemBinding.subtitleText.text = option
            itemBinding.titleText.hide()
        }

        init {
            itemBinding.root.setOnClickListener {
                val previousPosition = selectedPosition
                val clickedPosition = bindingAdapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = clickedPosition
                // Rebinding the previous row clears its mark; moving from row 1 to row 3 rebinds
                // rows 1 and 3 only, and tapping the already selected row notifies that row twice.
                notifyItemChanged(previousPosition)
                notifyItemChanged(clickedPosition)
                optionListener(options[clickedPosition])
            }
        }
    }
}
