/*
 * Checks that PreferenceStore stores an object as Gson JSON under a key. A second store on the
 * same "prefs" name reads it back, and a key that was removed or never set gives the default
 * passed in.
 */
package storage.prefs

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    data class Preferences(val isDeviceAdditionB2CEnabled: Boolean?, val name: String?)

    @Test
    fun objectsAreKeptAsJsonThatASecondStoreOnTheSameFileReadsBack() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore("prefs", context, Gson())
        store.putObject(Preferences(true, "fleet"), "partner_preferences")
        store.remove("absent")

        val reopened = PreferenceStore("prefs", context, Gson())
        val json = reopened.getStringOrDefault("partner_preferences", "")
        assertEquals(Preferences(true, "fleet"), reopened.gson.fromJson(json, Preferences::class.java))
        assertEquals("fallback", reopened.getStringOrDefault("absent", "fallback"))
    }
}
