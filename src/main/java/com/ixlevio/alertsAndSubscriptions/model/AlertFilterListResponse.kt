/*
 * Wraps a success flag and a list of FilterListDataModel items read from the JSON keys success and
 * data; either may be null.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertFilterListResponse(@SerializedName("success") val isSuccess:Boolean?         =null,
                                   @SerializedName("data")val filterDataList           :List<FilterListDataModel>?   =null)
