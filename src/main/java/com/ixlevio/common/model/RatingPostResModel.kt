/*
 * Rating response holding a nullable message. Success defaults to false rather than null.
 */
package com.ixlevio.common.model

data class RatingPostResModel(
        var message: String?,
        var success:Boolean? = false
)
