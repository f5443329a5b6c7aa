/*
 * Displays languages as single-choice radio rows and reports each tapped language to the listener.
 * selectedIndex holds the chosen row, and a tap moves it and rebinds only the old and new rows.
 * locked forces every row to draw unselected without losing the stored choice.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionsBinding
import app.ui.tint.hide
import com.ixlevio.R
import com.ixlevio.language.model.LanguageResponseModel

/**
 * List adapter for languages
 */

class LanguageAdapter(
    val languages: List<LanguageResponseModel>,
    model: LanguageResponseModel?,
    val listener: (LanguageResponseModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    // selected option index
    var selectedIndex = languages.indexOf(model)
    /**
     * The setter rebinds the whole list, so every row redraws with the new locked state.
     * selectedIndex is kept, so unlocking brings the old selection back.
     */
    var locked: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    // ViewHolder for a language option
    inner class LanguageViewHolder(private val binding: RadioOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // when an option is selected
            binding.root.setOnClickListener {
                val oldIndex = selectedIndex
                // selectedIndex starts at -1 when the model is null or not in languages. In that
                // case no row is selected until the first tap.
                selectedIndex = bindingAdapterPosition
                // update item UI
                notifyItemChanged(oldIndex)
                // Rebinding the old and the new row is enough to move the radio mark. For example,
                // a tap from row 2 to row 5 redraws just those two rows.
                notifyItemChanged(selectedIndex)
                // trigger listener
                listener(languages[selectedIndex])
            }
        }

        // binds an option to the view
        fun bind(option: LanguageResponseModel) {
            binding.subtitleText.text = option.languageName
            // The language name goes in the subtitle, and the title view is hidden.
            binding.titleText.hide()
        }

        // binds whether the option is selected to the view
        fun setSelectedState(selected: Boolean) {
            binding.optionButton.isSelected = selected
        }
    }

    // implement RecyclerView function
    override fun getItemCount() = languages.size

    // implement RecyclerView function
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding: RadioOptionsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_single_choice,
                parent,
                false
            )
        return LanguageViewHolder(binding)
    }

    // implement RecyclerView function
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val option = languages[position]
        holder.bind(option)
        // While locked, even the stored selected row is drawn unselected.
        if (locked)
            holder.setSelectedState(false)
        else
            holder.setSelectedState(position == selectedIndex)
    }
}
