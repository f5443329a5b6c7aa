/*
 * Request data that ties a star count, and an optional comment defaulting to null, to a device
 * identifier.
 */
package com.ixlevio.common.model

data class RatingPostReqModel(
        var device_identifier: String,
        var comment: String? =null,
        var stars: Int
)
