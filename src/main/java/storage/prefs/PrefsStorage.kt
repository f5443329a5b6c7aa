package storage.prefs

import android.content.Context
import com.google.gson.Gson

/** The storage module that AppComponent2.createMemberInjector takes: the app's preference store, on the "MyPrefs" file. */
class PrefsStorage {
    fun providePreferenceStore(context: Context, gson: Gson) = PreferenceStore("MyPrefs", context, gson)
}
