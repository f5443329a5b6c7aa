/*
 * Holds the result of validating a phone number. isSuccess is non-null and defaults to false,
 * while phoneId and timeStamp are nullable Long values read from phone_id and last_updated_at.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class ValidateNumberData(
    @SerializedName("success")
    var isSuccess: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("phone_id")
    var phoneId: Long? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("last_updated_at")
    var timeStamp: Long? = null
)
