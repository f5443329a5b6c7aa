/*
 * Describes one configurable product field, with its input type, label, default value and
 * visibility flags, as Gson reads it.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * defaultValue is kept as a String whatever the input type; absent keys stay null.
 */
data class ProductConfigs(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("input_type")
    val inputType: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("default_value")
    val defaultValue: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null
)
