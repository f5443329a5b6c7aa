// Stand-in for MPAndroidChart 3.0.x (not served): number text for markers.
package com.github.mikephil.charting.utils

import android.content.res.Resources

object Utils {
    /** Rounds to digitCount decimals, with grouping separators when separateThousands is set. */
    @JvmStatic
    fun formatNumber(number: Float, digitCount: Int, separateThousands: Boolean): String =
        String.format("%" + (if (separateThousands) "," else "") + "." + digitCount + "f", number)

    internal fun dp(value: Float) = value * Resources.getSystem().displayMetrics.density
}
