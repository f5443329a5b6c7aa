package app.helpers

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.prefs.SharedPrefs
import java.util.Locale

/**
 * The app's language: saved across logouts (non-deleting preferences), applied to the default
 * locale and to the resources of the contexts handed in. An empty saved value means the device
 * language.
 */
object LocaleProvider {

    private const val KEY_LANGUAGE = "app_language"

    @JvmStatic
    val instance: LocaleProvider get() = this

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun locale(): Locale = getLocale()

    fun readSavedLanguage(context: Context?): String? =
        SharedPrefs.getNonDeletingInstance().getString(KEY_LANGUAGE, "").takeIf { it.isNotEmpty() }

    @JvmStatic
    fun getCurrentLanguage(context: Context?): String = readSavedLanguage(context) ?: getLocale().language

    /** Saves the language, applies it, then runs onApplied. */
    @JvmStatic
    fun setLanguage(context: Context, language: String, onApplied: (() -> Unit)? = null) {
        SharedPrefs.getNonDeletingInstance().putNonDeletingString(KEY_LANGUAGE, language)
        notifyLanguageChanged(context, language, onApplied)
    }

    fun notifyLanguageChanged(context: Context, language: String?, onApplied: (() -> Unit)?) {
        if (language != null) Locale.setDefault(if (language.isEmpty()) deviceLocale() else Locale.forLanguageTag(language.replace('_', '-')))
        applyTo(context)
        onApplied?.invoke()
    }

    @Suppress("DEPRECATION")
    private fun deviceLocale(): Locale = Resources.getSystem().configuration.locale

    /** Points the context's resources at the app's locale. */
    fun applyTo(context: Context) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(getLocale())
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
