/*
 * Wraps a contact info reply: a success flag plus a data object parsed as ContactInfoData, both
 * nullable.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactInfoResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val contactInfoData: ContactInfoData? = null
)
