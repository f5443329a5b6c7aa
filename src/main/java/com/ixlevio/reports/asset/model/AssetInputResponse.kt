/*
 * Maps a Gson reply: "input_type" into type and "data" into a nullable AssetInputResponseData
 * list.
 */
package com.ixlevio.reports.asset.model

import asset.AssetInputResponseData
import com.google.gson.annotations.SerializedName

data class AssetInputResponse(@SerializedName("input_type") var type: String? = null,
                              @SerializedName("data")var assetInputResponseDataList: List<AssetInputResponseData>? = null
)
