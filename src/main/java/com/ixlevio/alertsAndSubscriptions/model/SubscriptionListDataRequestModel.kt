/*
 * Request body giving a start and end index, with the applied alert type filters sent under the
 * type key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionListDataRequestModel(

    @SerializedName("start_index")
    val startIndex: Int? = null,

    @SerializedName("end_index")
    val endIndex: Int? = null,

    @SerializedName("type")
    val appliedAlertTypeFilterList: ArrayList<String>? = null
)
