/*
 * Feeds SmsReceiver SMS-retrieved intents carrying a status and a message, then collects what it
 * posts on the default EventBus. Collector is registered before each test and unregistered after
 * it, so events do not leak between tests. A successful message containing a code yields one
 * read_otp event carrying that code, while the other cases shown post nothing.
 */
package com.ixlevio.receiver

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.network.BusEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {

    /**
     * EventBus delivers each posted BusEvent to on, which records it in arrival order.
     */
    class Collector {
        val events = mutableListOf<BusEvent>()
        @Subscribe
        fun on(event: BusEvent) { events.add(event) }
    }

    private val collector = Collector()

    @Before fun register() = EventBus.getDefault().register(collector)
    @After fun unregister() = EventBus.getDefault().unregister(collector)

    private fun receive(status: Int, sms: String) {
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms)
        SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    @Test
    fun postsTheOtpReadFromTheSms() {
        receive(CommonStatusCodes.SUCCESS, "Your login code is 4821. Do not share it.")
        // Only the digits 4821 are taken from the surrounding sentence.
        assertEquals(listOf("read_otp" to "4821"), collector.events.map { it.message to it.`object` })
    }

    @Test
    fun ignoresTimeoutsAndMessagesWithoutACode() {
        // A timeout is ignored even though its text holds a code, and a success whose text holds
        // no digits posts nothing.
        receive(CommonStatusCodes.TIMEOUT, "code 4821")
        receive(CommonStatusCodes.SUCCESS, "no code here")
        assertEquals(0, collector.events.size)
    }
}
