/*
 * Holds one support ticket parsed from JSON, with timestamps kept as raw Long values and flags for
 * closure and allowed actions.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportTicket(
    @SerializedName("id") val id: Int?=null,
    @SerializedName("ticket_number") val ticketNumber: String?=null,
    @SerializedName("description") val description: String?=null,
    @SerializedName("vehicle_number") val vehicleNumber: String?=null,
    @SerializedName("masked_status") val maskedStatus: String?=null,
    @SerializedName("created_at") val createdAt: Long?=null,
    @SerializedName("updated_at") val updatedAt: Long?=null,
    @SerializedName("actions_allowed") val actionAllowed: Boolean? = null,
    @SerializedName("closed") val isIssueClosed: Boolean? = null,
) {
    /**
     * Declared outside the constructor, so rating is left out of equals, hashCode and copy, and
     * being transient, Gson neither reads nor writes it.
     */
    @Transient
    var rating: Float? = 0.0f
}
