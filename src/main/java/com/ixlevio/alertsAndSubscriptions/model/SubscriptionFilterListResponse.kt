/*
 * Gson target for a filter list reply: a success flag plus the alert filters read from the data
 * key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionFilterListResponse(

    @SerializedName("success")
    val isSuccess: Boolean? = null,

    @SerializedName("data")
    val alertFilterDataList: List<SubscriptionAlertFilter>? = null

)
