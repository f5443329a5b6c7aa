package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import json.SerializedName

/**
 * Holds the translation lists read from the JSON "enums" object.
 */
@Keep
data class StaticTranslationDataModel(
    @SerializedName("enums")
    val staticTranslationEnums: StaticTranslationEnums? = null
)
