package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

/**
 * Response that Gson fills, with the reminder_deleted flag read into isDeleted and success kept as
 * text.
 */
data class DeleteRecordResponse(
    @SerializedName("success")
    val success: String,

    @SerializedName("reminder_deleted")
    val isDeleted: Boolean
) {}
