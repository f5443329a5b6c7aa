/*
 * Holds a numeric status and a list of per-field errors, both null by default.
 */
package com.ixlevio.taltazo.kycFlow.model

data class KycDetailsMeta(
    var status: Int? = null,
    var errors: List<KycFieldErrorModel>? = null,
)
