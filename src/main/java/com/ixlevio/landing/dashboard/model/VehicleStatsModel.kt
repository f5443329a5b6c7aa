/*
 * Plain holder of a status with its count, color and type; every field is required.
 */
package com.ixlevio.landing.dashboard.model

data class VehicleStatsModel(
    val status: String,
    val count: Int,
    val color: Int,
    val type: Byte
)
