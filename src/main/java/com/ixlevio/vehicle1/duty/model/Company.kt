package com.ixlevio.vehicle1.duty.model

import com.google.gson.annotations.SerializedName

/**
 * The company a vehicle is on duty for; an empty one stands for no active duty. Stored with the
 * vehicle's row (company_name, company_id).
 */
data class Company(
    @SerializedName("company_name")
    var name: String? = null,
    @SerializedName("company_id")
    var id: Int? = null
)
