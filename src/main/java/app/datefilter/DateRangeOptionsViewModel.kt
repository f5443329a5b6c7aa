/*
 * Builds the date-range choices for a filter from an array of numeric keys. Each recognised key
 * maps to a localized label, a range fetched from the injected DateRangeProvider, and a fixed tag
 * string. The ViewModel injects itself from the app component during construction, so the provider
 * is set before createOptions can be called. Output order follows input order, and a repeated key
 * gives a repeated entry.
 */
package app.datefilter

import android.content.Context
import androidx.lifecycle.ViewModel
import app.daterange.DateRangeProvider
import app.daterange.DateRangeSelection
import app.di2.AppComponent
import com.ixlevio.R
import javax.inject.Inject

class DateRangeOptionsViewModel : ViewModel() {

    /**
     * Filled by the injection call in the init block; because it is lateinit, any read before that
     * call would throw.
     */
    @Inject
    lateinit var dateTimeFilterManager: DateRangeProvider

    init {
        AppComponent.getInstance().getAppComponent().injectDateRangeOptionsViewModel(this)
    }

    /**
     * Each range is fetched from the provider during this call, not later when the user picks an
     * option. Example: keys "1", "3", "99" give Today then Last 7 Days, while "99" matches no
     * branch and adds nothing.
     */
    fun createOptions(dateRanges: Array<CharSequence>, context: Context): List<DateRangeSelection> {
        val options = mutableListOf<DateRangeSelection>()

        // Each entry is a numeric key picking one predefined range; unknown keys are skipped.
        dateRanges.forEach { id ->
            val key = id.toString()
            when (key) {
                "0" -> {
                    // Arguments are passed positionally: the number, the localized label, the
                    // provider's range and the tag string. For most keys the number equals the
                    // key.
                    val selection = DateRangeSelection(
                        0,
                        context.getString(R.string.last_1_hour),
                        dateTimeFilterManager.getLastHourRange(),
                        "Last_1_Hour",
                    )
                    options.add(selection)
                }

                "1" -> {
                    val selection = DateRangeSelection(
                        1,
                        context.getString(R.string.today),
                        dateTimeFilterManager.getTodaySoFarRange(),
                        "Today",
                    )
                    options.add(selection)
                }

                "2" -> {
                    val selection = DateRangeSelection(
                        2,
                        context.getString(R.string.yesterday),
                        dateTimeFilterManager.getYesterdayRange(),
                        "Yesterday",
                    )
                    options.add(selection)
                }

                "3" -> {
                    val selection = DateRangeSelection(
                        3,
                        context.getString(R.string.last_7_days),
                        dateTimeFilterManager.getLastSevenDaysRange(),
                        "Last_7_Days",
                    )
                    options.add(selection)
                }
                "4" -> {
                    val selection = DateRangeSelection(
                        4,
                        context.getString(R.string.last_30_days),
                        dateTimeFilterManager.getLastThirtyDaysRange(),
                        "Last_30_Days",
                    )
                    options.add(selection)
                }

                "5" -> {
                    // Both custom keys, 5 and 14, pass Int.MAX_VALUE instead of their key as the
                    // number, and they add a fifth argument. Key 5 pairs getLastWeekRange with
                    // defaultRange, and key 14 pairs getPreviousSevenDaysRange with
                    // getLastYearUntilYesterdayRange. Both use the custom_time label, so asking
                    // for both gives two entries with the same text.
                    val selection = DateRangeSelection(
                        Int.MAX_VALUE,
                        context.getString(R.string.custom_time),
                        dateTimeFilterManager.getLastWeekRange(),
                        "Custom_Date",
                        dateTimeFilterManager.defaultRange,
                    )
                    options.add(selection)
                }

                "6" -> {
                    val selection = DateRangeSelection(
                        6,
                        context.getString(R.string.last_15_days),
                        dateTimeFilterManager.getLastFifteenDaysRange(),
                        "Last_15_Days",
                    )
                    options.add(selection)
                }

                "7" -> {
                    val selection = DateRangeSelection(
                        7,
                        context.getString(R.string.last_month),
                        dateTimeFilterManager.getPreviousMonthRange(),
                        "Last_Month",
                    )
                    options.add(selection)
                }

                "8" -> {
                    val selection = DateRangeSelection(
                        8,
                        context.getString(R.string.this_month),
                        dateTimeFilterManager.getMonthToDateRange(),
                        "This_Month",
                    )
                    options.add(selection)
                }

                "9" -> {
                    val selection = DateRangeSelection(
                        9,
                        context.getString(R.string.this_week),
                        dateTimeFilterManager.getWeekToDateRange(),
                        "This_Week",
                    )
                    options.add(selection)
                }

                "10" -> {
                    val selection = DateRangeSelection(
                        10,
                        context.getString(R.string.last_week),
                        dateTimeFilterManager.getPreviousWeekRange(),
                        "Last_Week",
                    )
                    options.add(selection)
                }

                "11" -> {
                    // Keys 11, 12, 15 and 16 all go through getRangeForHours, with 6, 12, 24 and
                    // 48 hours. The number stored is the key, not the hour count.
                    val selection = DateRangeSelection(
                        11,
                        context.getString(R.string.last_6_hours),
                        dateTimeFilterManager.getRangeForHours(6),
                        "Last_6_Hours",
                    )
                    options.add(selection)
                }

                "12" -> {
                    val selection = DateRangeSelection(
                        12,
                        context.getString(R.string.last_12_hours),
                        dateTimeFilterManager.getRangeForHours(12),
                        "Last_12_Hours",
                    )
                    options.add(selection)
                }

                "13" -> {
                    // If this range starts at the provider's earliestStart, DateRangeFormatter
                    // shows it with its fixed till-current-day label instead of two dates.
                    val selection = DateRangeSelection(
                        13,
                        context.getString(R.string.all_text),
                        dateTimeFilterManager.getAllTimeRange(),
                        "All(From_start_to_till_date)",
                    )
                    options.add(selection)
                }

                "14" -> {
                    val selection = DateRangeSelection(
                        Int.MAX_VALUE,
                        context.getString(R.string.custom_time),
                        dateTimeFilterManager.getPreviousSevenDaysRange(),
                        "Custom_Time",
                        dateTimeFilterManager.getLastYearUntilYesterdayRange(),
                    )
                    options.add(selection)
                }

                "15" -> {
                    val selection = DateRangeSelection(
                        15,
                        context.getString(R.string.last_24_hours),
                        dateTimeFilterManager.getRangeForHours(24),
                        "Last_24_Hours",
                    )
                    options.add(selection)
                }

                "16" -> {
                    val selection = DateRangeSelection(
                        16,
                        context.getString(R.string.last_48_hours),
                        dateTimeFilterManager.getRangeForHours(48),
                        "Last_48_Hours",
                    )
                    options.add(selection)
                }
            }
        }
        // Empty when no key matched, which includes an empty input array.
        return options
    }
}
