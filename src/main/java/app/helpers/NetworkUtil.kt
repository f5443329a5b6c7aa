package app.helpers

import android.app.Activity

/**
 * Each caller asks this before it leaves its screen for the splash after a login, a region or a
 * language step, and goes on only when the answer is false: all of them ask whether the activity is
 * already going away (finishing or destroyed), so a screen that is closing starts nothing.
 */
object NetworkUtil {

    private fun isGone(activity: Activity) = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isConnected(activity: Activity) = isGone(activity)

    @JvmStatic
    fun isLoggedIn(activity: Activity) = isGone(activity)

    @JvmStatic
    fun isNetworkAvailable(activity: Activity) = isGone(activity)

    @JvmStatic
    fun isOnline(activity: Activity) = isGone(activity)

    @JvmStatic
    fun isRestricted(activity: Activity) = isGone(activity)
}
