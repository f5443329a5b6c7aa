/*
 * Maps the response's JSON "enums" object onto StaticTranslationEnums, one level below the
 * response.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StaticTranslationDataModel(
    @SerializedName("enums")
    val staticTranslationEnums: StaticTranslationEnums? = null
)
