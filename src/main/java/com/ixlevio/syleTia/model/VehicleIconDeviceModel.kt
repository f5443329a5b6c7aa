/*
 * Mutable vehicle icon record; every field is nullable, defaulting to false or null.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class VehicleIconDeviceModel(

    var isCustom: Boolean?=false,

    var serviceUrl: String?=null,

    var isSelected: Boolean?=false,

    var iconKind: String?=null,

    var vehicleIconId: Int?=null
)
