package app.scroll

/**
 * Callback that receives a single emptiness flag.
 */
interface FlagListener {
    fun onChanged(isEmpty: Boolean)
}
