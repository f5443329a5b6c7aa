/*
 * Player state that MarkerAnimator reads, and the callbacks it calls for the current index and for
 * playback end.
 */
package app.coordinate

import com.google.android.gms.maps.model.Marker

interface HistoryPlayerInterface {
    fun setCurrentIndex(index: Int)
    val marker: Marker?
    val isPlaying: Boolean
    val speedMultiplier: Int
    fun onPlaybackEnd()
}
