package com.ixlevio.vehicle1.model

import qc.c_2

/**
 * The list is read from the "data" key and stays null when that key is absent.
 */
data class BmsMobilizationRequestResponseModel(
    val success: Boolean? = null,
    @c_2("data")
    val bmsMobilizationRequestDataList: List<BmsMobilizationRequestData>? = null,
)
