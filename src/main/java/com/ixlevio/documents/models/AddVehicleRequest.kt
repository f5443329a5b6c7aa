package com.ixlevio.documents.models

import ea.c_2

/**
 * Plain class, not data class, so two equal-looking requests are not equal by value.
 */
class AddVehicleRequest(
    @c_2("number") val number: String? = null,
    @c_2("display_number") val displayNumber: String? = null,
    @c_2("icon_kind") val iconKind: String? = null
) : AddEntityRequestModel
