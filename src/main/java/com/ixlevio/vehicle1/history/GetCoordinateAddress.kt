package com.ixlevio.vehicle1.history

import app.coordinate.CurrentAddressInfo
import com.google.gson.annotations.SerializedName

/**
 *
 * This class is a pojo for the coordinate address response from the Backend.
 */
data class GetCoordinateAddress(

    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("addresses") var addresses: ArrayList<CurrentAddressInfo>? = null
)
