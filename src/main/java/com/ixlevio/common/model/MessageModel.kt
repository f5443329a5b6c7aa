/*
 * Pairs an optional list of Long values with an optional ErrorModel.
 */
package com.ixlevio.common.model

data class MessageModel(
    val success: List<Long>?,
    val error: ErrorModel?
)
