package com.ixlevio.alertsAndSubscriptions.model

import ea.c_2

/**
 * Each text defaults to null, so callers must handle a missing primary, secondary or cta.
 */
data class AlertEmptyState(
    @c_2("primary")
    val primary: String? = null,
    @c_2("secondary")
    val secondary: String? = null,
    @c_2("cta")
    val cta: String? = null
)
