/*
 * Mutable holder for a selected-vehicle list and an all-selected flag.
 */
package com.ixlevio.wallet.vehicleSelection.model

import java.util.ArrayList

data class SelectionModel(
    var selectedVehicleList: ArrayList<String>? = null,
    var isAllSelected: Boolean? = false,
)
