package callbacks2

/**
 * Receives item events identified by their adapter position.
 */
interface IntEventListener {
    fun onItemSelected(position: Int)
    fun onItemRemoved(position: Int)
}
