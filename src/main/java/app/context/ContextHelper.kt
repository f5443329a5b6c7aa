package app.context

import android.content.Context
import app.helpers.LocaleProvider

/** Prepares a context before its resources are read: the app's language first. */
object ContextHelper {
    @JvmStatic
    fun prepare(context: Context) = LocaleProvider.applyTo(context)
}
