/*
 * Gson model of an asset response; a missing "success" or "data" key leaves its field null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssetResponseModel(
    @SerializedName("success")
    val status: Boolean? = null,
    @SerializedName("data")
    val assetData: AssetData? = null
)
