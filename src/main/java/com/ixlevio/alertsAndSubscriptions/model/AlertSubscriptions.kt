/*
 * Models one alert subscription with its kind, id, vehicle ids, a config map and its
 * notifications, each mapped to a JSON key by Gson.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
import notification.model.Notification

/**
 * alertConfig has untyped values, so Gson yields plain maps, lists, strings or Double for numbers
 * and callers must cast; notifications is the only var and its list may hold null entries.
 */
data class AlertSubscriptions( @SerializedName("kind"                                    )val kind:                                      String?                                 =null,
                               @SerializedName("id"                                      )val id:                                        Int?                                    =null,
                               @SerializedName("vehicle_ids"                             )val vehicleIds:                                ArrayList<Long>?                        =null,
                               @SerializedName("alert_config"                            )val alertConfig:                               HashMap<String, Any>                    ?=null,
                               @SerializedName("subscription_notifications_attributes"   )var notifications:                             ArrayList<Notification?>?              =null)
