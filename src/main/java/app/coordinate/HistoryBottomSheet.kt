/*
 * Runs the history screen's bottom sheet for one vehicle. It binds the passbook header and travel
 * summary views, takes date ranges from event bus events, and requests polyline, timeline and
 * geofence history for the chosen range. Construction registers for tracking and sets the
 * summary's visibility by login state. bindVehicle must then run: it sets up the sheet behavior,
 * callback and passbook controller and sets started. Until then, a picked date range is only
 * stored. registerBus and unregisterBus bracket the period in which date events arrive.
 */
package app.coordinate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.binding.TravelSummaryBinding
import app.binding.VehicleHistoryBinding
import app.binding.VehiclePassbookBinding
import app.binding.VehiclePassbookBinding2
import app.di2.AppComponent
import androidx.core.graphics.ColorUtils
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import app.network.result.NetworkUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.HistoryRepository
import com.ixlevio.R
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vehicle1.passbook.PassbookController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import pairs.Pair2

/**
 * vehicleId is replaced by bindVehicle. Tracking in init uses the value passed here.
 */
class HistoryBottomSheet(
    private var vehicleId: Long,
    private val fragmentVehicleHistoryBinding: VehicleHistoryBinding,
    private val lifecycleOwner: LifecycleOwner,
    private var vehicleNumber: String?,
    private val clearStoppageGeofenceCallback: () -> Unit,
) {

    /**
     * Stays null until bindVehicle calls setupBottomSheetBehavior. Outside code can read it but
     * not set it.
     */
    var bottomSheetBehavior: ImprovedBottomSheetBehavior<*>? = null
        private set
    @Inject
    lateinit var cardsHttpApiService: HistoryRepository
    private val context: Context = fragmentVehicleHistoryBinding.root.context
    private var bottomSheet: FrameLayout = fragmentVehicleHistoryBinding.bottomSheet
    /**
     * The bindings nest: the sheet frame holds vehiclePassbookLl, which backs the header binding,
     * and collapsableView, which backs the travel summary binding.
     */
    private val bottomSheetBinding = VehiclePassbookBinding2.bind(bottomSheet)
    private val bottomSheetHeaderBinding = VehiclePassbookBinding.bind(bottomSheetBinding.vehiclePassbookLl)
    private val bottomSheetHeaderItemBinding = TravelSummaryBinding.bind(bottomSheetBinding.collapsableView)

    private var sheetLeftMargin: Int = 0
    private var containerLeftMargin: Int = 0
    private var containerElevation: Float = 0f
    /**
     * Both times stay 0 until a history date event arrives, and loadCards treats 0 and 0 as no
     * range chosen.
     */
    private var fromTime: Long = 0L
    private var toTime: Long = 0L
    /**
     * Set only by bindVehicle. Before that, date events store the range without loading.
     */
    private var started: Boolean = false
    private var passbookController: PassbookController? = null
    private var isExpanded: Boolean = false
    private var expandedAt: Long = 0L

    /**
     * setupTracking runs first. Logged-in users get the summary layout and separator hidden;
     * logged-out users see them with their headings filled from resources.
     */
    init {
        setupTracking()
        if (UserUtil.isLoggedIn()) {
            hide(bottomSheetHeaderItemBinding.layout)
            hide(bottomSheetHeaderItemBinding.separator)
        } else {
            show(bottomSheetHeaderItemBinding.layout)
            show(bottomSheetHeaderItemBinding.separator)
            bottomSheetHeaderItemBinding.stoppageLayout.heading.text = context.resources.getString(R.string.stopped_time)
            bottomSheetHeaderItemBinding.totalTravelLayout.heading.text = context.resources.getString(R.string.travel_time)
            bottomSheetHeaderItemBinding.distanceTravelLayout.heading.text = context.resources.getString(R.string.distance)
        }

    }

    /**
     * Runs on every bindVehicle call, so each bind also resets the sheet to collapsed.
     */
    private fun setupBottomSheetBehavior() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.state = ImprovedBottomSheetBehavior.STATE_COLLAPSED
    }

    private fun captureSheetMetrics() {
        hide(bottomSheetHeaderBinding.passbookTitle)
        sheetLeftMargin = (bottomSheet.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        containerLeftMargin = (fragmentVehicleHistoryBinding.dateTimePicker.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        containerElevation = fragmentVehicleHistoryBinding.dateTimePicker.elevation
    }

    private fun setupBottomSheetCallback() {
        bottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The controller is created once and added as a lifecycle observer. Later binds reuse it and
     * pass the new vehicleId through updateVehicle. The passbook loads only for logged-in users,
     * using the current range, which is still 0 to 0 if no date has been picked.
     */
    private fun setupPassbookController() {
        if (passbookController == null) {
            val controller = PassbookController(
                vehicleId,
                bottomSheetHeaderBinding,
                PassbookController.PassbookType.HISTORY,
                vehicleNumber
            )
            passbookController = controller
            lifecycleOwner.lifecycle.addObserver(controller)
        }
        passbookController?.updateVehicle(vehicleId, PassbookController.PassbookType.HISTORY)

        if (UserUtil.isLoggedIn()) {
            passbookController?.loadPassbook(fromTime, toTime)
        }
    }

    /**
     * When offline it shows a toast and hides the progress bar without requesting anything. When
     * online, loadCards can still return early.
     */
    private fun checkInternetAndLoad() {
        if (NetworkUtils.isConnected())
            loadCards()
        else {
            Toast.makeText(context, context.getString(R.string.connect_internet_to_view), Toast.LENGTH_SHORT).show()
            hide(fragmentVehicleHistoryBinding.progressBar)
        }
    }

    private fun loadCards() {
        // The early return needs both times to be 0. A range with only one end at 0 still loads.
        if (fromTime == 0L && toTime == 0L) {
            return
        }
        show(fragmentVehicleHistoryBinding.progressBar)
        // Stoppage geofences are cleared before the three history requests for the new range are
        // sent.
        clearStoppageGeofenceCallback()
        cardsHttpApiService.logPolylineHistory(vehicleId, fromTime, toTime)
        cardsHttpApiService.logTimeline(vehicleId, fromTime, toTime)
        cardsHttpApiService.logGeofenceHistory(vehicleId, fromTime, toTime)
    }

    private val bottomSheetCallback: ImprovedBottomSheetBehavior.BottomSheetCallback =
        object : ImprovedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled expanded and collapsed states are handled. Dragging and
                // settling states are ignored.
                if (newState == ImprovedBottomSheetBehavior.STATE_EXPANDED ||
                    newState == ImprovedBottomSheetBehavior.STATE_COLLAPSED
                ) {
                    if (newState == ImprovedBottomSheetBehavior.STATE_EXPANDED) {
                        isExpanded = true
                        expandedAt = System.currentTimeMillis()
                        // Expanding records the time and hands the current range to the
                        // controller. Collapsing only hides it.
                        passbookController?.onVisibilityChanged(true, fromTime, toTime)
                    } else {
                        isExpanded = false
                        passbookController?.setVisible(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The inverse runs from 1 when collapsed to 0 when expanded. At slideOffset 1 the
                // small view's alpha and the corner radius are 0; at 0 the alpha is 1 and the
                // radius is 25dp.
                val inverseSlideOffset = 1 - slideOffset
                bottomSheetBinding.viewSmall.alpha = inverseSlideOffset

                (bottomSheet.background as GradientDrawable).setSheetCornerRadii(
                    radius = DimensionUtils.dpToPx(25f) * inverseSlideOffset,
                    bottomRadius = DimensionUtils.dpToPx(25f) * inverseSlideOffset
                )

                updateBackgroundColor(slideOffset)

            }
        }

    private fun updateBackgroundColor(slideOffset: Float) {
        // Offsets below 0.5, including negative ones, are clamped so the blend fraction is 0
        // through the lower half. For example 0.75 gives 2*(0.75-0.5)=0.5, a half blend, and 1
        // gives fully white_100.
        var slide = if (slideOffset < 0.5f) 0.5f else slideOffset
        val startColor = ContextCompat.getColor(context, R.color.transparent)
        val endColor = ContextCompat.getColor(context, R.color.white_100)
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, 2 * (slide - 0.5f))
        fragmentVehicleHistoryBinding.collapsableLayout.setBackgroundColor(blendedColor)
    }

    private fun GradientDrawable.setSheetCornerRadii(
        radius: Float,
        bottomRadius: Float
    ) {
        // GradientDrawable reads cornerRadii as x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners in that order. Here only the two top corners are
        // rounded and the bottom ones stay square.
        cornerRadii = floatArrayOf(
            radius, radius,
            bottomRadius, bottomRadius,
            0f, 0f, 0f, 0f
        )
    }

    private fun setTimeRange(fromTime: Long, toTime: Long) {
        this.fromTime = fromTime
        this.toTime = toTime
    }

    private fun setupTracking() {
        // Passes this instance along with the vehicleId known at construction.
        AppComponent.getInstance().getOnService(vehicleId, context).onAlert(this)
    }

    /**
     * The subscriber method below gets events only between registerBus and unregisterBus.
     */
    fun registerBus() {
        registerToBus(this)
    }

    fun unregisterBus() {
        unregisterFromBus(this)
    }

    /**
     * Delivery happens on the main thread, which lets loadCards show the progress bar directly.
     * Events from other hosts and events with a null object are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        if (DatePickerFragment.Host.HISTORY != datePickerBus.callback) {
            return
        }

        (datePickerBus.`object` as Pair2<Long, Long>?)?.let { timeStamps ->
            setTimeRange(timeStamps.firstParam, timeStamps.secondParam)
            if (started) {
                loadCards()
                passbookController?.refreshIfVisible(fromTime, toTime)
            }
        }
    }

    /**
     * started is set first so later date events trigger loads. checkInternetAndLoad uses whatever
     * range was picked before binding.
     */
    fun bindVehicle(vehicleId: Long) {
        this.started = true
        this.vehicleId = vehicleId
        checkInternetAndLoad()
        setupBottomSheetBehavior()
        captureSheetMetrics()
        // Installs bottomSheetCallback on the behavior, so the expand, collapse and slide handling
        // only starts after bindVehicle runs.
        setupBottomSheetCallback()
        setupPassbookController()
    }

    /**
     * Does nothing before bindVehicle, because the controller is still null.
     */
    fun filterPassbook(text: String?) {
        passbookController?.setSelectedTab(text)
    }

    companion object

}
