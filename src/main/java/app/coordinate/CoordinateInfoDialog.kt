/*
 * Shows details for one point on a track in a dialog: its address, the time of the fix, the speed
 * and the travel time since a start time. The host passes data through bindCoordinate once the
 * address lookup ends, or calls onAddressFailure, and a progress bar shows until then. onCreate
 * must run first, since it inflates the binding that every other method uses. The four fields are
 * written to the saved state and read back on re-creation, which fills the views without a new
 * lookup.
 */
package app.coordinate

import android.os.Bundle
import android.view.View
import app.binding.CoordinateInfoDialogBinding
import app.helpers.TimeUtils
import app.helpers.formatDurationString
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import ui.dialog.BaseFilterDialog
import format.DateFormats
import java.util.Date

class CoordinateInfoDialog : BaseFilterDialog() {

    /**
     * These fields are filled either by bindCoordinate or from the saved state, and populateViews
     * reads only them.
     */
    private var address: String? = null
    /**
     * Treated as seconds: populateViews multiplies it by 1000 before building a Date.
     */
    private var currentLocationTime: Long? = null
    private var currentSpeed : UnitModel? = null
    private var startEpoch: Long? = null

    lateinit var binding: CoordinateInfoDialogBinding

    companion object {
        const val KEY_COORDINATE_ADDRESS = "KEY_COORDINATE_ADDRESS"
        const val KEY_CURRENT_LOCATION = "KEY_CURRENT_LOCATION"
        const val KEY_CURRENT_SPEED = "KEY_CURRENT_SPEED"
        const val KEY_START_EPOCH = "KEY_START_EPOCH"
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_coordinate_info
    }

    override fun isCancellable() = false
    override fun isFullScreen(): Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    fun bindCoordinate(coordinateAddress: GetCoordinateAddress, currentLoc: PolyLineData,startTime:Long?){
        // Only the first address is used. A null or empty list leaves address as it was, so no
        // address text is set.
        coordinateAddress.addresses?.takeIf { it.isNotEmpty() }?.also {
            address = coordinateAddress.addresses?.get(0)?.address
        }
        currentLocationTime = currentLoc.time
        currentSpeed= currentLoc.speed
        startEpoch = startTime
        populateViews()
        binding.progressBar.hide()
    }

    /** The address could not be had: the spinner gives way to the fields already known. */
    fun onAddressFailure() {
        binding.progressBar.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated here because createContentView returns this root. Calling bindCoordinate before
        // onCreate fails because the binding is not yet initialized.
        binding = CoordinateInfoDialogBinding.inflate(requireActivity().layoutInflater)
        binding.progressBar.show()

        // On re-creation the saved fields are shown at once, so the spinner is hidden without
        // waiting for a new lookup.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString(KEY_COORDINATE_ADDRESS)
            // getLong returns 0 when the key was never saved, so a missing time is kept as null
            // instead.
            currentLocationTime = if (savedInstanceState.containsKey(KEY_CURRENT_LOCATION))
                savedInstanceState.getLong(KEY_CURRENT_LOCATION) else null
            currentSpeed = savedInstanceState.getParcelable(KEY_CURRENT_SPEED)
            // A start time that was never saved also stays null, so no travel time is shown.
            startEpoch = if (savedInstanceState.containsKey(KEY_START_EPOCH))
                savedInstanceState.getLong(KEY_START_EPOCH) else null
            populateViews()
            binding.progressBar.hide()
        }
        super.onCreate(savedInstanceState)
    }

    private fun populateViews() {
        with(binding) {
            // An empty address is skipped too, which leaves the layout's own text in place.
            address?.takeIf { it.isNotEmpty() }?.also {
                locationAddTv.text = address
            }
           currentLocationTime?.also {
                // Converts seconds to milliseconds, as Date expects epoch milliseconds. For
                // example, 90 becomes 90000.
                val dateTime = it.times(1000)
                locationTimeValueTv.text = String.format(
                    getString(R.string.str_comma_s_str),
                    TimeUtils.formatDateWithOrdinal(dateTime).toString(),
                    DateFormats.dateTimeFormat().format(Date(dateTime))
                )
            }
            currentSpeed?.apply {
                this.valueUptoOneDecimalWithUnit?.also{
                    locationSpeedValueTv.text = it
                }
            }
            startEpoch?.also {
                // Travel time is shown as "null" when the location time is unknown
                val duration = currentLocationTime?.minus(it)
                // The difference is passed as a string. For example, a start of 100 and a location
                // time of 400 give "300".
                locationTrvTimeValueTv.text = formatDurationString(duration.toString(), false, true)
            }
            // Runs on each populate, and setting the listener again replaces the previous one.
            setClickListeners()
            showFieldsAsVisible()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString(KEY_COORDINATE_ADDRESS, address)
            // Longs are put only when they are non-null, and the containsKey checks in onCreate
            // rely on this to restore null.
            currentLocationTime?.also {
                putLong(KEY_CURRENT_LOCATION, it)
            }
            putParcelable(KEY_CURRENT_SPEED,currentSpeed)
            startEpoch?.also {
                putLong(KEY_START_EPOCH,it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    private fun setClickListeners() {
        binding.closeDialogIv.setOnClickListener(clickListener)
    }

    // Closes the dialog and notifies the parent fragment if it listens for it
    val clickListener = View.OnClickListener {
        dismiss()
        (this.requireParentFragment() as? DismissListener)?.dismiss()
    }

    private fun showFieldsAsVisible() {
        with(binding){
            headingTv.show()
            locationTv.show()
            locationAddTv.show()
            locationTimeTv.show()
            locationSpeedTv.show()
            locationTrvTimeTv.show()
            locationTrvTimeValueTv.show()
            locationTimeValueTv.show()
            locationSpeedValueTv.show()
        }
    }

}
