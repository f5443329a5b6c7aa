/*
 * Maps an address, state, source and polygon id from JSON; every field is mutable and nullable.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

/**
 * sourceAddress is filled from the "source" key.
 */
data class VehicleAddress(@SerializedName("address") var address: String? = null,
                          @SerializedName("state") var state: String? = null,
                          @SerializedName("source") var sourceAddress: String? = null,
                          @SerializedName("polygon_id") var polygonId: Long? = null)
