/*
 * Pairs a referrer URL with the identifier of the device it belongs to.
 */
package com.ixlevio.common.model

data class ReferrerDetails(
    var referrer_url: String,
    var device_identifier: String
)
