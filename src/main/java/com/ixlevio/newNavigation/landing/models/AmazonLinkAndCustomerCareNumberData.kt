package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields default to null, so a response missing either key still parses; callers must handle
 * null.
 */
@Keep
data class AmazonLinkAndCustomerCareNumberData(@c_2("purchase_url") val amazonLink:String?=null,
                                               @c_2("contact_number") val customerCareNumber :String?=null)
