/*
 * Handles SMS Retriever broadcasts. On a successful retrieval it takes the first four-digit run
 * from the message text and posts it on the default EventBus as a "read_otp" event.
 */
package com.ixlevio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.network.BusEvent
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class SmsReceiver : BroadcastReceiver() {
    /**
     * Callback to receive the SMS when it is available with raw payload.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action reach this receiver but are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The status is read with a nullable cast, so a missing bundle, a missing status or
            // any non-success code such as a timeout falls through the when and does nothing.
            when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get the raw SMS message
                    val sms = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String

                    sms?.let {
                        // Matches the first four consecutive digits anywhere in the text. For
                        // "Code 123456", find() yields "1234", and a message with no four-digit
                        // run posts nothing.
                        val pattern = Pattern.compile("(\\d{4})")
                        val regexMatcher = pattern.matcher(it)

                        if (regexMatcher.find()) {
                            EventBus.getDefault().post(BusEvent("read_otp", regexMatcher.group(1)))
                        }
                    }

                }
            }
        }
    }
}
