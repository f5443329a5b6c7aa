/*
 * A plain list type for temperature chart points.
 */
package com.ixlevio.sensor.model

/**
 * Every override only forwards to the ArrayList member, so it behaves exactly like an ArrayList of
 * BatteryTempChartData.
 */
class BatteryTempChartResponseModel : ArrayList<BatteryTempChartData>() {
    override fun contains(element: BatteryTempChartData): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: BatteryTempChartData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BatteryTempChartData): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BatteryTempChartData): Boolean {
        return super.remove(element)
    }
}
