/*
 * Drives a weekly schedule editor in which the user picks working days and gives each day one or
 * more time ranges, or turns on one shared set of ranges for every day. The state lives in
 * dayTimeRanges, a map from day label to a list of startTime/endTime maps, and in selectedDays.
 * Views are rebuilt from that state by refreshViews, which fills selectedDays, renders the day
 * rows and binds the checkbox. Ranges flow back from the views through getTimeRanges or
 * collectTimeRanges, which turn display-format text into stored format. Every validation outcome
 * is reported through callBackForValidation, and all-days mode is mirrored into the listener's
 * isRequired and selectedUsers.
 */
package com.ixlevio.alertsAndSubscriptions.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import app.binding.DayWiseTimeRangeBinding
import app.binding.ItemDaySelectionBinding
import app.binding.MultipleTimeRangeSelectionBinding
import app.ui.tint.capitalizeFirst
import app.ui.tint.hide
import app.ui.tint.show
import extensions.showIf
import alerts.viewmodel.CreateSubscriptionNavViewModel
import alerts.viewmodel.FilterInputHelper
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.DayWiseTimeRangeModel
import com.ixlevio.alertsAndSubscriptions.model.LabelAndValueModel
import com.ixlevio.alertsAndSubscriptions.model.TimeRange
import com.ixlevio.common.newWidgets.LocoCheckBox
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.newWidgets.LocoTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import format.DateFormats
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Registers as a lifecycle observer but overrides no callbacks. It builds its views as soon as it
 * is constructed, from savedData or from the listener's saved shared ranges.
 */
