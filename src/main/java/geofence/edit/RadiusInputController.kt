/*
 * Keeps a radius text field and a seek bar in step within 10 to 10000 metres, starting at 50.
 * Typed text is parsed and range-checked. Seek bar moves are applied after a short delay, offset
 * by MIN_RADIUS. Both routes end in setValue, which writes both widgets and posts the radius on
 * the event bus. Listeners are detached while setValue writes, so its own updates do not fire the
 * listeners again.
 */
package geofence.edit

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import com.ixlevio.R
import app.binding.FragmentCreateGeofenceBinding
import app.helpers.ToastUtils
import geofence.GeofenceEvent
import org.greenrobot.eventbus.EventBus

class RadiusInputController(private val binding: FragmentCreateGeofenceBinding) {

    private val handler = Handler()
    private var pendingRunnable: Runnable? = null

    companion object {
        const val MIN_RADIUS = 10
        const val MAX_RADIUS = 10000
    }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Empty text is ignored, so clearing the field keeps the last value.
            if (s.length > 0) {
                try {
                    // "25" sets 25. "5" shows the error and resetInput stores 5. "20000" shows the
                    // error, stores 20000, then MAX_RADIUS replaces it with 10000. Text that is
                    // not a number or overflows Int throws NumberFormatException and leaves the
                    // value unchanged.
                    when (val typedValue = Integer.parseInt(s.toString())) {
                        in MIN_RADIUS..MAX_RADIUS -> {
                            setValue(Integer.parseInt(s.toString()))
                        }
                        in Int.MIN_VALUE..(MIN_RADIUS - 1) -> {
                            showRangeError(s, typedValue)
                        }
                        in (MAX_RADIUS + 1)..Int.MAX_VALUE -> {
                            showRangeError(s, typedValue)
                            setValue(MAX_RADIUS)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            // Drops the previous queued update so fast dragging applies only the latest progress.
            handler.removeCallbacksAndMessages(null)
            val runnable = object : Runnable {
                override fun run() {
                    // Progress is offset by MIN_RADIUS, e.g. progress 40 gives radius 50 and
                    // progress 0 gives 10.
                    setValue(progress + MIN_RADIUS)
                }
            }
            pendingRunnable = runnable
            // The value is applied 18 ms after the last progress change.
            handler.postDelayed(runnable, 18L)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Holds the radius read through value; it stays 50 until setValue runs, and the widgets are
     * not written at construction.
     */
    private var currentValue = 50

    val value: Int
        get() = currentValue

    init {
        setSeekListener()
        addTextWatcher()
    }

    /**
     * Removes only the last runnable posted from the seek bar.
     */
    fun cancelPending() {
        pendingRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    private fun showRangeError(s: Editable, typedValue: Int) {
        ToastUtils.showToast(binding.root.context.getString(R.string.enter_value_between_10_50))
        resetInput(s, typedValue)
    }

    private fun resetInput(s: Editable, typedValue: Int) {
        setValue(typedValue)
        binding.radiusValueEt.apply {
            // The watcher is detached so that setText does not call afterTextChanged again and
            // loop.
            removeTextChangedListener(textWatcher)
            setText(s.toString())
            setSelection(s.length)
            addTextWatcher()
        }
    }

    private fun setSeekProgress(progress: Int) {
        binding.radiusSeekBar.setProgress(progress)
    }

    fun setValue(radius: Int) {
        currentValue = radius
        binding.apply {
            val value = currentValue
            radiusValueEt.also {
                // Both listeners are detached so setText and setProgress do not queue another
                // setValue; they are attached again after the event is posted.
                radiusSeekBar.setOnSeekBarChangeListener(null)
                it.removeTextChangedListener(textWatcher)
                it.setText(value.toString())
                it.setSelection(value.toString().length)
                // Seek bar progress is the radius minus MIN_RADIUS, e.g. 10000 becomes 9990.
                setSeekProgress(currentValue - MIN_RADIUS)
                // Posted on every call, even when the radius is unchanged.
                EventBus.getDefault().post(GeofenceEvent("on_circle_radius_change", currentValue))
                radiusSeekBar.setOnSeekBarChangeListener(seekBarListener)
                it.addTextChangedListener(textWatcher)
            }
        }
    }

    private fun addTextWatcher() {
        binding.radiusValueEt.addTextChangedListener(textWatcher)
    }

    private fun setSeekListener() {
        binding.radiusSeekBar.setOnSeekBarChangeListener(seekBarListener)
    }

}
