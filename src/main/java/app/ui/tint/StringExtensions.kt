/*
 * String helpers for word casing, taking a two-character prefix, putting an image span on a string
 * and making names safe.
 */
package app.ui.tint

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.ixlevio.common.application.LocoApplication
import java.util.regex.Pattern

/**
 * Splits on single spaces, so "hELLO  wORLD" gives "Hello  World". The empty piece between the two
 * spaces passes through capitalizeFirst unchanged.
 */
fun String.capitalizeWords(): String = toLowerLocale().split(" ")
    .joinToString(separator = " ") { it.capitalizeFirst() }

fun String.capitalizeFirst(): String =
    if (isEmpty()) this else this[0].toString().toUpperLocale() + substring(startIndex = 1).toLowerLocale()

fun String.takeFirstTwo(): String {
    // For example, "abc" gives "ab", "a" gives "a" and "" gives "".
    return when (length) {
        0 -> ""
        1 -> this
        else -> substring(0, 2)
    }
}

fun String?.createImageSpanString(resource: Int): SpannableString {
    // The image span covers only the first character, from index 0 up to 1.
    return SpannableString(this).apply {
        setSpan(
            ImageSpan(LocoApplication.getInstance().applicationContext, resource),
            0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Replaces spaces and colons with underscores and collapses runs of dots into a single dot
 */
fun String.sanitizeName(): String {
    // For example, "a b..c:d" becomes "a_b.c_d".
    return this
        .replace(" ", "_")
        .replace(Pattern.compile("[.][.]+").toRegex(), ".")
        .replace(":","_")
}
