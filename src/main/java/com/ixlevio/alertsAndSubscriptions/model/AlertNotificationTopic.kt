package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * This class is for storing the topic for alert notication
 */
data class AlertNotificationTopic(@SerializedName("entities")val entities:List<String>? =null,
                                  @SerializedName("type")    val entityType            :String?       =null,
                                  @SerializedName("count")   val entityCount           :Int?          =null)
