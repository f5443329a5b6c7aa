/*
 * Shows a list of date-range choices as rows with a radio button, and reports taps through the
 * constructor callback. getItemViewType decides for each row which of two holders
 * onCreateViewHolder builds. Both holders bind from mConfigList and check their radio button
 * against selectedPosition. A custom date or time entry that is the selected row expands into a
 * layout with from and to dates; every other row, and the same entry when not selected, uses the
 * one-line layout.
 */
package me

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.CategoryDatePickerBinding
import app.binding.ItemSelectCategoryBinding
import app.daterange.DateRangeSelection
import extensions.applyColorSpan
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import format.DateFormats
import java.util.Date

class DateRangeAdapter constructor(
        val onItemClickListener: (position: Int, datePickerAdapterItem: DateRangeSelection) -> Unit
) :
        BaseRecyclerAdapter<BaseViewHolder<DateRangeSelection>, DateRangeSelection>() {

    /**
     * Index of the checked row; -1 checks none and keeps every row on the single-line layout.
     * Assigning it calls no notify, so rows only show a change when they are next bound or
     * created.
     */
    var selectedPosition: Int = -1
    override fun onBindViewHolder(holder: BaseViewHolder<DateRangeSelection>, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The layout is chosen by title, not type. With selectedPosition 3, a "Custom_Date" row at
        // position 3 gets DATE_RANGE_VIEW_TYPE, while the same row at position 1 gets
        // SINGLE_DATE_VIEW_TYPE.
        return when (mConfigList[position].title) {
            "Custom_Date", "Custom_Time" -> {
                if (position == selectedPosition) DATE_RANGE_VIEW_TYPE
                else SINGLE_DATE_VIEW_TYPE
            }
            else -> SINGLE_DATE_VIEW_TYPE
        }

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<DateRangeSelection> {
        // Any view type other than SINGLE_DATE_VIEW_TYPE gets the date-range holder.
        return if (viewType == SINGLE_DATE_VIEW_TYPE) {
            val viewBinding = ItemSelectCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            SingleDateViewHolder(viewBinding)
        } else {
            val viewBinding = CategoryDatePickerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            DateRangeViewHolder(viewBinding)
        }
    }


    inner class DateRangeViewHolder constructor(private val binding: CategoryDatePickerBinding) :
            BaseViewHolder<DateRangeSelection>(binding.root) {

        init {
            // The item is looked up when the click happens, using the holder's current position,
            // so the callback gets the row as it now stands in the list.
            binding.root.setOnClickListener {
                onItemClickListener(this@DateRangeViewHolder.absoluteAdapterPosition,
                        mConfigList[this@DateRangeViewHolder.absoluteAdapterPosition])
            }
        }

        override fun setListeners() {}

        private fun formatDate(l: Long): String {
            return DateFormats.dateTimeFormat().format(Date(l))
        }

        /**
         * The label gets the grey_02 colour span and the value is appended after it without that
         * span, so only the prefix is tinted.
         */
        private fun setDateText(label: String, value: String, context: Context, view: TextView) {
            view.text = SpannableString(label).applyColorSpan(
                    ContextCompat.getColor(
                            context,
                            R.color.grey_02
                    )
            )
            view.append(value)
        }

        override fun setData(t: DateRangeSelection) {
            binding.rangeView.text = t.type
            // Each end is written only when the range and that end are non-null; otherwise the
            // view keeps whatever text it already had.
            t.range?.first?.let {
                setDateText(binding.root.context.resources.getString(R.string.from),
                        formatDate(it), binding.root.context, binding.startDateView)

            }

            t.range?.second?.let {
                setDateText(binding.root.context.resources.getString(R.string.to),
                        formatDate(it), binding.root.context, binding.endDateView)

            }
            // Checked only when this row's position equals selectedPosition.
            binding.radioButton.isChecked = selectedPosition == bindingAdapterPosition


        }

    }

    inner class SingleDateViewHolder constructor(private val binding: ItemSelectCategoryBinding) :
            BaseViewHolder<DateRangeSelection>(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClickListener(
                        this@SingleDateViewHolder.absoluteAdapterPosition,
                        mConfigList[this@SingleDateViewHolder.absoluteAdapterPosition]
                )
            }
        }

        override fun setListeners() {}


        override fun setData(t: DateRangeSelection) {
            binding.radioButtonTextTv.text = t.type
            binding.radioButton.isChecked = selectedPosition == bindingAdapterPosition

        }

    }

    companion object {
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder to pick the row layout.
         */
        const val SINGLE_DATE_VIEW_TYPE = 1
        const val DATE_RANGE_VIEW_TYPE = 2
    }


}
