/*
 * Maps a JSON reply; successMessage is read from the "data" key, not "success".
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class RequestSuccessDataResponse(
    @SerializedName("success")
    val success: String?,
    @SerializedName("data")
    val successMessage: String?
)
