package com.ixlevio.sensor.model

import qc.c_2

/**
 * The JSON key "data" maps to bmsData; both fields stay null when absent.
 */
data class BmsProfileResponseModel(
    val success: Boolean? = null,
    @c_2("data")
    val bmsData: BmsData? = null
)
