package app.helpers

import android.content.Context
import java.util.Locale

/** Language codes for the API, read from LocaleProvider. */
object LocaleUtils {

    @JvmStatic
    fun getLocale(): Locale = LocaleProvider.getLocale()

    /** Language tag such as "en_IN", as the login API takes it. */
    @JvmStatic
    fun getLocale(context: Context?): String = LocaleProvider.getLocale().toString()

    @JvmStatic
    fun getAppLanguage(context: Context?): String = LocaleProvider.getCurrentLanguage(context)

    @JvmStatic
    fun getLocaleToSet(context: Context?): String = LocaleProvider.getCurrentLanguage(context)
}
