package com.ixlevio.helpdesk.models

import ea.c_2

/**
 * A null data list and an empty list both mean no categories.
 */
data class IssueCategoryModelResponse(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val data: List<IssueCategoryModel>? = null
)
