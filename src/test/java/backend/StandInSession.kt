package backend

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.landing2.FeatureManager
import app.user.session.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.user.data.model.UserDataResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import viewmodel.ListenerHolder
import kotlin.concurrent.thread

/**
 * A logged-in session whose cluster is a backend stand-in holding the given records, as login
 * leaves it; the cluster's change builds the network component anew, so that it reaches this stand-in.
 */
fun startSession(records: String): BackendStandIn {
    val data = JsonParser.parseString(records).asJsonObject
    val backend = BackendStandIn(data)
    // Login follows a logout, which emptied the session's preferences and the app's database (a
    // test's session holds nothing of the last test's), then saves the user the server answers
    // (an empty one where the records hold none) with its token.
    UserSession.clearSession()
    thread { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.join()
    val user = Gson().fromJson(data["user-data"] ?: JsonObject(), UserDataResponse::class.java)
    UserSession.saveUserData(user.apply { authenticationToken = "sample-session-token" }, false)
    val url = backend.start()
    ListenerHolder.getInstance().run { setClusterUrl(url); setWebSocketUrl(url.replaceFirst("http", "ws") + "cable") }
    return backend
}

/** Stores a record on the session's stand-in, as a PUT under its key does. */
fun store(key: String, record: String) = OkHttpClient().newCall(Request.Builder()
    .url("${ListenerHolder.getInstance().baseUrl}$key").put(record.toRequestBody("application/json".toMediaType())).build())
    .execute().close()

/** Forgets the feature gates a test saved, the stored list and the manager's cached one. */
fun forgetFeatures() = FeatureManager.getInstance().run { sharedPref.get().remove("KEY_FEATURE_LIST"); clearCachedFeatures() }

/** Runs the main looper, where the app's callbacks and collectors land, until the condition holds. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Nothing arrived in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Closes a screen, then runs the main looper until the work that it, its fragments and their view models started has
 * ended with it: none of it, a request's failure once the stand-in stops included, lands in a later test.
 */
fun close(screen: ActivityController<out FragmentActivity>) {
    val fragments = fragmentsIn(screen.get().supportFragmentManager)
    val models = (fragments.map { it.viewModelStore } + screen.get().viewModelStore).flatMap { store -> store.keys().map { store.get(it)!! } }
    val owners = fragments + fragments.mapNotNull { it.viewLifecycleOwnerLiveData.value } + screen.get()
    val work = (owners.map { it.lifecycleScope } + models.map { it.viewModelScope }).map { it.coroutineContext.job }
    screen.pause().stop().destroy()
    awaitMain { work.all { it.children.none() } }
}

/** The device is online: screens that check the connection before a request then send it. */
fun deviceOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** The fragments of a manager and, within each, of its child managers. */
fun fragmentsIn(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragmentsIn(it.childFragmentManager) }
