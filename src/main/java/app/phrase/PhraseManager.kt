package app.phrase

import android.content.Context

/**
 * Stand-in for the over-the-air translation service that LocoApplication sets up: there is no
 * translation server here, so setup keeps nothing and the bundled string resources serve as they are.
 */
object PhraseManager {

    @JvmStatic
    fun setup(context: Context, distributionId: String, environmentSecret: String) {}

    /** Wraps the application's base context; with no downloaded translations it is the base itself. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base
}
