/*
 * Reminder counts by status as the server sends them: all, completed, upcoming and overdue; a
 * missing count stays null.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

data class RemindersCountModel(
    @SerializedName("all")
    val all: Int? = null,
    @SerializedName("completed")
    val completed: Int? = null,
    @SerializedName("upcoming")
    val upcoming: Int? = null,
    @SerializedName("overdue")
    val overdue: Int? = null
)
