package yc

/**
 * Told which row of a popup menu was tapped: its position and item.
 */
fun interface OnMenuItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
