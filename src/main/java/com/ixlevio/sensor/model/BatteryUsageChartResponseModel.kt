package com.ixlevio.sensor.model

import java.util.ArrayList

/**
 * Represents the response for the battery usage chart as a list of [BatteryUsageChartData].
 */

class BatteryUsageChartResponseModel : ArrayList<BatteryUsageChartData>()
