package interpolator

import android.view.animation.Interpolator
import kotlin.math.E
import kotlin.math.cos
import kotlin.math.pow

/**
 * A bounce that starts at the given amplitude and dies away at the given frequency.
 */
class AmplitudeInterpolator(amplitude: Int, frequency: Int) : Interpolator {
    private val amplitude = amplitude.toDouble()
    private val frequency = frequency.toDouble()

    override fun getInterpolation(time: Float): Float =
        (-1 * E.pow(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
