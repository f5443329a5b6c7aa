package com.ixlevio.common.model

/** A country of the phone-number picker, as the country-codes API sends it. */
data class CountryCodesModel(
    val name: String? = null,
    val country_code: String? = null,
    val calling_code: String? = null
)
