/*
 * Shows a list of generated reports in a RecyclerView, turning each ReportData into a row with its
 * title and an info icon, a last-generated date or fallback text, and a generate button. Rows are
 * inflated in onCreateViewHolder and filled by ReportViewHolder.setData, while ReportDiffCallback
 * decides which rows changed. Row and title taps go to OnReportActionListener, generate taps go to
 * the separate lambda, and search results report only whether the filtered list is empty.
 */
package app.generatedreports.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixlevio.R
import app.binding.ReportListItemBinding
import app.ui.tint.insertImageAt
import extensions.secondsToMillis
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.newReports.model.ReportData
import java.util.Date
import format.DateFormats

class ReportListAdapter(
    reportDataList: ArrayList<ReportData>,
    private val reportListener: OnReportActionListener,
    private val generateReportClickListener: (reportData: ReportData) -> Unit
) : BaseListAdapter<ReportData>(reportDataList) {
    /**
     * Wraps a row view that is already inflated; itemView must not be null, since it is forced
     * with !!.
     */
    override fun createViewHolder(itemView: View?, viewType: Int) = ReportViewHolder(
        ReportListItemBinding.bind(itemView!!)
    )

    override fun createDiffCallback(): DiffUtil.ItemCallback<ReportData> = ReportDiffCallback()

    override fun createDefaultSorter(): Pair<ItemSorter<ReportData>, Boolean>? = null

    override fun setUpdating(isLoading: Boolean) {}
    override fun getItemLayout(viewType: Int) = R.layout.item_report_list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ReportListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ReportData>, position: Int) {
        // Reads from currentList rather than from the list given to the constructor.
        val item = currentList[position]
        holder.setData(item)
    }

    /**
     * The search query is not used; only whether the filtered list is empty is passed on.
     */
    override fun onSearchResult(isFilteredListEmpty: Boolean, searchQuery: String) {
        reportListener.onEmptyStateChanged(isFilteredListEmpty)
    }


    interface OnReportActionListener {
        fun onReportClicked(reportData: ReportData)
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    class ReportDiffCallback : DiffUtil.ItemCallback<ReportData>() {
        /**
         * Rows with the same id count as one item, so changes to other fields update that row in
         * place instead of removing it and adding it again.
         */
        override fun areItemsTheSame(oldItem: ReportData, newItem: ReportData): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ReportData, newItem: ReportData): Boolean =
            oldItem == newItem
    }

    inner class ReportViewHolder(private val binding: ReportListItemBinding) :
        BaseViewHolder<ReportData>(binding.root) {
        override fun setListeners() {
        }

        override fun setData(data: ReportData) {
            binding.titleTv.text = binding.root.context.getString(
                R.string.text_with_icon_placeholder,
                data.title
            )
            // Must run after the title text is set, since it works on the text already in titleTv.
            binding.titleTv.insertImageAt(
                "[icon_placeholder]",
                R.drawable.ic_info_unfilled,
                2
            )
            binding.dateTitle.text =
                String.format(
                    binding.root.context.getString(R.string.str_colon),
                    binding.root.context.getString(R.string.last_generated_on)
                )
            // lastGeneratedOn is taken as seconds and turned into milliseconds for Date; when it
            // is null the not_generated_yet text is shown instead.
            binding.dateTv.text = data.lastGeneratedOn?.run {
                DateFormats.dateFormat().format(Date(this.secondsToMillis()))
            } ?: binding.root.context.resources.getString(R.string.not_generated_yet)
            // Listeners are set again on each bind, so a recycled holder always reports the item
            // it now shows.
            binding.root.setOnClickListener {
                reportListener.onReportClicked(data)
            }
            binding.titleTv.setOnClickListener {
                reportListener.onReportClicked(data)
            }
            binding.generateBtn.setOnClickListener {
                generateReportClickListener(data)
            }
        }
    }

}
