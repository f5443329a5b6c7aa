/*
 * Receives a landing-tab deeplink, passes its Uri and decoded flag to the navigator, and finishes
 * at once. Both values are saved and restored, so a recreated instance forwards the same link.
 */
package com.ixlevio.common.activity

import android.net.Uri
import android.os.Bundle
import com.ixlevio.common.base.BaseActivity

/**
 * Entry activity for deeplinks of the landing's tabs: hands the link to the navigator, which routes it
 * to the landing, and finishes.
 */
class DeeplinkLandingActivity : BaseActivity() {

    private var deeplinkUri: Uri? = null
    private val deeplinkKey = "deeplink"
    private val decodedLinkKey = "isDecodedLink"
    private var decodedLink: Boolean? = null

    /**
     * Saved state wins when it holds the link; otherwise the intent's data and its DECODED_LINK
     * extra, which defaults to false, are used.
     */
    private fun restoreDeeplink(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(deeplinkKey)?.let {
            deeplinkUri = Uri.parse(it)
            decodedLink = savedInstanceState.getBoolean(decodedLinkKey)
        } ?: run {
            deeplinkUri = intent.data
            decodedLink = intent.getBooleanExtra("DECODED_LINK", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreDeeplink(savedInstanceState)
        activityNavigator.openDeepLink(this, deeplinkUri, decodedLink)
        finish()
    }

    /**
     * Null values are not written, so on restore the activity falls back to the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        deeplinkUri?.let {
            outState.putString(deeplinkKey, it.toString())
        }
        decodedLink?.let {
            outState.putBoolean(decodedLinkKey, it)
        }
        super.onSaveInstanceState(outState)
    }

}
