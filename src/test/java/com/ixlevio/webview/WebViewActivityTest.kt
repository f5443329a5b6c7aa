/*
 * Checks the in-app web screen in two ways of being opened: a deep link with an in-app handler,
 * and a payment page opened with an amount. Each test marks the app initialised, makes the
 * launching intent through the app's own navigation code, takes that intent from the application
 * shadow and builds the activity from it. It then finds the page's WebView in the window and reads
 * the URL its shadow last loaded.
 */
package com.ixlevio.webview

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.deeplink.ActivityNavigator
import backend.appInitialised
import deeplink.DeeplinkLauncher
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Searches the view tree depth first, returning the view itself if it is a WebView, otherwise
     * the first WebView found among a group's children in order, or null.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /** A linked page keeps its place when the screen comes back from the background: it is not built and loaded again. */
    @Test
    fun aLinkedPageIsNotReloadedWhenTheScreenComesBack() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        // The deep link carries the handler, the page URL and the title as query parameters. The
        // launch it makes is read back on the next line.
        DeeplinkLauncher(app).handleDeeplink("https://ixlevio.app/web?handler=inapp&url=https://example.com/help&title=Help")
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Runs whatever setup posted to the main looper, so the page's load has happened before
        // its URL is read.
        ShadowLooper.idleMainLooper()
        val page = webViewIn(screen.get().window.decorView)!!
        assertEquals("https://example.com/help", shadowOf(page).lastLoadedUrl)
        // Sends the screen through a full background and return cycle. The WebView instance found
        // before it must be the very one found after it.
        screen.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper()
        assertSame(page, webViewIn(screen.get().window.decorView))
    }

    @Test
    fun aPaymentPageLoadsAndLeavingItUnpaidSaysThePaymentFailed() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openWebViewWithAmount(app, "https://pay.example.com/order/31", "Pay", 500.0)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val page = webViewIn(activity.window.decorView)!!
        assertEquals("https://pay.example.com/order/31", shadowOf(page).lastLoadedUrl)
        assertEquals("Pay", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title?.toString())
        // The back key is sent straight to onKeyDown. The page has not reported a payment, so the
        // screen shows the failure toast and finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(activity.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.isFinishing)
    }
}
