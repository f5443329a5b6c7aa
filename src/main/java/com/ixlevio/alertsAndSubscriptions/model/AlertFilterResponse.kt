/*
 * Wraps a success flag and one AlertFilters object under the data key, each null when absent.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertFilterResponse(@SerializedName("success")val isSuccess :Boolean?       =null,
                               @SerializedName("data")   val filterData:AlertFilters?   = null)
