package com.ixlevio.vehicle1.model

import qc.c_2

/**
 * Every field may be null, so a partial reply still parses.
 */
data class EvMobilizeResponseModel(
    val type: String? = null,
    val value: Boolean? = null,
    @c_2("truck_id")
    val truckId: Long? = null
)
