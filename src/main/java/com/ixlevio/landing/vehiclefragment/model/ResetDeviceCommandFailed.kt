/*
 * One failed command and its error text, matched to JSON keys by property name.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep

@Keep
data class ResetDeviceCommandFailed(
    val command: String? = null,
    val errors: String? = null
)
