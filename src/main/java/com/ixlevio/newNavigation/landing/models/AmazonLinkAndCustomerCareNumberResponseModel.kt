package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields are nullable with null defaults, so a body lacking "success" or "data" parses
 * without failing.
 */
@Keep
data class AmazonLinkAndCustomerCareNumberResponseModel(
    @c_2("success") val success: Boolean? = null,
    @c_2("data") val amazonLinkAndCustomerCareNumberData: AmazonLinkAndCustomerCareNumberData?=null
)
