package backend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/** The speeds of the first [count] position frames that a socket's flow passes on, in the order they came; waits ten seconds at most. */
fun speedsOf(flow: Flow<String>, count: Int): List<Int> = runBlocking {
    withTimeout(10_000) {
        flow.mapNotNull { JSONObject(it).optJSONObject("message")?.getJSONObject("payload")?.getInt("speed") }.take(count).toList()
    }
}
