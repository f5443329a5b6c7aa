/*
 * Gson target for an entity list reply: a success flag plus the results list, both nullable.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionEntityListResponse(

    @SerializedName("success")
    val isSuccess: Boolean? = null,

    @SerializedName("results")
    val entityResultList: List<EntityListDataModel>? = null

)
