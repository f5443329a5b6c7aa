/*
 * Holds one support ticket's full details as parsed from JSON, with SerializedName binding each
 * property to its wire key so Kotlin names can differ.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so a key missing from the response yields null
 * rather than a failure. Callers must null-check every field, including the boolean flags and both
 * Long timestamps.
 */
data class SupportTicketIssueDetails(
    @SerializedName("id")
    val ticketId: Int? = null,
    @SerializedName("ticket_number")
    val ticketNumber: String? = null,
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("category")
    val category: String? = null,
    @SerializedName("sub_category")
    val subCategory: String? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("display_number")
    val vehicleDisplayNumber: String? = null,
    @SerializedName("vehicle_number_hyperlink")
    val vehicleNumberDeeplink: String? = null,
    @SerializedName("mobile_number")
    val mobileNumber: String? = null,
    @SerializedName("masked_status")
    val maskedStatus: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("attachments")
    val attachments: ArrayList<IssueAttachment>? = null,
    @SerializedName("comments")
    val comments: IssueCommentModel? = null,
    @SerializedName("actions_allowed")
    val actionAllowed: Boolean? = null,
    @SerializedName("closed")
    val isIssueClosed: Boolean? = null,
)
