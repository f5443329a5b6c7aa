/*
 * Splits vehicle ids into expired and expiring-next-week lists, either of which may be null.
 */
package com.ixlevio.vehicle1.model

data class ExpiredExpiringVehicleListModel(
    var expired_vehicles_ids: List<Long>?,
    var expiring_next_week_ids: List<Long>?,
)
