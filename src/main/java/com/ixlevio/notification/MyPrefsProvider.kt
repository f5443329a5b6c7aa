/*
 * Factory function that constructs a new PreferenceStore named "MyPrefs" with the application
 * instance and a fresh Gson on every invoke.
 */
package com.ixlevio.notification

import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import storage.prefs.PreferenceStore

internal object MyPrefsProvider : () -> PreferenceStore {
    override fun invoke(): PreferenceStore =
        PreferenceStore("MyPrefs", LocoApplication.getInstance(), Gson())
}
