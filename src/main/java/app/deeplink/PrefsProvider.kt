/*
 * Function object that builds a new Gson-backed PreferenceStore over the "MyPrefs" file on every
 * invocation.
 */
package app.deeplink

import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import storage.prefs.PreferenceStore

internal object PrefsProvider : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        return PreferenceStore(fileName = "MyPrefs", context = LocoApplication.getInstance(), gson = Gson())
    }
}
