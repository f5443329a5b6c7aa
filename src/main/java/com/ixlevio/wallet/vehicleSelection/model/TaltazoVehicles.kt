/*
 * Mutable holder pairing a nullable vehicle number list with a message.
 */
package com.ixlevio.wallet.vehicleSelection.model

import java.util.ArrayList

data class TaltazoVehicles(
    var vehicle_numbers: ArrayList<String>? = null,
    var message: String? = null,
)
