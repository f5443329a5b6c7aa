/*
 * Wraps a ticket list response: a success flag, the tickets under "data" and the filters returned
 * with them.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SupportTicketResponseModel
(@SerializedName("success")
 val success: Boolean? = null,
 @SerializedName("data")
 val data: ArrayList<SupportTicket>? = arrayListOf(),
 @SerializedName("filters")
 val filterList: List<SupportTicketFilterModel>? = null
 )
