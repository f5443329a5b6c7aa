/*
 * Holds a support request as nullable mutable fields that Gson maps to and from JSON keys.
 */
package com.ixlevio.support.model

import com.google.gson.annotations.SerializedName

class SupportRequestModel {

    @field:SerializedName("title")
    var title: String? = null

    @field:SerializedName("phone_number")
    var phoneNumber: String? = null

    @field:SerializedName("description")
    var description: String? = null

    @field:SerializedName("country_code")
    var country_code: String? = null

    /**
     * The JSON key is truck_id, though the property is named vehicleId.
     */
    @field:SerializedName("truck_id")
    var vehicleId: Long? = null
}
