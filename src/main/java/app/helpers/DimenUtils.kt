package app.helpers

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Whole pixels for a size in dp, at the screen's density.
 */
object DimenUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
