package app.delegate

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Part of the over-the-air translation stand-in (see app.phrase.PhraseManager): the service would
 * wrap each activity's delegate so that its views read the downloaded strings. With no
 * translations here, the activity keeps the framework delegate.
 */
object AppCompatDelegateWrapper {
    @JvmStatic
    fun wrap(activity: Activity, delegate: AppCompatDelegate): AppCompatDelegate = delegate
}
