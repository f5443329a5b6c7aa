/*
 * Moves a map marker along a recorded list of points, one ValueAnimator per segment, and chains
 * the next segment when one ends while the player reports it is playing. The constructor builds
 * the first segment from points 0 and 1 but does not start it; callers drive it with
 * startAnimation, pauseAnimation, resumeAnimation and cancelAnimation. A segment's duration grows
 * with its length and the camera zoom, and is divided by an average step length sampled from the
 * list times the player's speed multiplier. Reaching the last point puts the marker back on the
 * first point and notifies the player, and release stops the chain.
 */
package app.coordinate

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.di2.AppComponent
import app.helpers.MapMarkerHelper
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class MarkerAnimator(
    map: GoogleMap?,
    private val movements: ArrayList<PolyLineData>,
    private val historyPlayerInterface: HistoryPlayerInterface,
) {
    var map: GoogleMap? = map
        private set
    @Inject
    lateinit var mapUtils: MapMarkerHelper
    /**
     * Index of the first point; it is read only in init.
     */
    private var startIndex = 0
    /**
     * Index in movements of the point the current segment ends at; it is reported to the player
     * whenever a segment is built and is advanced by one for each chained segment.
     */
    private var endCoordinateIndex = 1
    private var animator: ValueAnimator? = null
    /**
     * Set by release so that the end callback fired by cancel does not chain another segment.
     */
    private var released = false
    /**
     * Largest number of consecutive point pairs that computeScale samples.
     */
    private val maxSampleCount = 11
    /**
     * Read from the player once, at construction, so later changes to the player's marker are not
     * seen here.
     */
    var marker: Marker? = historyPlayerInterface.marker
        private set
    private var startCoordinate: PolyLineData? = null
    private var endCoordinate: PolyLineData? = null
    /**
     * Average sampled step length divided by 100, or null until init has finished.
     */
    private var scaleFactor: Double? = null

    init {
        if (movements.size > startIndex) {
            startCoordinate = movements[startIndex]
        }
        if (movements.size > endCoordinateIndex) {
            endCoordinate = movements[endCoordinateIndex]
        }
        // Injection must happen before any segment runs, because the update listener calls
        // mapUtils.
        AppComponent.getInstance().getAppComponent().injectMarkerAnimator(this)
        val startCoordinate = startCoordinate
        val endCoordinate = endCoordinate
        if (startCoordinate != null && endCoordinate != null) {
            // With fewer than two points no animator is built, so every control method below does
            // nothing. scaleFactor is still null at this point, so this first segment gets
            // computeDuration's 3000 ms default.
            animateSegment(startCoordinate, endCoordinate, null)
        }
        scaleFactor = computeScale(movements)
    }

    /**
     * Null when there is no animator.
     */
    val isAnimationPaused: Boolean?
        get() = animator?.isPaused

    val isAnimationRunning: Boolean?
        get() = animator?.isRunning

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun startAnimation() {
        animator?.start()
    }

    fun cancelAnimation() {
        // cancel() fires the end listener synchronously; nulling the field afterwards lets
        // animateSegment install a fresh animator.
        animator?.let {
            it.cancel()
            animator = null
        }
    }

    fun release() {
        // The flag is set before cancelling so that onAnimationEnd, which cancel also triggers,
        // returns instead of chaining.
        released = true
        cancelAnimation()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        map = null
        animator = null
    }

    fun animateSegment(
        startCoordinateSrc: PolyLineData,
        endCoordinateSrc: PolyLineData,
        endIndex: Int?
    ) {
        var startCoordinate = startCoordinateSrc
        var endCoordinate = endCoordinateSrc
        val startLat = startCoordinate.latitude?.toDouble() ?: return
        val startLng = startCoordinate.longitude?.toDouble() ?: return
        val endLat = endCoordinate.latitude?.toDouble() ?: return
        val endLng = endCoordinate.longitude?.toDouble() ?: return
        if (endIndex != null) {
            endCoordinateIndex = endIndex
        }
        historyPlayerInterface.setCurrentIndex(endCoordinateIndex)
        animator = ValueAnimator.ofFloat(endLat.toFloat(), startLat.toFloat()).apply {
            duration = computeDuration(startLat, startLng, endLat, endLng).toLong()
            interpolator = LinearInterpolator()
        }
        animator?.addUpdateListener { valueAnimator ->
            val fraction = valueAnimator.animatedFraction
            // Linear interpolation by animatedFraction: at fraction 0.25, moving from (10, 20) to
            // (12, 24), the marker sits at (10.5, 21).
            val currentLatitude = endLat * fraction + startLat * (1 - fraction)
            val currentLongitude = endLng * fraction + startLng * (1 - fraction)
            val latLng = LatLng(currentLatitude, currentLongitude)
            marker?.position = latLng
            val segmentEnd = LatLng(endLat, endLng)
            // When the segment end leaves the visible area, the camera pans to it and keeps the
            // current zoom, or falls back to mapUtils.zoom when there is no camera position.
            if (!mapUtils.isLatLngVisible(segmentEnd, map)) {
                val zoom = map?.cameraPosition?.zoom ?: mapUtils.zoom
                mapUtils.animateToLatLngZoom(segmentEnd, map, zoom)
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (released) {
                    release()
                    return
                }
                when {
                    // While playing with at least one more point, move on to the next pair and
                    // start it at once; with 5 points and endCoordinateIndex 3, the next segment
                    // runs from point 3 to point 4.
                    historyPlayerInterface.isPlaying && movements.size > endCoordinateIndex + 1 -> {
                        cancelAnimation()
                        endCoordinateIndex++
                        startCoordinate = endCoordinate
                        endCoordinate = movements[endCoordinateIndex]
                        animateSegment(startCoordinate, endCoordinate, null)
                        startAnimation()
                    }

                    // The segment ended on the last point, so the marker returns to the first
                    // point, the camera follows it at the current zoom and the player is told
                    // playback ended. If neither case holds, for example when paused with points
                    // left, the finished animator stays and endCoordinateIndex is unchanged.
                    movements.size == endCoordinateIndex + 1 -> {
                        val firstLat = movements[0].latitude
                        val firstLng = movements[0].longitude
                        if (firstLat != null && firstLng != null) {
                            val latLng = LatLng(firstLat.toDouble(), firstLng.toDouble())
                            marker?.position = latLng
                            marker?.let {
                                it.position?.let { position ->
                                    mapUtils.moveToLatLngKeepZoom(position, map)
                                }
                            }
                        }
                        historyPlayerInterface.onPlaybackEnd()
                        cancelAnimation()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.doOnEnd {
            if (movements.size > endCoordinateIndex + 1) {
                startCoordinate = movements[endCoordinateIndex]
                endCoordinate = movements[endCoordinateIndex + 1]
            }
        }
    }

    /**
     * Distance estimate in miles between two coordinates.
     */
    private fun distanceMiles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val theta: Double = lng1 - lng2
        // Spherical law of cosines: sine product plus cosine product.
        var dist = sin(Math.toRadians(lat1)) * sin(Math.toRadians(lat2)) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * cos(
            Math.toRadians(theta)
        )
        // acos gives the central angle in radians; converted to degrees of arc and multiplied by
        // 69.09 miles per degree it becomes miles, so two points 1 degree apart on a meridian give
        // 69.09.
        dist = acos(dist)
        dist = Math.toDegrees(dist)
        dist *= 69.09
        return dist
    }

    /**
     * Average distance between consecutive sample points, scaled down by 100.
     *
     * @param points movement points
     * @return the scale used for animation durations
     */
    private fun computeScale(points: ArrayList<PolyLineData>): Double {
        // With more than 11 points only the first 11 pairs, points 0 to 11, are sampled; a shorter
        // list uses every pair, so 5 points give 4 pairs.
        var sc = maxSampleCount
        var mpl = 0.0

        // Lists not longer than the sample size
        if (points.size <= sc) {
            if (points.isNotEmpty() && points.size <= sc) {
                sc = points.size - 1
            } else {
                sc = 0
            }
        }

        // Get estimate of distances.
        for (i in 0 until sc) {
            val k = i + 1
            // A pair with a null coordinate adds no distance but still counts in the divisor sc.
            if (points[i].latitude != null && points[i].longitude != null) {
                if (points[k].latitude != null && points[k].longitude != null) {
                    mpl += distanceMiles(
                        points[i].latitude!!.toDouble(),
                        points[i].longitude!!.toDouble(),
                        points[k].latitude!!.toDouble(),
                        points[k].longitude!!.toDouble()
                    )
                }
            }
        }
        // Example: 4 pairs totalling 0.4 miles give 0.01 * 0.1 = 0.001.
        return 0.01 * (mpl / sc)
    }

    /**
     * Returns milliseconds: the segment's miles times the camera zoom, divided by scaleFactor
     * times the speed multiplier. Continuing the example, a 0.1 mile segment at zoom 15 with scale
     * 0.001 and multiplier 1 gives 1.5 / 0.001 = 1500 ms, and multiplier 2 halves that; without
     * scaleFactor or a camera position the result stays 3000 ms.
     */
    fun computeDuration(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        var duration = 3000.0
        val speedMultiplier = historyPlayerInterface.speedMultiplier
        val scale = scaleFactor
        if (scale != null) {
            val cameraPosition = map?.cameraPosition
            if (cameraPosition != null) {
                val distAdj = distanceMiles(lat1, lng1, lat2, lng2) * cameraPosition.zoom
                val durBase = scale.times(speedMultiplier.toDouble())
                duration = distAdj / durBase
            }
        }
        return duration
    }
}
