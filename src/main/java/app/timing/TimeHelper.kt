/*
 * Supplies wall-clock times, day boundaries, a count-based refresh rule and the localized speed
 * labels. The current-time getters all read Date().time through getCurrentTimeMillis.
 */
package app.timing

import app.helpers.TimeUtils
import app.ui.tint.getAppString
import java.util.Date
import java.util.concurrent.TimeUnit

class TimeHelper {
    fun getNowMillis(): Long {
        return getCurrentTimeMillis()
    }
    fun getTimestampMillis(): Long {
        return getCurrentTimeMillis()
    }

    fun getEndOfDayMillis(): Long {
        return TimeUtils.startOfDay(getCurrentTimeMillis())
    }

    fun getStartOfDayMillis(): Long {
        return TimeUtils.startOfDayMinusDays(0, getCurrentTimeMillis())
    }

    /**
     * A refresh is due when nothing has been fetched yet (count 0), or after one fetch once more
     * than 24 hours have passed. With count 1, a stamp 25 hours old is due but one 23 hours old is
     * not. Counts of 2 or more are never due.
     */
    fun isRefreshDue(lastUpdateCount: Int, lastUpdateTimeStamp: Long): Boolean {
        return lastUpdateCount == 0 || (lastUpdateCount == 1 && System.currentTimeMillis() - lastUpdateTimeStamp > TimeUnit.HOURS.toMillis(24))
    }

    /**
     * Labels run from low to highest, so index 0 is speed_low and index 4 is speed_highest.
     */
    fun getSpeedLabels(): List<String> {
        val speedLabels: MutableList<String> = java.util.ArrayList()
        speedLabels.add(getAppString(com.ixlevio.R.string.speed_low))
        speedLabels.add(getAppString(com.ixlevio.R.string.speed_mid))
        speedLabels.add(getAppString(com.ixlevio.R.string.speed_high))
        speedLabels.add(getAppString(com.ixlevio.R.string.speed_higher))
        speedLabels.add(getAppString(com.ixlevio.R.string.speed_highest))
        return speedLabels
    }

    fun getCurrentTimeMillis(): Long {
        return Date().time
    }
}
