package com.ixlevio.helpdesk.models

import ea.c_2

/**
 * Every field is nullable with a null default, so callers must handle missing flags.
 */
data class IssueCategoryModel(
    @c_2("id")
    val categoryId: Int? = null,
    @c_2("name")
    val categoryName: String? = null,
    @c_2("knowledge_base_enabled")
    val isFAQAvailable: Boolean? = null,
    @c_2("vehicle_mandatory")
    val isVehicleMandatory: Boolean? = null,
)
