package com.ixlevio.common.model

/**
 * What a bulk renewal request could not take: the phone number's problem and the vehicles left out.
 */
data class ErrorModel(
    val phone_number: String?,
    val vehicle_ids: List<Long>?
)
