/*
 * Builds start and end pairs in epoch milliseconds for preset report periods, all computed in the
 * user's time zone taken from TimeUtils. Each method reads the clock when it is called, except
 * earliestStart and defaultRange, which are fixed when the instance is built. Most closed past
 * periods end at 23:59:00.000 of their last day, so that day's final 59 seconds fall outside; open
 * periods end at the current instant.
 */
package app.daterange

import app.helpers.TimeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import pairs.Pair2
import java.util.TimeZone

class DateRangeProvider
{
	companion object
	{
		// Public and mutable on the companion, so a change by any caller applies to every
		// instance.
		var maxDuration = 60
		private var minDays = 1
		private var thirtyDays = 30
		private var fifteenDays = 15
		private var fiveDays = 5

		/** The 5 interval, where the fuel statistics spinner starts. */
		fun defaultInterval() = fiveDays
	}

	// Read once per instance, so every range from this provider uses the same zone;
	// java.util.TimeZone falls back to GMT for an unrecognized ID.
	private val timeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())
	// Midnight of the day four years and eleven months before construction; a long-lived instance
	// keeps that old start.
	val earliestStart: DateTime = DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(4).minusMonths(11).withTimeAtStartOfDay()
	// The start is exactly one year before construction, keeping the time of day; the end applies
	// endOfDayOffset with offset 0 to the construction instant. It is a var, so callers may
	// replace it.
	var defaultRange = Pair2(DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(1).toDate().time,
		TimeUtils.endOfDayOffset(DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().time, 0))

	// Starts at the stored earliestStart but ends at the current instant, read on each call.
	fun getAllTimeRange(): Pair2<Long, Long> =
			Pair2(earliestStart.toDate().time, DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().time)

	// The start keeps the current time of day one year back; the end passes offset -1 for the same
	// instant to endOfDayOffset.
	fun getLastYearUntilYesterdayRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone))
			.run {
				Pair2(
						minusYears(1).toDate().time,
						TimeUtils.endOfDayOffset(this.toDate().time, -1)
				)
			}

	// Today plus the six days before it, from midnight, ending now; seven calendar days. The two
	// ends come from separate clock reads.
	fun getLastWeekRange() =
			Pair2(
					DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusDays(6).withTimeAtStartOfDay().toDate().time,
					DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().time)

	// Run on day D, this spans midnight of D-7 to 23:59 of D-1, seven whole days without today.
	fun getPreviousSevenDaysRange() =
			Pair2(
					DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusDays(7).withTimeAtStartOfDay().toDate().time,
					DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusDays(1).withTimeAtStartOfDay()
							.withHourOfDay(23).withMinuteOfHour(59).toDate().time)

	// minusWeeks(2).minusDays(1) steps back 15 days, so on day D the range runs from midnight of
	// D-15 to 23:59 of D-1.
	fun getLastFifteenDaysRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
		Pair2(
				this.minusWeeks(2).minusDays(1).withTimeAtStartOfDay().toDate().time,
				this.minusDays(1).withTimeAtStartOfDay()
						.withHourOfDay(23).withMinuteOfHour(59).toDate().time
		)
	}

	// On day D: midnight of D-30 to 23:59 of D-1, thirty whole days without today.
	fun getLastThirtyDaysRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
		Pair2(
				this.minusDays(30).withTimeAtStartOfDay().toDate().time,
				this.minusDays(1).withTimeAtStartOfDay()
						.withHourOfDay(23).withMinuteOfHour(59).toDate().time)
	}

	// minusWeeks(1) lands on D-7, giving the same span as getPreviousSevenDaysRange, but from a
	// single clock read.
	fun getLastSevenDaysRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
		Pair2(
				this.minusWeeks(1).withTimeAtStartOfDay().toDate().time,
				this.minusDays(1).withTimeAtStartOfDay()
						.withHourOfDay(23).withMinuteOfHour(59).toDate().time)
	}

	fun getLastHourRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
		Pair2(
				this.minusHours(1).toDate().time,
				this.toDate().time)
	}

	// Run on the 31st of a month that follows a 30-day month, minusMonths lands on the 30th; the
	// range is then that month's 1st at 00:00 to its 30th at 23:59.
	fun getPreviousMonthRange() = LocalDate(DateTimeZone.forTimeZone(timeZone)).minusMonths(1).run {
		Pair2(
				this.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(timeZone)).toDate().time,
				this.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(
						timeZone)).withHourOfDay(23).withMinuteOfHour(59).toDate().time)
	}

	// Both ends come from one instant, so the span is exactly what minusHours(hours) yields from the current
	// time.
	fun getRangeForHours(hours: Int) = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
		Pair2(
				this.minusHours(hours).toDate().time,
				this.toDate().time)
	}

	// Joda's ISO chronology puts Monday at the dayOfWeek minimum and Sunday at the maximum, so
	// this is Monday 00:00 to Sunday 23:59 of the previous week, whatever the device locale.
	fun getPreviousWeekRange() = LocalDate(DateTimeZone.forTimeZone(timeZone)).minusWeeks(1)
		.run {
			Pair2(
					this.dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(timeZone)).toDate().time,
					this.dayOfWeek().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(
							timeZone)).withHourOfDay(23).withMinuteOfHour(59).toDate().time)
	}

	// On the 1st of the month this covers only today so far.
	fun getMonthToDateRange() = Pair2(
			LocalDate(DateTimeZone.forTimeZone(timeZone)).withDayOfMonth(1).toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(timeZone)).toDate().time,
			DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().time)

	// Starts at Monday midnight of the current ISO week; on a Monday it matches
	// getTodaySoFarRange.
	fun getWeekToDateRange() = Pair2(
			LocalDate(DateTimeZone.forTimeZone(timeZone)).dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(timeZone)).toDate().time,
			DateTime.now(
					DateTimeZone.forTimeZone(timeZone)).toDate().time)

	fun getTodaySoFarRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).run {
			Pair2(
					this.withTimeAtStartOfDay().toDate().time,
					this.toDate().time)
	}

	// The start is fixed first, then withHourOfDay(23).withMinuteOfHour(59) sets hour and minute on that same day to give the
	// end.
	fun getYesterdayRange() = DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusDays(1).withTimeAtStartOfDay().run {
		Pair2(
				this.toDate().time,
				this.withHourOfDay(23).withMinuteOfHour(59).toDate().time)
	}
}
