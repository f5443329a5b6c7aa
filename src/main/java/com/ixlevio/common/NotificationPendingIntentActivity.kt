/*
 * Forwards the extras of the intent that launched this activity to DeepLinkReceiver as a
 * broadcast, then closes at once. onCreate builds the outgoing intent from the launch intent,
 * shows an empty full-screen layout, then sends the broadcast and finishes. The activity is only a
 * pass-through with no content of its own.
 */
package com.ixlevio.common

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.notification.receivers.DeepLinkReceiver

class NotificationPendingIntentActivity : BaseActivity() {

    /**
     * Build a new intent which would be broadcast to DeepLinkReceiver
     * Just copy the important parameters
     */
    private fun buildDeepLinkIntent() =
        Intent(this, DeepLinkReceiver::class.java).apply {
            putExtra(
                "deeplink",
                intent.getStringExtra("deeplink")
            )
            putExtra(
                "title",
                intent.getStringExtra("title")
            )
            // A missing notification_id becomes -1, so the receiver always gets an int under this
            // key. The two string extras pass through as null when absent.
            putExtra(
                "notification_id",
                intent.getIntExtra(
                    "notification_id",
                    -1
                )
            )
        }


    private fun createRootLayout(): ConstraintLayout {
        val rootLayout = ConstraintLayout(this)
        rootLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The outgoing intent is built from the launch intent before the broadcast and finish()
        // run.
        val deepLinkIntent = buildDeepLinkIntent()
        setContentView(createRootLayout())
        broadcastAndFinish(deepLinkIntent)
    }

    private fun broadcastAndFinish(deepLinkIntent: Intent) {
        sendBroadcast(deepLinkIntent)
        finish()
    }
}
