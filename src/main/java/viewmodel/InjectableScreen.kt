package viewmodel

/**
 * A screen that ListenerHolder tells when the server URLs change: onReset to take fresh
 * dependencies, then onFinished.
 */
interface InjectableScreen {
    fun onReset() {}

    fun onFinished() {}
}
