/*
 * Factory function that constructs a new PreferenceStore named "MyPrefsForNonDeletingPrefs" with
 * the application instance and a fresh Gson on every invoke.
 */
package com.ixlevio.notification

import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import storage.prefs.PreferenceStore

internal object NonDeletingPrefsProvider : () -> PreferenceStore {
    override fun invoke(): PreferenceStore =
        PreferenceStore("MyPrefsForNonDeletingPrefs", LocoApplication.getInstance(), Gson())
}
