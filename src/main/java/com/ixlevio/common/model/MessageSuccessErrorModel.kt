/*
 * Wraps an optional MessageModel, so an absent message stays null.
 */
package com.ixlevio.common.model

data class MessageSuccessErrorModel(
    val message: MessageModel?
)
