/*
 * Pairs an optional label with an optional value, both null by default.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class LookupValueObject(
    val label: String? = null,
    val value: String? = null
)
