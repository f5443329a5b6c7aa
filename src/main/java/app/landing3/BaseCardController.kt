package app.landing3

/**
 * A controller of one card or tab row of a screen: reset when the screen's data is cleared and
 * released with the screen.
 */
abstract class BaseCardController {
    open fun onReset() {}

    open fun release() {}
}
