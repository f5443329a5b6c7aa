package util

import android.util.Patterns

/**
 * Whether this string is a web URL.
 */
fun String.validateUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
