/*
 * Holds a nullable list of timezone strings under the name timezones.
 */
package com.ixlevio.user.data.model

data class TimezoneModel(var timezones: List<String>?)
