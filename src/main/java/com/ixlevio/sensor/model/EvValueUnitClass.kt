/*
 * Holds a nullable float value and its unit, both defaulting to null.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
data class EvValueUnitClass(
    val value: Float?=null,
    val unit: String?=null
)
