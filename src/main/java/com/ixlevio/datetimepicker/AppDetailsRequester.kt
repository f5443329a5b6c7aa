/*
 * Contract the picker casts its application to for locale, timezone and isFpApp.
 */
package com.ixlevio.datetimepicker

import java.util.Locale

interface AppDetailsRequester {
    val locale: Locale?
    val userTimezone: String?
    fun isFpApp(): Boolean
}
