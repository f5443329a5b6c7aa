/*
 * Shows a paginated list of recent reports and picks one of three row layouts from each item's
 * generation type: finished, failed or in progress. Finished rows can open, share or email a
 * report through RecentReportListener, and they open one shared dropdown with PDF, CSV and XLSX
 * entries. Before that dropdown appears, the tapped row's item is stored in selectedReport so the
 * menu's click listener can tell which report was chosen. Highlighted rows are tracked by id in a
 * companion set shared by every instance: selectItem adds an id, opening a report removes it, and
 * each change rebinds that position. Date fields hold seconds and are converted to milliseconds
 * before formatting.
 */
package app.generatedreports.adapter

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.skydoves.powermenu.CustomPowerMenu
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.newReports.model.GeneratedReportDateRange
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import com.ixlevio.newReports.model.ReportGenerationType
import app.binding.FailedReportItemBinding
import app.binding.ReportGeneratedItemBinding
import app.binding.ReportOngoingGenerationBinding
import app.ui.menu.CustomMenuAdapter
import app.ui.menu.CustomMenuItem
import app.helpers.DimensionUtils
import app.ui.tint.applyPrimaryTint
import app.ui.tint.capitalizeFirst
import app.ui.tint.secondsToMillis
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import format.DateFormatterConstants
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.MenuAnimation
import viewmodel.Resource
import report.listener.RecentReportListener
import java.util.Date

