package app.util

import app.ui.tint.getAppString
import com.ixlevio.R

/**
 * The title a notification event is logged under when its push carried none: the app's name.
 */
object DefaultTitleHelper {
    fun getDefaultTitle(): String = getAppString(R.string.app_name)
}
