/*
 * Builds VTRepository on the OkHttp client, Retrofit and API service that NetworkModule provides,
 * pointed at a BackendStandIn that holds only a vt-lookup record. It checks how each outcome maps
 * to Result: a stored record gives Success, and a 404 with a message body gives ServerFailure with
 * that code and message. A stopped server gives RandomFailure with the no-internet string.
 */
package vt.lookup

import android.app.Application
import app.inject.NetworkModule
import app.network.result.Result
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixlevio.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's repository, on the services NetworkModule builds, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VTRepositoryTest {
    private val standIn = BackendStandIn(
        JsonParser.parseString("""{"vt-lookup": {"resolutions": [{"key": "720p"}]}}""").asJsonObject
    )
    private val repository = NetworkModule().run {
        val client = provideOkHttpClient(RuntimeEnvironment.getApplication()) { "sample-session-token" }
        // start() runs before Retrofit is built, so the base URL passed in already carries the
        // port the server picked.
        VTRepository(provideApiService(provideRetrofit(client, Gson(), standIn.start())))
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aStoredLookupIsASuccess() = runBlocking {
        val result = repository.getVTLookupData() as Result.Success
        assertEquals(1, result.value.resolutions?.size)
    }

    @Test
    fun theServersErrorBodyGivesTheMessage() = runBlocking {
        val result = repository.getLiveStreamSessionData("no-such-session") as Result.ServerFailure
        assertEquals(404, result.errorCode)
        // The message is the server's own text for a missing record, so the repository must pass
        // the error body through unchanged.
        assertEquals("Nothing stored under /live-stream-connection/no-such-session", result.errorMessage)
    }

    @Test
    fun aDroppedConnectionIsNoInternet() = runBlocking {
        // Shutting the server down first makes the connection itself fail, which must come back as
        // no internet, not as a server failure.
        standIn.stop()
        assertEquals(Result.RandomFailure(R.string.no_internet), repository.getVTLookupData())
    }
}
