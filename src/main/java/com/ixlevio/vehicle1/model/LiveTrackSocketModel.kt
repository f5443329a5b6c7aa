/*
 * One live-tracking position sample with nullable coordinates, heading and speed, plus string key
 * names.
 */
package com.ixlevio.vehicle1.model

data class LiveTrackSocketModel(
    val latitude: Double?,
    val longitude: Double?,
    val orientation: Float?,
    val speed: Double?){
  companion object {
    /**
     * Each constant's value equals its own name.
     */
    const val action = "action"
    const val payload = "payload"
    const val message = "message"
    const val current_coordinate = "current_coordinate"
  }
}
