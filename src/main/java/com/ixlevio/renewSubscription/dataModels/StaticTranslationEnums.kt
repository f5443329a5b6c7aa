/*
 * Holds three server-supplied key-to-label lists and resolves a key to its display label by
 * searching them in turn.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.ixlevio.R
import com.google.gson.annotations.SerializedName
import app.ui.tint.getAppString

@Keep
data class StaticTranslationEnums(
    @SerializedName("order_status")
    val filterOrderTranslations: List<StaticTranslationMap>? = null,
    @SerializedName("payment_status")
    val paymentStatusTranslations: List<StaticTranslationMap>? = null,
    @SerializedName("time_unit")
    val timeUnitTranslations: List<StaticTranslationMap>? = null
) {
    /**
     * Searches the order, payment and time-unit lists in that order and returns the first non-null
     * label. An unmatched non-null key comes back unchanged, so "paid" found nowhere gives "paid".
     * Only a null key falls back to the no_value string.
     */
    fun getLabelFor(key: String?): String? {
        return filterOrderTranslations?.find { it.key == key }?.translation
            ?: paymentStatusTranslations?.find { it.key == key }?.translation
            ?: timeUnitTranslations?.find { it.key == key }?.translation
            ?: key
            ?: getAppString(R.string.no_value)
    }

}
