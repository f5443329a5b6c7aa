/*
 * Three integer bar codes, 0 to 2, visible to Java through the named facade class.
 */
@file:JvmName("BatteryLevelChartResponseModelKt")

package com.ixlevio.sensor.model

const val SKY_BLUE_BAR = 0
const val YELLOW_BAR = 1
const val GREEN_BAR = 2
