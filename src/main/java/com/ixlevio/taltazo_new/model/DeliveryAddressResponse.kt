/*
 * Wraps a JSON reply holding a success flag and an optional address; both default to null.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

data class DeliveryAddressResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = null,
    @SerializedName("address")
    var address: DeliveryAddressModel? = null,
)
