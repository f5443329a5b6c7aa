package app.billing

import ea.c_2

/**
 * Flags are nullable Booleans, so an absent flag is null rather than false.
 */
data class ProductConfigs(
    @c_2("id")
    val id: Int? = null,
    @c_2("active")
    val active: Boolean? = null,
    @c_2("unique_id")
    val uniqueId: String? = null,
    @c_2("input_type")
    val inputType: String? = null,
    @c_2("field")
    val field: String? = null,
    @c_2("label")
    val label: String? = null,
    @c_2("default_value")
    val defaultValue: String? = null,
    @c_2("visible")
    val visible: Boolean? = null
)
