/*
 * Top-level translation response. Gson reads its "data" object into staticTranslationDataModel,
 * which carries the label enums.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StaticTranslationApiResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val staticTranslationDataModel: StaticTranslationDataModel? = null
)
