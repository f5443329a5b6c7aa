/*
 * Shows country calling codes as single-choice rows and reports the tapped country. The adapter
 * keeps one selected index, and each bound row compares its position with that index to set its
 * option button. A tap stores the new index, rebinds the old and new rows so only one stays
 * marked, then passes the tapped country to the CountrySelectionListener.
 */
package com.ixlevio.common.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionsBinding
import app.helpers.DimensionUtils
import com.ixlevio.R
import com.ixlevio.common.model.CountryCodesModel
import ui.dialog.CountryCodeDialog.CountrySelectionListener

class CountryCodeAdapter(
    model: CountryCodesModel?,
    private val countries: List<CountryCodesModel>?,
    private val countrySelectionListener: CountrySelectionListener,
) : RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder>() {

    /**
     * Starts on the row equal to model. If model is not in the list, indexOf gives -1 and no row
     * is marked. If countries is null it is 0, but getItemCount is then 0 and no rows show.
     */
    private var selectedPosition = countries?.indexOf(model) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // Each row is inflated from the shared single-choice layout, then given 15dp side margins
        // and 12dp top and bottom margins, converted through DimensionUtils.dpToPx.
        val binding = DataBindingUtil.inflate<RadioOptionsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice,
            parent,
            false
        )
        (binding.container.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            DimensionUtils.dpToPx(15f, parent.context).toInt(),
            DimensionUtils.dpToPx(12f, parent.context).toInt(),
            DimensionUtils.dpToPx(15f, parent.context).toInt(),
            DimensionUtils.dpToPx(12f, parent.context).toInt()
        );
        return CountryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0;
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countries?.get(position))
        // Selection is reapplied on every bind because holders are recycled, so a reused holder
        // does not keep the mark of the row it showed before.
        holder.setSelected(selectedPosition == position)
    }

    inner class CountryViewHolder(private val binding: RadioOptionsBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Styling and the click listener are set once per holder, not on each bind. Before API 23
         * the context-taking setTextAppearance overload is used.
         */
        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.subtitleText.setTextAppearance(R.style.SmallTextRegular12sp4sp)
            } else {
                binding.subtitleText.setTextAppearance(binding.root.context,
                    R.style.SmallTextRegular12sp4sp)
            }
            binding.subtitleText.setTextColor(androidx.core.content.ContextCompat.getColor(binding.root.context, R.color.listprimary_black));
            binding.root.setOnClickListener {
                onItemClick(this@CountryCodeAdapter, this@CountryViewHolder, it)
            }
        }
        private fun onItemClick(adapter: CountryCodeAdapter, holder: CountryViewHolder, v: View) {
            val currentSelection = adapter.getSelectedPosition()
            // The old index is read before it is overwritten, so both the previously marked row
            // and the tapped row are refreshed. Example: with selection 2, tapping row 5 sets
            // selectedPosition to 5 and rebinds rows 2 and 5.
            val adapterPosition = holder.adapterPosition
            adapter.setSelectedPosition(adapterPosition)
            adapter.notifyItemChanged(currentSelection)
            adapter.notifyItemChanged(adapterPosition)
            adapter.getCountries()?.get(adapterPosition)?.let { adapter.getCountrySelectionListener().onCountrySelected(it) }
        }

        fun setSelected(selected: Boolean) {
            binding.optionButton.isSelected = selected
        }

        fun bind(model: CountryCodesModel?) {
            // The subtitle reads the name followed by the calling code in parentheses. The title
            // shows DimensionUtils.countryCodeToFlag of country_code.
            if (model != null) {
                binding.subtitleText.text = model.name + " (" + model.calling_code + ")"
                binding.titleText.text = DimensionUtils.countryCodeToFlag(model.country_code)
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position;
    }

    fun getCountries(): List<CountryCodesModel>? {
        return countries
    }

    fun getCountrySelectionListener(): CountrySelectionListener {
        return countrySelectionListener
    }
}