class DayWiseTimeRangeViewController(
    private val dayWiseTimeRangeItemBinding: DayWiseTimeRangeBinding,
    private val savedData: Any?,
    private val fragmentManager: FragmentManager,
    private val listener: CreateSubscriptionNavViewModel?,
    private val callBackForValidation: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private val context: Context = dayWiseTimeRangeItemBinding.root.context

    /**
     * True while the single "All days" row replaces the per-day rows. renderSavedRanges and
     * getTimeRanges choose their path by this flag.
     */
    private var allDaysEnabled = false

    /**
     * Day labels whose chips show as selected. Entries come from chip or row tags, so they are
     * nullable. updateDayTagStyle toggles entries, and populateSelectedDays appends the keys of
     * dayTimeRanges.
     */
    private val selectedDays = mutableListOf<String?>()

    /**
     * Defaults are in stored format, because createTimeRangeRow converts them with formatTo12Hour,
     * which parses with storedTimeFormat.
     */
    private val defaultStartTime = "09:00"
    private val defaultEndTime = "17:00"

    /**
     * The list order defines the weekday index that indexOfDay returns (monday 0 to sunday 6), and
     * that index keeps day rows sorted. Each label is the map key and view tag, and each value is
     * the one-letter chip text.
     */
    private val dayModels = listOf(
        LabelAndValueModel("monday", "M"),
        LabelAndValueModel("tuesday", "T"),
        LabelAndValueModel("wednesday", "W"),
        LabelAndValueModel("thursday", "T"),
        LabelAndValueModel("friday", "F"),
        LabelAndValueModel("saturday", "S"),
        LabelAndValueModel("sunday", "S")
    )

    /**
     * This one map instance is placed in every default list made with
     * arrayListOf(defaultTimeRange), so those lists share it.
     */
    private val defaultTimeRange = hashMapOf(
        "startTime" to defaultStartTime,
        "endTime" to defaultEndTime
    )

    /**
     * Upper limit on time-range rows inside a single day row, enforced in onAddRowClick.
     */
    private val maxRowCount = 12

    /**
     * Null until loadInitialData runs. After that, each key is a day label and its value holds
     * that day's ranges in stored format.
     */
    private var dayTimeRanges: HashMap<String, ArrayList<HashMap<String, String>>>? = null
    /**
     * The ranges shared by every day in all-days mode. They are restored from
     * listener.selectedUsers and refreshed by collectTimeRanges.
     */
    private var savedTimeRanges: ArrayList<HashMap<String, String>>? = null

    init {
        // The listener's isRequired flag is what getTimeRanges writes back to record all-days
        // mode, so reading it here restores that mode.
        if (listener != null && listener.isRequired) {
            allDaysEnabled = true
            savedTimeRanges = listener.selectedUsers
            dayWiseTimeRangeItemBinding.sameTimeForAllCheckbox.isSelected = true
        }
        // The flag is false here so that loadInitialData reads savedData, or creates the Monday
        // default, instead of keeping current state.
        initialiseAllData(false)
    }

    /**
     * The checkbox's isSelected acts as the on/off state; isChecked is only synced from it in
     * setupAllDaysCheckbox. Turning the mode off spreads the shared ranges to all seven days.
     * Turning it on copies the first shown day's ranges to every day.
     */
    private fun onAllDaysClick(allDaysCheckBox: LocoCheckBox, view: View) {
        allDaysCheckBox.isSelected = !allDaysCheckBox.isSelected
        if (!allDaysCheckBox.isSelected) {
            // "All days" checkbox is off; go back to per-day time ranges
            collectTimeRanges()
            // The views and selection are cleared before dayTimeRanges is refilled, so
            // refreshViews can rebuild seven rows and a fresh selection.
            dayWiseTimeRangeItemBinding.dayLayoutLl.removeAllViews()
            dayTimeRanges?.clear()
            selectedDays.clear()
            dayWiseTimeRangeItemBinding.workingDaysTagsLayout.removeAllViews()
            // Populate the HashMap with Mon to Sun for each day
            dayModels.forEach { model ->
                model.label?.let {
                    // Every day gets the same list instance. For example, if the all-days row held
                    // 08:00–12:00, each of monday to sunday now maps to that one list.
                    dayTimeRanges?.put(
                        it,
                        savedTimeRanges ?: arrayListOf(defaultTimeRange)
                    )
                }

            }
        } else {
            // "All days" checkbox is on; use the first shown day's ranges for every day
            dayWiseTimeRangeItemBinding.dayLayoutLl.children.firstOrNull()?.tag?.toString()?.let { lastDay ->
                savedTimeRanges = getTimeRanges()?.get(lastDay)
                // getTimeRanges was called above while allDaysEnabled was still false, so it read
                // the per-day rows. That is why allDaysEnabled is assigned only after this block.
                // If no row exists, the first child's tag is null and nothing here runs.
                dayTimeRanges?.clear()
                dayWiseTimeRangeItemBinding.dayLayoutLl.removeAllViews()
                dayModels.forEach { model ->
                    model.label?.let { label ->
                        savedTimeRanges?.let { dayTimeRanges?.put(label, it) }
                    }

                }
            }

        }
        // The mode flag is set before the rebuild, because renderSavedRanges branches on it.
        allDaysEnabled = allDaysCheckBox.isSelected
        // Passing true keeps the dayTimeRanges just built instead of reloading savedData.
        initialiseAllData(true)
    }

    /**
     * Appends every key of dayTimeRanges, so each day present in the map renders as a selected
     * chip.
     */
    private fun populateSelectedDays() {
        selectedDays.addAll(dayTimeRanges?.keys?.toMutableList() ?: mutableListOf())
    }

    private fun initialiseAllData(didOverrideData: Boolean) {
        // The rebuild is launched on the main dispatcher rather than run inline, so in the
        // constructor it takes effect after init returns. Rows are built first and chips second,
        // because chip styling reads selectedDays.
        val scope = CoroutineScope(Dispatchers.Main)
        // Build the views on the main thread
        scope.launch {
            loadInitialData(didOverrideData)
            renderDayTags(dayModels)

        }
    }

    /**
     * Reads the hour of day as 0–23 in the default time zone. For example, 09:30 gives 9, which
     * counts as AM, and 17:00 gives 17, which does not.
     */
    private fun isAmTime(time: Date): Boolean {
        val hours = SimpleDateFormat("HH").format(time).toInt()
        return (hours in 0..11)
    }

    private fun setTimeClickListener(view: LocoDropDown, validationCallback: () -> Unit) {
        view.setOnClickListener { onTimeFieldClick(view, validationCallback, it) }
    }

    /**
     * Opens a picker that writes into the drop-down's edit text in display format, then runs
     * validationCallback through ActionInvoker.
     */
    private fun onTimeFieldClick(view: LocoDropDown, validationCallback: () -> Unit, it: View) {
        FilterInputHelper.showTimePicker(
            view.editTextView,
            fragmentManager,
            DateFormats.displayTimeFormat(),
            ActionInvoker(validationCallback)
        )
    }

    private fun setDayTagClickListener(itemDayTagView: LocoTextView) {
        itemDayTagView.setOnClickListener {
            onDayTagClick(itemDayTagView, itemDayTagView, it)
        }
    }

    /**
     * In all-days mode, a tap leaves that mode and deselects the tapped day. Otherwise it adds or
     * removes that day's row. In both cases the chip style toggles and the validity is reported
     * again.
     */
    private fun onDayTagClick(itemDayTagView: LocoTextView, tagView: LocoTextView, view: View) {
        // startTime holds the chip's tag, which is the day label set in bindDayTag, not a time.
        val startTime = itemDayTagView.tag.toString()
        if (!clearAllDaysMode(startTime, tagView, view)) {
            addDayRowAt(tagView, view)
        }
        // After clearAllDaysMode this second toggle removes the tapped day again, because
        // clearAllDaysMode already added it to selectedDays.
        updateDayTagStyle(tagView, view)
        dayWiseTimeRangeItemBinding.timeSelectionGroup.showIf(selectedDays.isNotEmpty())
        dayWiseTimeRangeItemBinding.workingDaysErrorTv.showIf(!selectedDays.isNotEmpty())
        // The form counts as valid only when at least one day is selected and no day row shows its
        // error text.
        callBackForValidation(selectedDays.isNotEmpty() && !hasInvalidDayRow())
    }

    /**
     * The tag set here is the label that onDayTagClick, updateDayTagStyle and addDayRowAt use to
     * identify the day.
     */
    private fun bindDayTag(itemDayTagView: LocoTextView, model: LabelAndValueModel?) {
        // Set the day text
        itemDayTagView.text = model?.value
        // Set the day background and text color based on selection
        itemDayTagView.background = if (model?.label in selectedDays) {
            ContextCompat.getDrawable(itemDayTagView.context, R.drawable.bg_primary06_border_primary01_rounded_04dp)
        } else {
            ContextCompat.getDrawable(itemDayTagView.context, R.drawable.border_grey04_rounded_04dp)
        }
        itemDayTagView.setTextColor(
            ContextCompat.getColor(
                itemDayTagView.context,
                if (model?.label in selectedDays) {
                    R.color.primary_01
                } else {
                    R.color.grey_03
                }
            )
        )
        itemDayTagView.tag = model?.label
    }

    /**
     * When didOverrideData is false, savedData is round-tripped through Gson into a plain HashMap.
     * When there is no saved data and the map doesn't hold all seven days (it is null at first),
     * it falls back to monday only, 09:00–17:00.
     */
    private fun loadInitialData(didOverrideData: Boolean) {
        // Use saved data or create default if fresh
        if (!didOverrideData) {
            if (savedData != null)
                dayTimeRanges = Gson().let {
                    it.fromJson(it.toJson(savedData), HashMap::class.java)
                            as? HashMap<String, ArrayList<HashMap<String, String>>>
                }
            else if (dayTimeRanges?.size != dayModels.size) {
                dayTimeRanges = HashMap()
                dayTimeRanges?.put("monday", arrayListOf(defaultTimeRange))
            }
        }
        refreshViews()
    }

    /**
     * Rebuilds all seven chips from scratch. Each chip is styled by whether its label is in
     * selectedDays at this moment.
     */
    private fun renderDayTags(dayModels: List<LabelAndValueModel>?) {
        // Generate days dynamically
        dayWiseTimeRangeItemBinding.workingDaysTagsLayout.removeAllViews()
        dayModels?.forEach { model ->
            val itemDayTagView = LocoTextView(context)
            itemDayTagView.apply {
                setPaddingRelative(
                    resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                    resources.getDimension(R.dimen.dimen_04_dp).toInt(),
                    resources.getDimension(R.dimen.dimen_16_dp).toInt(),
                    resources.getDimension(R.dimen.dimen_04_dp).toInt()
                )
                TextViewCompat.setTextAppearance(this, R.style.SubTextSemiBold14sp5sp)
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The 36dp dimension is the minimum width for the day chip's flexbox layout params.
                layoutParams.setMinWidth(resources.getDimension(R.dimen.dimen_36_dp).toInt())
                // Arguments are left, top, right, bottom, so each chip gets 8dp above it and 8dp
                // to its right in the flex layout.
                layoutParams.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.dimen_00_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_08_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_08_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_00_dp)
                )
                this.layoutParams = layoutParams
            }
            bindDayTag(itemDayTagView, model)
            // Handle day selection
            setDayTagClickListener(itemDayTagView)
            dayWiseTimeRangeItemBinding.workingDaysTagsLayout.addView(itemDayTagView)
        }
    }

    /**
     * The order is fixed: selectedDays must be filled before rows and chips are drawn.
     * setupAllDaysCheckbox re-syncs the checkbox after each rebuild.
     */
    private fun refreshViews() {
        populateSelectedDays()
        renderSavedRanges()
        setupAllDaysCheckbox()
    }

    /**
     * Returns true when all-days mode was on and has been turned off, so the caller skips
     * addDayRowAt. The checkbox's isSelected is cleared on every tap, whichever mode is active.
     */
    private fun clearAllDaysMode(
        startTime: String,
        itemDayTagView: LocoTextView,
        view: View
    ): Boolean {
        dayWiseTimeRangeItemBinding.sameTimeForAllCheckbox.isSelected = false
        if (allDaysEnabled) {
            // Before the rows are removed, the shared ranges are read from the all-days row into
            // savedTimeRanges.
            collectTimeRanges()
            allDaysEnabled = false
            dayWiseTimeRangeItemBinding.dayLayoutLl.removeAllViews()
            dayTimeRanges?.clear()
            selectedDays.clear()
            // Every day except the tapped one gets the shared ranges. For example, tapping
            // wednesday leaves six rows, monday, tuesday and thursday to sunday.
            dayModels.forEach { model ->
                if (startTime != (model.label ?: ""))
                    model.label?.let {

                        dayTimeRanges?.put(
                            it,
                            savedTimeRanges ?: arrayListOf(defaultTimeRange)
                        )

                    }
            }


            // selectedDays was cleared just above, so this call adds the tapped day and marks the
            // chip selected. The caller's next updateDayTagStyle then toggles the chip back off.
            updateDayTagStyle(itemDayTagView, view)
            refreshViews()
            return true
        } else
            return false
    }

    /**
     * Toggles both the chip style and membership in selectedDays, keyed by the clicked view's tag.
     */
    private fun updateDayTagStyle(itemDayTagView: LocoTextView, view: View) {
        if (view.tag in selectedDays) {
            itemDayTagView.setTextColor(ContextCompat.getColor(itemDayTagView.context, R.color.grey_03))
            itemDayTagView.background =
                ContextCompat.getDrawable(itemDayTagView.context, R.drawable.border_grey04_rounded_04dp)
            selectedDays.remove(view.tag)
        } else {
            itemDayTagView.setTextColor(ContextCompat.getColor(itemDayTagView.context, R.color.primary_01))
            itemDayTagView.background =
                ContextCompat.getDrawable(itemDayTagView.context, R.drawable.bg_primary06_border_primary01_rounded_04dp)
            selectedDays.add(view.tag?.toString())
        }
    }

    /**
     * Checks each time row of one day row in order. An empty start or end stops the check and
     * shows the empty-range error. A range is accepted when start is before end, and it is not a
     * PM start paired with an AM end. Accepted pairs then go to the overlap check. The callback
     * may be called several times per run, and the last call sets the state.
     */
    private fun validateTimeRanges(itemDaySelectionItemBinding: ItemDaySelectionBinding) {
        val timePairs = ArrayList<Pair<Date, Date>>()
        for (row in itemDaySelectionItemBinding.timeRangeLayout.children) {
            val startText = row.findViewById<LocoDropDown>(R.id.time_range_start_dd).editTextView.text?.toString()
            val endText = row.findViewById<LocoDropDown>(R.id.time_range_end_dd).editTextView.text?.toString()

            if (startText.isNullOrBlank() || endText.isNullOrBlank()) {
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.show()
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.text = context.getString(R.string.empty_single_time_range_error)
                callBackForValidation(false)
                return // Stop further validation
            } else {
                callBackForValidation(true)
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.hide()
            }

            if (startText.isNullOrEmpty() || endText.isNullOrEmpty()) continue

            // Times parsed from time-only text compare on the same base day. For example,
            // 09:00–17:00 passes, and 17:00–09:00 fails start < end.
            val startTime = DateFormats.displayTimeFormat().parse(startText)
            val endTime = DateFormats.displayTimeFormat().parse(endText)

            if (startTime == null || endTime == null) continue // Skip invalid time formats

            if (startTime < endTime && (isAmTime(startTime) || !isAmTime(endTime))) {
                callBackForValidation(true)
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.hide()
                timePairs.add(Pair(startTime, endTime))
            } else {
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.show()
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.text = context.getString(R.string.empty_single_time_range_error)
                callBackForValidation(false)
                return
            }
        }

        // This is reached only when every row passed, so an overlap error replaces the per-row
        // result.
        validateTimePairs(timePairs, itemDaySelectionItemBinding)
    }

    // Inserts the tapped day's row in weekday order, or removes it when already shown
    private fun addDayRowAt(locoTextView: LocoTextView, view: View?) {
        // With no rows yet, the tapped day becomes the only row at index 0.
        if (getDayRowCount() == 0) {
            createDayRow(
                locoTextView.context,
                0,
                view?.tag as? String,
                arrayListOf(defaultTimeRange)
            )
            return
        }
        // Walks rows that are already in weekday order. The tapped day goes before the first row
        // with a higher index, replaces nothing if a row with an equal index exists (that row is
        // removed), or is appended after the last row. For example, with rows [monday, thursday],
        // tapping tuesday (1) inserts at 1, and tapping thursday removes its row.
        var insertIndex = 0
        for (dayRow in dayWiseTimeRangeItemBinding.dayLayoutLl.children) {
            val selectedPos = indexOfDay(view?.tag?.toString())
            val rowPos = indexOfDay(dayRow.tag?.toString())
            if (selectedPos <= rowPos) {
                if (selectedPos < rowPos) {
                    createDayRow(
                        locoTextView.context,
                        insertIndex,
                        view?.tag as? String,
                        arrayListOf(defaultTimeRange)
                    )
                } else {
                    dayWiseTimeRangeItemBinding.dayLayoutLl.removeView(dayRow)
                }
                break
            }
            // After the last existing row has been passed, insertIndex equals the row count, so
            // the new row is appended.
            insertIndex++
            if (insertIndex >= getDayRowCount()) {
                createDayRow(
                    locoTextView.context,
                    insertIndex,
                    view?.tag as? String,
                    arrayListOf(defaultTimeRange)
                )
                break
            }
        }
    }

    /**
     * Inflates one day row and inserts it at insertTagIndex. It validates the row at once so its
     * error text reflects the loaded ranges.
     */
    private fun createDayRow(
        context: Context,
        insertTagIndex: Int,
        dayName: String?,
        timeRanges: ArrayList<HashMap<String, String>>?
    ) {
        val itemBinding = ItemDaySelectionBinding.inflate(LayoutInflater.from(context))
        // The root tag carries the day label. getTimeRanges uses it as the map key, and
        // addDayRowAt and renderSavedRanges use it to keep weekday order.
        itemBinding.root.tag = dayName
        itemBinding.dayValueText.text = dayName?.capitalizeFirst()
        // A day with no ranges still gets one empty time row to fill in.
        if (timeRanges.isNullOrEmpty()) {
            itemBinding.timeRangeLayout.addView(createTimeRangeRow(itemBinding, null, null))

        } else {
            for (i in timeRanges.indices) {
                itemBinding.timeRangeLayout.addView(
                    createTimeRangeRow(
                        itemBinding,
                        DayWiseTimeRangeModel.getTimeRangeFromHashMap(timeRanges[i]),
                        timeRanges.size
                    )
                )
            }
        }
        // Add the row to the container
        dayWiseTimeRangeItemBinding.dayLayoutLl.addView(itemBinding.root, insertTagIndex)
        validateTimeRanges(itemBinding)
    }


    /**
     * Same as createDayRow, but the root has no tag and the row always goes to index 0.
     * collectTimeRanges reads the ranges from that first child.
     */
    private fun createAllDaysRow(timeRanges: ArrayList<HashMap<String, String>>?) {
        val itemBinding = ItemDaySelectionBinding.inflate(LayoutInflater.from(context))
        itemBinding.dayValueText.text = context.getString(R.string.all_days)
        if (timeRanges.isNullOrEmpty()) {
            itemBinding.timeRangeLayout.addView(createTimeRangeRow(itemBinding, null, null))
        } else {
            for (i in timeRanges.indices) {
                itemBinding.timeRangeLayout.addView(
                    createTimeRangeRow(
                        itemBinding,
                        DayWiseTimeRangeModel.getTimeRangeFromHashMap(timeRanges[i]),
                        timeRanges.size
                    )
                )
            }
        }
        dayWiseTimeRangeItemBinding.dayLayoutLl.addView(itemBinding.root, 0)
        validateTimeRanges(itemBinding)
    }

    /**
     * Sorts the pairs with TimeRangeComparator, then flags a conflict when a pair starts before
     * the previous pair ends. For example, 09:00–12:00 then 11:00–13:00 is invalid, while
     * 09:00–12:00 then 12:00–13:00 is allowed because the comparison is strict. An empty list
     * leaves the current state unchanged.
     */
    private fun validateTimePairs(
        timePairList: ArrayList<Pair<Date, Date>>,
        itemDaySelectionItemBinding: ItemDaySelectionBinding
    ) {
        if (timePairList.isNotEmpty()) {
            if (timePairList.size > 1)
                timePairList.sortWith(TimeRangeComparator())
            var isInvalid = false
            for (index in 1 until timePairList.size) {
                val currentPair = timePairList[index]
                val previousPair = timePairList[index - 1]

                // Compare current start time with the previous end time
                if (currentPair.first < previousPair.second) {
                    isInvalid = true
                }
            }
            if (isInvalid) {
                callBackForValidation(false)
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.show()
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.text =
                    context.getString(R.string.time_range_invalid_selection_error)
            } else {
                callBackForValidation(true)
                itemDaySelectionItemBinding.timeRangeInvalidErrorText.hide()
            }
        }
    }

    /**
     * Reads only the first row, expected to be the all-days row, and converts each time row to
     * stored format. It then stores that one list under every day label, in listener.selectedUsers
     * and in savedTimeRanges.
     */
    private fun collectTimeRanges(): HashMap<String, ArrayList<HashMap<String, String>>>? {
        val timeRanges = ArrayList<HashMap<String, String>>()
        dayTimeRanges?.clear()
        dayWiseTimeRangeItemBinding.dayLayoutLl.children.firstOrNull()?.let { daySelectionView ->
            val timeLinearLayout =
                daySelectionView.findViewById<LinearLayoutCompat>(R.id.time_range_ll)
            // Collect time ranges into a list
            timeLinearLayout.children.forEach { timeContainer ->
                val startDropDown =
                    timeContainer.findViewById<LocoDropDown>(R.id.time_range_start_dd)
                val endDropDown =
                    timeContainer.findViewById<LocoDropDown>(R.id.time_range_end_dd)
                val startTime = startDropDown.editTextView.text?.toString()
                val endTime = endDropDown.editTextView.text?.toString()
                if (startTime != null && endTime != null) {
                    timeRanges.add(
                        hashMapOf(
                            "startTime" to formatTo24Hour(startTime),
                            "endTime" to formatTo24Hour(endTime)
                        ) as HashMap<String, String>
                    )
                }
            }
        }
        // Update dayTimeRanges with the collected ranges for each day
        dayModels.forEach { daysItem ->
            daysItem.label?.let {
                // All seven keys share the same list instance, not copies.
                dayTimeRanges?.put(
                    it, timeRanges
                )
            }
        }
        listener?.selectedUsers = timeRanges
        savedTimeRanges = timeRanges
        return dayTimeRanges
    }

    /**
     * Counts day rows, or the single all-days row, in the container.
     */
    private fun getDayRowCount(): Int {
        return dayWiseTimeRangeItemBinding.dayLayoutLl.childCount
    }

    /**
     * Re-binds each row's existing view to read its error text, so validity comes from what
     * validation last displayed.
     */
    private fun hasInvalidDayRow(): Boolean {
        return dayWiseTimeRangeItemBinding.dayLayoutLl.children.any {
            ItemDaySelectionBinding.bind(it).timeRangeInvalidErrorText.visibility == View.VISIBLE
        }
    }

    /**
     * Returns -1 for null or unknown labels, such as the untagged all-days row.
     */
    private fun indexOfDay(day: String?): Int {
        return dayModels.indexOfFirst { day == it.label }
    }

    /**
     * Public read of the current schedule. It also writes the mode to listener.isRequired. In
     * per-day mode the map is rebuilt from the rows, keyed by row tag, and a row with no time rows
     * adds no key.
     */
    fun getTimeRanges(): HashMap<String, ArrayList<HashMap<String, String>>>? {
        listener?.isRequired = allDaysEnabled
        if (allDaysEnabled) {
            return collectTimeRanges()
        } else {
            dayTimeRanges?.clear()
            dayWiseTimeRangeItemBinding.dayLayoutLl.children.forEach { daySelectionView ->
                val timeLinearLayout =
                    daySelectionView.findViewById<LinearLayoutCompat>(R.id.time_range_ll)
                val timeRanges = ArrayList<HashMap<String, String>>()
                // Collect time ranges into a list
                timeLinearLayout.children.forEach { timeContainer ->
                    val startDropDown =
                        timeContainer.findViewById<LocoDropDown>(R.id.time_range_start_dd)
                    val endDropDown =
                        timeContainer.findViewById<LocoDropDown>(R.id.time_range_end_dd)
                    val startTime = startDropDown.editTextView.text?.toString()
                    val endTime = endDropDown.editTextView.text?.toString()
                    if (startTime != null && endTime != null) {
                        timeRanges.add(
                            hashMapOf(
                                "startTime" to formatTo24Hour(startTime),
                                "endTime" to formatTo24Hour(endTime)
                            ) as HashMap<String, String>
                        )
                        // The same list is put again for each time row, so the last put holds all
                        // ranges of that day.
                        dayTimeRanges?.put(
                            daySelectionView.tag.toString(),
                            timeRanges
                        )
                    }
                }
            }
            return dayTimeRanges
        }
    }

    /**
     * Builds one start/end row wired to re-validate its day row after a time is picked. When a
     * range is given, the texts are converted from stored to display format.
     */
    private fun createTimeRangeRow(
        itemDaySelectionItemBinding: ItemDaySelectionBinding,
        timeRange: TimeRange?,
        size: Int?
    ): View {
        val timeRangeRow =
            MultipleTimeRangeSelectionBinding.inflate(LayoutInflater.from(context))
        if (timeRange != null) {
            timeRangeRow.timeRangeStartDropDown.setText(formatTo12Hour(timeRange.startTime))
            timeRangeRow.timeRangeEndDropDown.setText(formatTo12Hour(timeRange.endTime))
            // The row isn't added yet, so childCount + 1 is its position. For example, with 3
            // ranges only the third row (childCount 2) shows the add button, and the first two
            // show remove. When timeRange is null, the buttons keep their layout defaults.
            timeRangeRow.addRowButton.showIf(size == itemDaySelectionItemBinding.timeRangeLayout.childCount + 1)
            timeRangeRow.removeRowButton.showIf(size != itemDaySelectionItemBinding.timeRangeLayout.childCount + 1)
        }
        setTimeClickListener(timeRangeRow.timeRangeStartDropDown) {
            validateTimeRanges(itemDaySelectionItemBinding)
        }
        setTimeClickListener(timeRangeRow.timeRangeEndDropDown) {
            validateTimeRanges(itemDaySelectionItemBinding)
        }
        // Add a new time range row
        timeRangeRow.addRowButton.setOnClickListener {
            onAddRowClick(
                itemDaySelectionItemBinding,
                timeRangeRow,
                it
            )
        }
        // Remove a time range row
        timeRangeRow.removeRowButton.setOnClickListener {
            onRemoveRowClick(
                itemDaySelectionItemBinding,
                timeRangeRow,
                it
            )
        }
        return timeRangeRow.root
    }

    /**
     * Below maxRowCount, this swaps the tapped row's add button for remove and appends an empty
     * row. The new row is validated only once a time is picked.
     */
    private fun onAddRowClick(
        itemDaySelectionItemBinding: ItemDaySelectionBinding,
        timeRangeRow: MultipleTimeRangeSelectionBinding,
        view: View
    ) {
        if (itemDaySelectionItemBinding.timeRangeLayout.childCount < maxRowCount) {
            view.hide()
            timeRangeRow.removeRowButton.show()
            itemDaySelectionItemBinding.timeRangeLayout.addView(
                createTimeRangeRow(
                    itemDaySelectionItemBinding,
                    null,
                    null
                )
            )
        }
    }

    private fun onRemoveRowClick(
        itemDaySelectionItemBinding: ItemDaySelectionBinding,
        timeRangeRow: MultipleTimeRangeSelectionBinding,
        view: View
    ) {
        // After removal the remaining rows are checked again, so a cleared overlap or empty-field
        // error disappears.
        itemDaySelectionItemBinding.timeRangeLayout.removeView(timeRangeRow.root)
        validateTimeRanges(itemDaySelectionItemBinding)

    }

    /**
     * Converts stored-format text to display format; blank input gives null.
     */
    private fun formatTo12Hour(time: String?): String? {
        if (time.isNullOrBlank()) return null
        return DateFormats.storedTimeFormat().parse(time)?.let { DateFormats.displayTimeFormat().format(it) }
    }

    /**
     * The inverse of formatTo12Hour; blank input gives null.
     */
    private fun formatTo24Hour(time: String?): String? {
        if (time.isNullOrBlank()) return null
        return DateFormats.displayTimeFormat().parse(time)?.let { DateFormats.storedTimeFormat().format(it) }
    }

    /**
     * All-days mode draws one shared row. Otherwise it iterates a copy of dayTimeRanges, whose
     * HashMap order is arbitrary, and inserts each day in weekday order. Each day's value is
     * round-tripped through Gson into an ArrayList.
     */
    private fun renderSavedRanges() {
        if (allDaysEnabled) {
            createAllDaysRow(savedTimeRanges)
        } else {
            dayTimeRanges?.let { HashMap(it) }?.forEach { prevDayItem ->
                val pos = indexOfDay(prevDayItem.key)
                if (getDayRowCount() == 0) {
                    createDayRow(
                        context,
                        0,
                        prevDayItem.key,
                        Gson().fromJson(
                            Gson().toJson(prevDayItem.value),
                            ArrayList::class.java
                        ) as? ArrayList<HashMap<String, String>>
                    )
                } else {
                    for ((i, row) in dayWiseTimeRangeItemBinding.dayLayoutLl.children.withIndex()) {
                        // A row with a higher weekday index marks the insert point. For example,
                        // with rows [monday, friday], wednesday (2) goes in before friday, at
                        // index 1.
                        if (pos < indexOfDay(row.tag?.toString())) {
                            createDayRow(
                                context,
                                i,
                                prevDayItem.key,
                                Gson().fromJson(
                                    Gson().toJson(prevDayItem.value),
                                    ArrayList::class.java
                                ) as? ArrayList<HashMap<String, String>>
                            )
                            break
                        } else if (i == getDayRowCount() - 1) {
                            // When no later day was found, the row is appended after the current
                            // last row.
                            createDayRow(
                                context,
                                getDayRowCount(),
                                prevDayItem.key,
                                Gson().fromJson(
                                    Gson().toJson(prevDayItem.value),
                                    ArrayList::class.java
                                ) as? ArrayList<HashMap<String, String>>
                            )
                            break
                        }
                    }
               }
            }
        }
    }

    private fun setupAllDaysCheckbox() {
        // Mirrors isSelected into isChecked after each rebuild, and rebinds the click to
        // onAllDaysClick.
        dayWiseTimeRangeItemBinding.sameTimeForAllCheckbox.let { checkBox ->
            checkBox.isChecked = checkBox.isSelected
            checkBox.setOnClickListener { onAllDaysClick(checkBox, it) }
        }
    }
}
