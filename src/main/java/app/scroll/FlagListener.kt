package app.scroll

/**
 * Told when a flag of a list changes, such as a search that finds nothing. Its users name the call
 * in several ways; all of them reach onFlagChanged unless the listener overrides the one it gets.
 */
interface FlagListener {
    fun onFlagChanged(flag: Boolean) {}

    fun onChanged(isEmpty: Boolean) = onFlagChanged(isEmpty)

    fun onEmptyResultChanged(isEmpty: Boolean) = onFlagChanged(isEmpty)

    fun onEmptyStateChanged(isEmpty: Boolean) = onFlagChanged(isEmpty)

    fun onResult(isEmpty: Boolean) = onEmptyStateChanged(isEmpty)

    fun onEmptyResult(isEmpty: Boolean) = onFlagChanged(isEmpty)
}
