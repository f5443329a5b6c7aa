package com.ixlevio.vehicle1.model

import qc.c_2

/**
 * All fields are nullable with null defaults; the JSON key "creator_email" maps to email and
 * "type" maps to itemType.
 */
data class BmsMobilizationRequestData(
    @c_2("creator_email")
    val email: String? = null,

    @c_2("updated_at")
    val updatedAt: Long? = null,

    @c_2("created_at")
    val createdAt: Long? = null,

    @c_2("status")
    val status: String? = null,

    @c_2("type")
    val itemType: String? = null,

    @c_2("value")
    val value: Boolean? = null,
)
