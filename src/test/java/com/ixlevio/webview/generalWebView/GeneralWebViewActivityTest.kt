/*
 * Opens the general web screen through the app's navigator with a URL and a title, then checks
 * that the screen's WebView loaded that URL and that the title is shown. It reads the action bar's
 * title when there is one and falls back to the activity's own title.
 */
package com.ixlevio.webview.generalWebView

import android.webkit.WebView
import app.deeplink.ActivityNavigator
import backend.appInitialised
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralWebViewActivityTest {

    @Test
    fun aPageOpenedInTheAppLoadsItsUrlUnderItsTitle() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openWebView(app, "https://example.com/terms", "Terms of use")
        val activity = Robolectric.buildActivity(GeneralWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        assertEquals("https://example.com/terms", shadowOf(activity.findViewById<WebView>(R.id.general_web_view)).lastLoadedUrl)
        assertEquals("Terms of use", activity.supportActionBar?.title?.toString() ?: activity.title.toString())
    }
}