internal class GeneratedReportsAdapter(
    private val onIconMenuItemClickListener: OnMenuItemClickListener<CustomMenuItem>,
    private val generatedReportsNavigationListener: RecentReportListener
) : BasePaginatedListAdapter<RecentGeneratedReportModel>() {

    /**
     * Set only when the download icon of a finished row is tapped, and never cleared in this
     * class, so it keeps the last tapped report after the menu closes.
     */
    var selectedReport: RecentGeneratedReportModel? = null
        private set

    companion object {
        /**
         * Ids of rows drawn highlighted. Because it lives in the companion object, the set
         * outlives any one adapter and is shared by all instances.
         */
        var generatedReportIds = HashSet<Int?>()
            private set
    }

    /**
     * Created on first access and then reused, so every menu opening adds these same item
     * instances.
     */
    private val pdfItem: CustomMenuItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.pdf),
            "REPORT_PDF"
        )
    }
    private val csvItem: CustomMenuItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.csv),
            "REPORT_CSV"
        )
    }
    private val xlsxItem: CustomMenuItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.xlsx),
            "REPORT_XLSX"
        )
    }

    /**
     * One popup shared by all rows, built lazily from the application instance rather than a row's
     * context. It is half the screen wide, has no dimmed background, and passes picks to the
     * listener given to the constructor.
     */
    private val powerMenu: CustomPowerMenu<CustomMenuItem, CustomMenuAdapter> by lazy {

        with(LocoApplication) {
            CustomPowerMenu.Builder(
                this.instance,
                CustomMenuAdapter()
            )
                .setWidth(DimensionUtils.getScreenWidth(this.instance).toInt() / 2)
                .setShowBackground(false)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                .build()
        }
    }

    /**
     * The cases use the values returned by getItemViewType, and any unknown value falls back to
     * the finished-report layout. For example, an item whose getReportGenerationType() equals
     * IN_PROGRESS.value gets an InProgressViewHolder.
     */
    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<RecentGeneratedReportModel> {
        return when (viewType) {
            ReportGenerationType.ALREADY_GENERATED.value -> {
                val binding =
                    ReportGeneratedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlreadyGeneratedViewHolder(binding)
            }

            ReportGenerationType.GENERATION_FAILED.value -> {
                val binding =
                    FailedReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FailedViewHolder(binding)
            }

            ReportGenerationType.IN_PROGRESS.value -> {
                val binding =
                    ReportOngoingGenerationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InProgressViewHolder(binding)
            }

            else -> {
                val binding =
                    ReportGeneratedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlreadyGeneratedViewHolder(binding)
            }
        }
    }

    /**
     * Asks the model for its type, so a row's layout follows the item's current generation state.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).getReportGenerationType()
    }

    /**
     * Uses the same mapping and fallback as createViewHolder, so both agree on the layout for each
     * type.
     */
    override fun getLayoutResId(viewType: Int) =
        when (viewType) {
            ReportGenerationType.ALREADY_GENERATED.value -> R.layout.item_report_generated
            ReportGenerationType.IN_PROGRESS.value -> R.layout.item_report_ongoing_generation
            ReportGenerationType.GENERATION_FAILED.value -> R.layout.item_report_failed
            else -> R.layout.item_report_generated
        }

    override fun onBindViewHolder(holder: BaseViewHolder<RecentGeneratedReportModel>, position: Int) {
        holder.setData(getItem(position))
    }


    /**
     * Rebinds the row only when its id was actually in the set; otherwise nothing changes.
     */
    private fun deselectItem(position: Int) {
        if (generatedReportIds.contains(getItem(position).id)) {
            generatedReportIds.remove(getItem(position).id)
            notifyItemChanged(position)
        }
    }

    /**
     * Adding an id that is already present leaves the set unchanged but still rebinds the row.
     */
    fun selectItem(position: Int) {
        generatedReportIds.add(getItem(position).id)
        notifyItemChanged(position)
    }

    /**
     * Row for a report still being generated; it shows only the title and the requested date and
     * has no click handling.
     */
    internal inner class InProgressViewHolder(
        private val itemBinding: ReportOngoingGenerationBinding
    ) : BaseViewHolder<RecentGeneratedReportModel>(itemBinding.root) {

        override fun setListeners() {}

        /**
         * A null requestedDate blanks both labels, just as the failed row does.
         */
        override fun setData(t: RecentGeneratedReportModel) {

            //Report Title
            itemBinding.reportTitleText.text = t.reportName

            //Requested Date
            t.requestedDate?.let {
                itemBinding.requestedTitleText.text =
                    String.format(
                        getAppString(R.string.str_s_colon),
                        getAppString(R.string.requested_on)
                    )
                itemBinding.requestedDateText.text =
                    DateFormatterConstants.dateFormat().format(Date(it.secondsToMillis()))
            } ?: run {
                itemBinding.requestedTitleText.text = ""
                itemBinding.requestedDateText.text = ""
            }
        }
    }

    internal inner class FailedViewHolder(
        private val itemBinding: FailedReportItemBinding
    ) : BaseViewHolder<RecentGeneratedReportModel>(itemBinding.root) {

        override fun setListeners() {}

        /**
         * Has three outcomes. With no range, the title and the dates are hidden. With both ends
         * set, both are shown. With either end missing, the title is shown and the dates are
         * hidden.
         */
        private fun bindDateRange(dateRange: GeneratedReportDateRange?) {

            dateRange?.let {
                itemBinding.dateRangeTitleTv.show()
                itemBinding.dateRangeTitleTv.text =
                    String.format(
                        getAppString(R.string.str_s_colon),
                        getAppString(R.string.date_range)
                    )

                val startDate = it.startDate
                val endDate = it.endDate
                if (startDate != null && endDate != null) {
                    // Failed rows colour the joining word with grey_03; finished rows use grey_02.
                    bindReportDates(
                        DateFormatterConstants.rangeFormat().format(Date(startDate.secondsToMillis())),
                        DateFormatterConstants.rangeFormat().format(Date(endDate.secondsToMillis())),
                        itemBinding.root.context,
                        itemBinding.dateTv,
                        R.color.grey_03
                    )
                } else {
                    itemBinding.dateTv.hide()
                }

            } ?: run {
                itemBinding.dateRangeTitleTv.hide()
                itemBinding.dateTv.hide()
            }
        }

        override fun setData(t: RecentGeneratedReportModel) {

            //Report Title
            itemBinding.reportTitleText.text = t.reportName

            //Date Range
            bindDateRange(t.dateRange)

            // With no requested date, the labels are cleared, because views are recycled and would
            // otherwise keep a previously bound item's text.
            t.requestedDate?.let {
                itemBinding.requestedTitleText.text =
                    String.format(
                        getAppString(R.string.str_s_colon),
                        getAppString(R.string.requested_on)
                    )
                itemBinding.requestedDateText.text =
                    DateFormatterConstants.dateFormat().format(Date(it.secondsToMillis()))
            } ?: run {
                itemBinding.requestedTitleText.text = ""
                itemBinding.requestedDateText.text = ""
            }
        }
    }

    internal inner class AlreadyGeneratedViewHolder(
        private val itemBinding: ReportGeneratedItemBinding
    ) : BaseViewHolder<RecentGeneratedReportModel>(itemBinding.root) {

        override fun setListeners() = Unit


        /**
         * Reset on every bind because showSelectedState swaps in a bordered drawable, which a
         * reused holder would otherwise keep for an unselected item.
         */
        private fun setCardBackground() {
            itemBinding.cardView.background =
                ContextCompat.getDrawable(itemBinding.root.context, R.drawable.bg_white_rounded_16)
        }


        /**
         * The listener is attached again on each bind. At tap time it reads the item at
         * bindingAdapterPosition, not the bound t. If that position is outside the list (for
         * example -1 after removal), getOrNull returns null and no menu opens.
         */
        private fun setupDownloadMenu() {
            itemBinding.downloadIv.setOnClickListener {
                selectedReport = getItems().getOrNull(bindingAdapterPosition) ?: return@setOnClickListener

                powerMenu.apply {
                    // Clearing first stops repeated openings from stacking up copies of the three
                    // entries.
                    clearItems()
                    addItemList(
                        listOf(
                            pdfItem,
                            csvItem,
                            xlsxItem
                        )
                    )
                    // Asks the menu list to measure again after its items were replaced, before
                    // the popup is anchored under the card.
                    menuListView.requestLayout()
                    showAsDropDown(itemBinding.cardView)
                }
            }
        }

        /**
         * Runs each time a selected row is bound. It plays the wobble animation, replaces the
         * background with a layered drawable whose border layer gets the primary tint, and shows
         * the tick.
         */
        private fun showSelectedState() {
            itemBinding.cardView.startAnimation(
                AnimationUtils.loadAnimation(
                    itemBinding.root.context,
                    R.anim.wobble_animation
                )
            )

            itemBinding.cardView.background =
                (ContextCompat.getDrawable(itemBinding.root.context, R.drawable.bg_white_border_color_primary_01_16dp) as LayerDrawable).apply {

                    findDrawableByLayerId(R.id.border_item).applyPrimaryTint()

                }
            itemBinding.tickIv.show()
        }

        private fun bindDateRange(dateRange: GeneratedReportDateRange?) {

            dateRange?.let {
                itemBinding.dateRangeTitleTv.show()
                itemBinding.dateRangeTitleTv.text =
                    String.format(
                        getAppString(R.string.str_s_colon),
                        getAppString(R.string.date_range)
                    )

                val startDate = it.startDate
                val endDate = it.endDate
                // If either end date is missing, the title is still shown but the date text is
                // hidden, so it does not keep a recycled value.
                if (startDate != null && endDate != null) {
                    bindReportDates(
                        DateFormatterConstants.rangeFormat().format(Date(startDate.secondsToMillis())),
                        DateFormatterConstants.rangeFormat().format(Date(endDate.secondsToMillis())),
                        itemBinding.root.context,
                        itemBinding.dateTv,
                        R.color.grey_02
                    )
                } else {
                    itemBinding.dateTv.hide()
                }
            } ?: run {
                itemBinding.dateRangeTitleTv.hide()
                itemBinding.dateTv.hide()
            }
        }

        /**
         * Only sets the two texts when a generation date is present.
         */
        private fun bindGeneratedDate(generatedDate: Long?) {
            generatedDate?.let {
                itemBinding.generatedTitleTv.text =
                    String.format(
                        getAppString(R.string.str_s_colon),
                        getAppString(R.string.generated_on)
                    )
                itemBinding.generatedDateTv.text =
                    DateFormatterConstants.dateFormat().format(Date(generatedDate.secondsToMillis()))
            }
        }

        /**
         * The tick is hidden and the plain background restored before the selection check, so the
         * highlight is drawn only for ids in generatedReportIds.
         */
        override fun setData(t: RecentGeneratedReportModel) {
            //Report Title
            itemBinding.reportTitleTv.text = t.reportName

            //Date Range
            bindDateRange(t.dateRange)

            //Tick icon
            itemBinding.tickIv.hide()

            //Generation date
            bindGeneratedDate(t.generatedDate)

            //CardView background
            setCardBackground()

            //Download menu
            setupDownloadMenu()

            if (generatedReportIds.contains(t.id)) {
                showSelectedState()
            }

            // The type check uses t captured at bind time. The highlight is removed at the
            // holder's current position before the listener is told the report was opened.
            itemBinding.root.setOnClickListener {
                if (t.getReportGenerationType() == ReportGenerationType.ALREADY_GENERATED.value) {
                    deselectItem(bindingAdapterPosition)
                    generatedReportsNavigationListener.onReportOpened(t)
                }
            }

            itemBinding.shareIv.setOnClickListener {
                generatedReportsNavigationListener.onReportShared(t)
            }
            // A tap on the email icon is passed to onReportEmailed.
            itemBinding.emailIv.setOnClickListener {
                generatedReportsNavigationListener.onReportEmailed(t)
            }
        }
    }

    /**
     * Builds the text in three pieces: the start date through str_s_s, then the capitalised "to"
     * word coloured with colorId over its full length, then the end date through s_s_str. The view
     * is shown first because the callers hide it in their other branches. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps the colour from spreading to the text appended after it.
     */
    private fun bindReportDates(
        startDate: String,
        endDate: String,
        context: Context,
        dateTextView: LocoTextView,
        colorId: Int
    ) {
        dateTextView.show()
        dateTextView.text =
            context.getString(R.string.str_s_s, startDate)
        val to = context.getString(R.string.to_text).capitalizeFirst()
        dateTextView.append(SpannableString(to).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                0,
                to.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        dateTextView.append(context.getString(R.string.s_s_str, endDate))
    }

    /**
     * Closes the shared popup once a format is picked; showAsDropDown opens it from the download
     * icon.
     */
    fun dismissPowerMenu() {
        powerMenu.dismiss()
    }
}
