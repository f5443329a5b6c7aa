/*
 * Request body pairing a mobilization type with a non-null boolean value.
 */
package com.ixlevio.vehicle1.model

data class EvMobilizeRequestModel(
    val type: String,
    val value: Boolean
)
