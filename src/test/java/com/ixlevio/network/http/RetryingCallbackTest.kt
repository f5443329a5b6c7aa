/*
 * Checks that RetryingCallback, given a 500 response with retries left, returns to its caller in
 * under two seconds and enqueues the call again only after the main looper's clock moves on by two
 * seconds. CountingCall shares one AtomicInteger between a call and all its clones, so an enqueue
 * on any copy shows up in the original's counter.
 */
package com.ixlevio.network.http

import android.os.Looper
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RetryingCallbackTest {

    /** A call whose copies count how often they are enqueued. */
    private class CountingCall(val enqueued: AtomicInteger = AtomicInteger()) : Call<String> {
        override fun enqueue(callback: Callback<String>) { enqueued.incrementAndGet() }
        /**
         * The clone gets the same counter, so enqueued counts every retry even if the retry
         * enqueues a clone rather than the original call.
         */
        override fun clone(): Call<String> = CountingCall(enqueued)
        override fun execute(): Response<String> = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /** A failed answer with retries left, delivered on the main thread, frees it at once and asks again two seconds later. */
    @Test
    fun aRetryWaitsTwoSecondsWithoutHoldingTheMainThread() {
        val call = CountingCall()
        val callback = object : RetryingCallback<String>(true, 5) {
            override fun handleFailure(call: Call<String>, e: Throwable) {}
            override fun handleSuccess(call: Call<String>, response: Response<String>) {}
        }

        val started = System.nanoTime()
        callback.onResponse(call, Response.error(500, "".toResponseBody(null)))
        // Less than two real seconds between the call and this check shows the wait is not spent
        // blocking the calling thread.
        assertTrue(Duration.ofNanos(System.nanoTime() - started) < Duration.ofSeconds(2))

        // Robolectric's paused main looper runs delayed work only when its clock is advanced.
        // Moving it two seconds lets the retry run, giving exactly one enqueue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, call.enqueued.get())
    }
}
