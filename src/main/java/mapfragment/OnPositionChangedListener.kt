/*
 * Callback that receives a new integer position when it changes.
 */
package mapfragment

fun interface OnPositionChangedListener {
    fun onPositionChanged(position: Int)
}
