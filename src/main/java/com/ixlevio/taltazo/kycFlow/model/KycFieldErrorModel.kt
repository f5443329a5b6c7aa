/*
 * Pairs a field name with its reasons as one string; either may be null.
 */
package com.ixlevio.taltazo.kycFlow.model

data class KycFieldErrorModel(
    var field_name: String? = null,
    var reasons: String? = null,
)
