/*
 * Fills a RecyclerView with report summary cards, one per ReportCardData, each showing a title, a
 * main value, an optional hint and a period label. The adapter keeps its items in the base class's
 * mConfigList and creates one ReportCardViewHolder per inflated MiCardBinding. onBindViewHolder
 * hands each item to setData, which picks labels and values by cardType. Tapping a card stamps the
 * adapter's current vehicleId onto the bound item and posts a PassbookErrorException keyed
 * "open_vehicle_report_activity" on the default EventBus, so whichever subscriber listens there
 * decides what happens next.
 */
package app.reports.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.reports.model.ReportCardData
import app.binding.MiCardBinding
import passbook.exception.PassbookErrorException
import app.ui.tint.hide
import app.ui.tint.toUpperLocale
import app.helpers.TextFormatter
import org.greenrobot.eventbus.EventBus
import app.viewholder.BaseViewHolder

/**
 * vehicleId is a var that is read only when a card is tapped, so changing it later affects every
 * later tap, including taps on cards that were already bound.
 */
class ReportCardAdapter(
    private val context: Context,
    reportCardDataList: List<ReportCardData>,
    var vehicleId : Long
) : BaseRecyclerAdapter<ReportCardAdapter.ReportCardViewHolder, ReportCardData>() {

    init {
        // getItemCount and onBindViewHolder both read mConfigList, so it is filled here before the
        // RecyclerView can ask for any item.
        mConfigList = reportCardDataList
    }

    override fun onBindViewHolder(
        holder: ReportCardViewHolder,
        position: Int
    ) {
        // The RecyclerView only passes positions from 0 to getItemCount() minus one, so this
        // lookup stays within the list.
        val reportCardData = mConfigList[position]
        holder.setData(reportCardData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReportCardViewHolder {
        // attachToParent is false because the RecyclerView adds the item view to its parent
        // itself.
        val binding : MiCardBinding = MiCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReportCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }

    inner class ReportCardViewHolder(private val itemBinding: MiCardBinding): BaseViewHolder<ReportCardData>(itemBinding.root){

        /**
         * This is null until the first setData. It is replaced on every rebind, so a recycled
         * holder always refers to the item it currently shows.
         */
        private var reportCardData : ReportCardData? = null
        init {
            // The listener is attached once per holder, not on every bind. It works for reused
            // holders because onItemClick reads reportCardData at tap time.
            bindClickListener()
        }

        private fun bindClickListener()
        {
            itemBinding.cardView.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view : View){
            // This writes into the item object from the adapter's list, so the stamped vehicleId
            // stays on that item. If the card is tapped before any setData, the assignment is
            // skipped and the event is still posted with a null payload.
            reportCardData?.vehicleId = vehicleId
            EventBus.getDefault().post(
                PassbookErrorException("open_vehicle_report_activity", reportCardData)
            )
        }
        
        /**
         * Click wiring already happens in init through bindClickListener, so this base-class hook
         * has no body.
         */
        override fun setListeners() {

        }

        override fun setData(
            data: ReportCardData
        ) {
            reportCardData = data
            var titleText: String
            // Each branch sets the title, the main value and the duration text, and either hides
            // or sets the hint. This matters because holders are recycled and would otherwise keep
            // texts from the previous card type.
            when(data.cardType){
                ReportCardData.SPEED_DISTANCE_REPORT -> {
                    titleText = context.getString(R.string.avg_speed).toUpperLocale()
                    // If the inner data, the speed value or its formatted text is missing, the
                    // card shows the no-data hyphen string instead.
                    val avgSpeedText =
                        data.reportCardInnerData?.avgSpeedWithUnit?.valueUptoOneDecimalWithUnit
                            ?: context.getString(R.string.hyphen_no_data)
                    val durationText = context.getString(R.string.in_last_thirty)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = avgSpeedText
                        // The hint is hidden here because a recycled holder may have shown it
                        // while bound to an hourly card.
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.HOURLY_REPORT -> {
                    titleText = context.getString(R.string.hourly_caps)
                    val distanceText =
                        data.reportCardInnerData?.distanceWithUnit?.valueUptoOneDecimalWithUnit
                            ?: context.getString(R.string.hyphen_no_data)
                    // max_speed_running is used as a format pattern with a single argument, the
                    // max speed text, or the no-data hyphen string when that value is missing.
                    val maxSpeedText =
                        String.format(
                            context.getString(R.string.max_speed_running),
                            data.reportCardInnerData?.maxSpeedWithUnit?.valueUptoOneDecimalWithUnit
                                ?: context.getString(R.string.hyphen_no_data)
                        )
                    val durationText = context.getString(R.string.in_last_one)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = distanceText
                        hintValue.text = maxSpeedText
                        // The visibility is set explicitly because every other branch hides the
                        // hint, and this holder may come from one of them.
                        hintValue.visibility = View.VISIBLE
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.STOPPAGE_REPORT -> {
                    titleText = context.getString(R.string.stoppage_caps)
                    // A null stoppages value becomes 0.0 before formatting, so a missing value is
                    // shown as a formatted zero followed by the hours string rather than as a
                    // no-data marker.
                    val stoppagesText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.stoppages ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_24)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = stoppagesText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.TRIP_REPORT -> {
                    titleText = context.getString(R.string.passbook_movements).toUpperLocale()
                    val stoppagesText =
                        TextFormatter.formatDistance(data.reportCardInnerData?.trips?.toDouble() ?: 0.toDouble())
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = stoppagesText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.FUEL_REPORT -> {
                    titleText = context.getString(R.string.fuel_text).toUpperLocale()
                    // The fuel value is followed by a space and a percent sign. For example, a
                    // null fuel value is shown as the formatted 0.0 plus " %".
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.fuel ?: 0.toDouble())} %"
                    val durationText = context.getString(R.string.today)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.IGNITION_REPORT -> {
                    titleText = context.getString(R.string.ignition).toUpperLocale()
                    // As with the other hour-based cards, a null ignition value shows as the
                    // formatted 0.0 followed by the hours string.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.ignition ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.TEMPERATURE_REPORT -> {
                    titleText = context.getString(R.string.temp_text).toUpperLocale()
                    // Unlike the hour and percent cards, the °C unit is appended with no space
                    // between it and the number.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.temperature ?: 0.toDouble())}°C"
                    val durationText = context.getString(R.string.today)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.COMPRESSOR_REPORT -> {
                    titleText = context.getString(R.string.compr_text).toUpperLocale()
                    // A null compressor value is replaced by 0.0, then formatted and followed by
                    // the hours string.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.compressor ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.AC_REPORT -> {
                    titleText = context.getString(R.string.ac_caps)
                    // This title is not passed through toUpperLocale, so it is shown exactly as
                    // the ac_caps resource defines it.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.ac ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.DOOR_REPORT -> {
                    titleText = context.getString(R.string.door_text).toUpperLocale()
                    // A null door value is replaced by 0.0, then formatted and followed by the
                    // hours string.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.door ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.DRUM_REPORT -> {
                    titleText = context.getString(R.string.drum_text).toUpperLocale()
                    // A null drum value is replaced by 0.0, then formatted and followed by the
                    // hours string.
                    val valueText =
                        "${TextFormatter.formatDistance(data.reportCardInnerData?.drum ?: 0.toDouble())} ${
                            context.getString(R.string.hours)
                        }"
                    val durationText = context.getString(R.string.in_last_7)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                ReportCardData.OBD_FUEL_REPORT -> {
                    titleText = context.getString(R.string.obd_fuel_logs).toUpperLocale()
                    // Both null and the empty string fall back to the no-data hyphen, so an empty
                    // lanriVoValueWithUnit never leaves the value view blank.
                    val valueText =
                        (data.reportCardInnerData?.lanriVoValueWithUnit?.let { if(it.isEmpty()) null else it } ?: context.getString(R.string.hyphen_no_data))
                    // For this card the duration view shows a current fuel level label rather than
                    // a time period.
                    val durationText =  context.getString(R.string.current_fuel_level)
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = valueText
                        hintValue.hide()
                        this.durationText.text = durationText
                    }
                }
                else -> {
                    // Unknown card types show empty texts, hint included
                    titleText = ""
                    itemBinding.apply {
                        this.titleText.text = titleText
                        titleValueText.text = ""
                        hintValue.text = ""
                        durationText.text = ""
                    }
                }
            }
        }

    }
}
