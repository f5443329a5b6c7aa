package com.ixlevio.sensor.viewmodels

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(
    private val sensorSize: Int
) : GridLayoutManager.SpanSizeLookup() {

    // With an odd number of sensors, the last one spans both columns.
    override fun getSpanSize(position: Int): Int {

        // For 5 sensors, position 4 takes 2 spans; for 4 sensors every position takes 1.
        return if(position == sensorSize - 1 && sensorSize % 2 != 0) 2 else 1
    }
}
