/*
 * Request body holding a name and a phone_number, both optional and null by default.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

data class AddVendorRequest(@SerializedName("name") val name: String? = null,
                            @SerializedName("phone_number")
                            val phone_number: String? = null)
