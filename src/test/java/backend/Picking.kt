package backend

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * A finger's tap on the middle of the view, given to its window, so it reaches what takes clicks there. The
 * window is drawn first, as a screen is before a finger reaches it: Robolectric draws no frame, and a scroll
 * that drawing moves on (a tab bar scrolling to the tab picked) would else never end and take the touch as
 * one that stops it.
 */
fun tap(view: View) {
    view.rootView.draw(Canvas())
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's tap on a view that may lie below the screen: once a frame has laid out what changed,
 * its scrolling parent brings it into the screen, as a user scrolls to it.
 */
fun tapInView(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    tap(view)
}

/** The back key pressed and let go, given to the activity as the system gives it. */
fun pressBack(activity: Activity) {
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The back arrow of the screen's toolbar (`R.id.toolbar`), to be tapped. */
fun toolbarArrow(activity: Activity): View =
    activity.findViewById<Toolbar>(com.ixlevio.R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } }

/** Every text view in the view's tree, in drawing order (none for a missing view). */
fun textViews(view: View?): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** A file as a document provider hands it: a content uri of the app's file provider. */
fun pickedFile(name: String): Uri {
    val app = RuntimeEnvironment.getApplication()
    // FileProvider keeps each authority's roots in a static cache, which outlives the test whose data dir it read,
    // and a late load of an earlier test may have made the provider itself with that test's app: this test makes its own.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    Robolectric.buildContentProvider(FileProvider::class.java).create(app.packageManager.resolveContentProvider("com.ixlevio.provider", 0))
    val file = File(app.filesDir, name).apply { writeText("%PDF-1.4") }
    return FileProvider.getUriForFile(app, "com.ixlevio.provider", file)
}

/** The user picks the file in the picker that the activity started last. */
fun answerPicker(activity: Activity, uri: Uri) {
    val shadow = shadowOf(activity)
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger drags the view (a list, a scroll view) up by its height, slowly enough not to fling it. */
fun dragUp(list: View) = drag(list, sideways = false)

/** A finger drags the view up by its height, or [sideways] left by its width (a tab strip), slowly enough not to fling it. */
fun drag(view: View, sideways: Boolean) {
    val at = Rect().also { view.getGlobalVisibleRect(it) }
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, along: Float) = view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
        if (sideways) along else at.exactCenterX(), if (sideways) at.exactCenterY() else along, 0))
    val (start, end, length) = if (sideways) Triple(at.right, at.left, at.width()) else Triple(at.bottom, at.top, at.height())
    touch(MotionEvent.ACTION_DOWN, start - 10f)
    (1..20).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); touch(MotionEvent.ACTION_MOVE, start - 10f - (length - 20f) * it / 20) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    touch(MotionEvent.ACTION_MOVE, end + 10f)
    touch(MotionEvent.ACTION_UP, end + 10f)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
