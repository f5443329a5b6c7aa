/*
 * Reacts to URL checks: a valid result opens the create-limit screen, and the two failure outcomes
 * each show a toast.
 */
package app.deeplink

import app.helpers.ToastUtils
import app.url.UrlCallback
import com.ixlevio.R

class UrlOpenCallback(private val context: android.content.Context, private val url: String) : UrlCallback {
    /**
     * Navigates with the constructor's url, not the url parameter passed in.
     */
    override fun onUrlValid(context: android.content.Context, url: String) {
        ActivityNavigator.openCreateLimit(context, this.url, null)
    }

    override fun onInvalidUrl() {
        ToastUtils.showToast(context.getString(R.string.invalid_url))
    }

    override fun onNoUrlFound() {
        ToastUtils.showToast(context.getString(R.string.no_url_found))
    }
}
