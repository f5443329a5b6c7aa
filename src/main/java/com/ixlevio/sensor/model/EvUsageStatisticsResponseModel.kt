/*
 * Lets Gson decode a top-level JSON array straight into a list of usage statistics by subclassing
 * ArrayList. Each override only forwards to ArrayList, so behaviour matches a plain list.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
class EvUsageStatisticsResponseModel : ArrayList<EvUsageStatisticsData>() {
    override val size: Int
        get() = super.size

    /**
     * Removes only the first element that is equal under the data class equals, which compares
     * every constructor property including isLastItem.
     */
    override fun remove(element: EvUsageStatisticsData): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int) : EvUsageStatisticsData{
        return super.removeAt(index)
    }

    override fun contains(element: EvUsageStatisticsData): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EvUsageStatisticsData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EvUsageStatisticsData): Int {
        return super.lastIndexOf(element)
    }
}
