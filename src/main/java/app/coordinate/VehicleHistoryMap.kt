/*
 * Draws a vehicle's travel history on a Google map: it fills a travel summary panel, places
 * numbered stoppage markers and geofence-entry markers, and opens an info window when one of those
 * markers is tapped. Data arrives as event-bus events on the main thread, and the timeline and
 * geofence payloads are cached so that bind can replay them once a map and binding exist. bind
 * sets context, which the geofence conversion and the stoppage icons read, so it has to run first.
 * Each marker tag carries an index into stoppageHistory or geofenceLocations, and the click
 * handler uses that index to pick the info window adapter.
 */
package app.coordinate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.TravelSummaryBinding
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.formatDurationString
import app.helpers.formatHoursMinutesRes
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.ui.tint.getAppString
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.HistoryRepository
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceLocationDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.StoppageHistoryDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.PassbookController
import format.DateFormats
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import passbook.exception.PassbookActionException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VehicleHistoryMap {

    @JvmField
    @Inject
    var historyRepository: HistoryRepository? = null

    /**
     * Used only to set the geofence marker icon.
     */
    @Inject
    lateinit var mapUtils: MapMarkerHelper


    /**
     * Taken from the binding root in bind. Because it is lateinit, reading it before bind throws.
     */
    lateinit var context: Context
    private var binding: TravelSummaryBinding? = null
    /**
     * Cached by the event handler and replayed by bind, so data that arrived earlier is still
     * drawn.
     */
    private var timelineResponse: TimeLineResponse? = null
    private var geofenceHistory: GeofenceHistory? = null
    /**
     * Marker tag indexes point into this list and stoppageHistory, not into the marker lists.
     * Neither list is reset by clear.
     */
    private var geofenceLocations: List<GeofenceLocationDataClass>? = null
    /**
     * Kept parallel to geofenceLocations. It holds null where a location had no LatLng, so
     * position i still matches location i.
     */
    private var geofenceMarkers: MutableList<Marker?>? = null
    private var stoppageHistory: List<StoppageHistoryDataClass?>? = null
    private var stoppageMarkers: MutableList<Marker?>? = null
    private var googleMap: GoogleMap? = null



    private fun createGeofenceInfoAdapter(geofenceLocation: GeofenceLocationDataClass): GoogleMap.InfoWindowAdapter? {
        return GeofenceInfoWindowAdapter(geofenceLocation)
    }

    /**
     * Picks the stopped or idle circle by status and copies it to a mutable ARGB_8888 bitmap,
     * because Canvas only draws on mutable bitmaps. The count is then drawn on it in white,
     * centred horizontally at three quarters of the height.
     */
    private fun createStoppageIcon(status: String?, count: Int): BitmapDescriptor {
        val image = if (status == "Stopped") R.drawable.ic_stoppage_circle else R.drawable.ic_idle_circle
        val bitmap = DimensionUtils.drawableToBitmap(image, false)
        val bitmapConfig = Bitmap.Config.ARGB_8888
        // setting a Bitmap.Config
        val mutableBitmap = bitmap.copy(bitmapConfig, true)
        val canvas = Canvas(mutableBitmap)
        val textPaint: Paint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        val scaledSizeInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            (if (count >= 100) 7 else 12).toFloat(),
            context.resources.displayMetrics
        ).toInt()
        textPaint.textSize = scaledSizeInPixels.toFloat()
        canvas.drawText(
            count.toString(),
            canvas.width / 2f,
            canvas.height * 3 / 4f,
            textPaint
        )
        return BitmapDescriptorFactory.fromBitmap(mutableBitmap)
    }

    /**
     * A nested rather than inner class, so it has no outer context and inflates with the
     * application context instead.
     */
    private class GeofenceInfoWindowAdapter(private val geofenceLocation: GeofenceLocationDataClass) : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            // Return null here, as we want the default InfoWindow to be used
            return null
        }

        /**
         * Fills the address and entry time. time is in epoch seconds and is multiplied by 1000
         * into milliseconds, so 1700000000 becomes 1700000000000. A null time leaves the entry
         * text empty.
         */
        override fun getInfoContents(marker: Marker): View {
            val inflater = LayoutInflater.from(LocoApplication.getAppContext())
            val infoWindow = inflater.inflate(R.layout.dialog_geofence_history, null)
            val address = infoWindow.findViewById<TextView>(R.id.geofence_location_address_tv)
            val entryTv = infoWindow.findViewById<TextView>(R.id.geofence_entry_tv)
            address.text = geofenceLocation.address
            val time = geofenceLocation.time
            // Joins the ordinal date and the formatted date through the str_comma_s_str template.
            val entryTime = if (time != null) String.format(
                getAppString(R.string.str_comma_s_str),
                TimeUtils.formatDateWithOrdinal(time.toLong() * 1000).toString(),
                DateFormats.dateFormat().format(Date(time.toLong() * 1000))
            ) else null
            entryTv.text = entryTime
            return infoWindow
        }
    }

    /**
     * Keeps only alerts whose type equals the geofence_entry_history string and that have both a
     * latitude and a longitude. An empty or fully filtered list returns empty.
     */
    private fun toGeofenceLocations(alerts: List<Alert>): List<GeofenceLocationDataClass> {
        val geofenceLocations: MutableList<GeofenceLocationDataClass> = ArrayList()
        if (alerts.isNotEmpty()) {
            for (alert in alerts) {
                // Positional destructuring takes the first four components of Alert in declaration
                // order. Reordering Alert's constructor changes what these names bind to.
                val (time, type, location, polygon) = alert
                if (type != null && type == context.resources.getString(R.string.geofence_entry_history)) {
                    if (location?.geofenceHistorylat != null && location.geofenceHistorylong != null) {
                        geofenceLocations.add(
                            GeofenceLocationDataClass(
                                if (location.geofenceHistorylat != null && location.geofenceHistorylong != null) LatLng(
                                    location.geofenceHistorylat!!, location.geofenceHistorylong!!
                                ) else null,
                                polygon?.geofenceHistoryname, time
                            )
                        )
                    }
                }
            }
        }
        return geofenceLocations
    }

    /**
     * The position, status, date and duration variables live outside the loop, so an entry missing
     * one of them reuses the value from the previous entry. An entry is only added once a position
     * has been seen.
     */
    private fun toStoppageHistory(timelines: List<Timeline>): List<StoppageHistoryDataClass> {
        val stoppageHistory: MutableList<StoppageHistoryDataClass> = ArrayList()
        if (timelines.isNotEmpty()) {
            var latLng: LatLng? = null
            var stoppageMovementStatus = ""
            var stoppageDate = ""
            var stoppageTimeDiff = ""
            // Binds components 1, 2, 3, 6 and 7 of Timeline by position. Components 4 and 5 are
            // ignored.
            for (
            (startTime, endTime, coordinates, _, _, locationAddress, status)
                    in timelines
            ) {
                if (coordinates != null) {
                    if (coordinates.isNotEmpty() && coordinates.contains(",")) {
                        // Only the first two comma-separated parts are read. For example,
                        // "12.9,77.6" becomes LatLng(12.9, 77.6).
                        val latLongStr = coordinates.split(",")
                        latLng = LatLng(
                            latLongStr[0].toDouble(),
                            latLongStr[1].toDouble()
                        )
                    }
                }
                if (status != null) {
                    stoppageMovementStatus = status
                }
                // The date shown is built from endTime in seconds, converted the same way as in
                // the geofence adapter.
                if (endTime != null && startTime != null) {
                    stoppageDate = String.format(
                        getAppString(R.string.str_comma_s_str),
                        TimeUtils.formatDateWithOrdinal(
                            endTime.toLong() * 1000
                        ).toString(),
                        DateFormats.dateFormat().format(
                            Date(endTime.toLong() * 1000)
                        )
                    )
                    // The duration is the difference in seconds, passed as a string. For example,
                    // start 1000 and end 4600 give "3600". If either time is 0, the previous
                    // duration is kept.
                    if (endTime != 0 && startTime != 0) {
                        stoppageTimeDiff = formatDurationString(
                            (endTime - startTime).toString(), false, true
                        )
                    }
                }
                if (latLng != null) {
                    // A position with latitude or longitude exactly 0.0 is not added.
                    if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        stoppageHistory.add(
                            StoppageHistoryDataClass(
                                latLng,
                                stoppageMovementStatus,
                                stoppageDate,
                                stoppageTimeDiff,
                                locationAddress
                            )
                        )
                    }
                }
            }
        }
        return stoppageHistory
    }

    private fun createStoppageInfoAdapter(stoppage: StoppageHistoryDataClass): GoogleMap.InfoWindowAdapter? {
        return StoppageInfoWindowAdapter(stoppage)
    }

    /**
     * The lint suppression covers replacing the map's default marker-click behaviour.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun setMarkerClickListener(map: GoogleMap) {
        map.setOnMarkerClickListener { marker: Marker ->
            onMarkerClick(map, marker)
        }
    }

    /**
     * Returning true consumes the click, so the map does not run its default camera move and info
     * window. Untagged markers and unknown tag names return false and get the default behaviour.
     */
    private fun onMarkerClick(googleMap: GoogleMap, marker: Marker): Boolean {
        val markerTag = marker.tag as MarkerTag? ?: return false
        when (markerTag.tagName) {
            "geofence marker tag" -> {
                val idx = markerTag.markerNo
                val geofenceDataClass = idx?.let { geofenceLocations?.get(it) }
                // The adapter is set on the whole map and replaces any earlier adapter.
                // showInfoWindow then renders through it.
                googleMap.setInfoWindowAdapter(geofenceDataClass?.let { createGeofenceInfoAdapter(it) })
                marker.showInfoWindow()
                return true
            }
            "stoppage marker tag" -> {
                val idx = markerTag.markerNo
                // When stoppageHistory is null, the size falls back to -1, so no index passes. For
                // size 3, idx 3 is skipped. Both cases still consume the click.
                if (idx != null && idx < (stoppageHistory?.size ?: -1)) {
                    val stoppage = stoppageHistory?.get(idx)
                    googleMap.setInfoWindowAdapter(stoppage?.let { createStoppageInfoAdapter(it) })
                    marker.showInfoWindow()
                }
                return true
            }
            " truck tag" -> return true
            "start_tag" -> return true
            "end_tag" -> return true
        }
        return false
    }

    /**
     * Fills the distance, running time and stoppage time, showing "-" when a formatted duration is
     * empty. The idle row is shown only for logged-in users.
     */
    private fun updateTravelSummary(response: TimeLineResponse) {
        val stoppageSecondaryTv =
            binding?.stoppageLayout?.valueTextView
        val totalTravelTv =
            binding?.totalTravelLayout?.valueTextView
        val distanceTravelTv =
            binding?.distanceTravelLayout?.valueTextView
        distanceTravelTv?.text =
            response.motion?.totalDistance?.valueUptoOneDecimalWithUnit
        val totalTravelingTime = formatDurationString(
            response.motion?.totalRunningTime?.value?.toString(), true, true
        )
        val totalStoppageTime = formatDurationString(
                response.motion?.totalStoppageTime?.value.toString(), true, true
            )
        totalTravelTv?.text = if (totalTravelingTime.isEmpty()) "-" else totalTravelingTime
        stoppageSecondaryTv?.text = if (totalStoppageTime.isEmpty()) "-" else totalStoppageTime
        if (UserUtil.isLoggedIn()) {
            val idleTv =
                binding?.stoppageLayout?.secondaryValueTv
            if (idleTv != null) {
                idleTv.show()
                idleTv.text = idleTv.context.getString(
                    R.string.str_colon_str,
                    idleTv.context.getString(R.string.idle),
                    response.motion?.idlingTime?.value?.let {
                        // The idling value is treated as minutes and converted to seconds, so 90
                        // becomes 5400. When it is missing, the no_value string is shown instead.
                        formatHoursMinutesRes(
                            TimeUnit.MINUTES.toSeconds(it.toLong()),
                            idleTv.resources
                        )
                    } ?: idleTv.context.getString(R.string.no_value)
                )
                idleTv.show()
            }
        }
    }

    /**
     * Locations are always stored for click lookup, but markers are only drawn once googleMap is
     * set.
     */
    private fun showGeofenceHistory(geoFenceHistory: GeofenceHistory) {
        geofenceLocations = geoFenceHistory.alerts?.let { toGeofenceLocations(it) }
        if (geofenceLocations != null && geofenceLocations!!.isNotEmpty()) {
            googleMap?.let { geofenceLocations?.let { locations -> addGeofenceMarkers(it, locations) } }
        }
    }

    private fun addGeofenceMarkers(
        googleMap: GoogleMap,
        geofenceLocations: List<GeofenceLocationDataClass>
    ) {
        // Replaces any earlier list, and the earlier markers stay on the map.
        geofenceMarkers = ArrayList(geofenceLocations.size)
        for (i in geofenceLocations.indices) {
            geofenceMarkers?.add(
                if (geofenceLocations[i].latLng != null) googleMap.addMarker(
                    MarkerOptions()
                        .position(geofenceLocations[i].latLng!!)
                ) else null
            )
            if (geofenceMarkers!!.isNotEmpty()) {
                // The tag carries index i, which onMarkerClick uses to look up geofenceLocations.
                val tagObject = MarkerTag("geofence marker tag", i)
                geofenceMarkers!![i]!!.tag = tagObject
                geofenceMarkers!![i]?.let { mapUtils.setMarkerIcon(it, R.drawable.ic_geofence_pointer) }
            }
        }
    }

    /**
     * The summary is updated before the stoppage markers are drawn.
     */
    private fun showTimeline(timeLineResponse: TimeLineResponse) {
        updateTravelSummary(timeLineResponse)
        showStoppages(timeLineResponse)
    }

    /**
     * Each icon shows i + 1, so the first stoppage reads 1. The tag carries i as an index into
     * stoppageHistory.
     */
    private fun addStoppageMarkers(
        googleMap: GoogleMap,
        stoppageHistory: List<StoppageHistoryDataClass?>
    ) {
        if (stoppageHistory.isNotEmpty()) {
            stoppageMarkers = ArrayList(stoppageHistory.size)
            for (i in stoppageHistory.indices) {
                stoppageHistory[i]?.latlong?.let {
                    stoppageMarkers?.add(
                        googleMap.addMarker(
                            MarkerOptions()
                                .icon(
                                    createStoppageIcon(stoppageHistory[i]?.movementStatus, i + 1)
                                )
                                .position(
                                    it
                                )
                        )
                    )
                }
                if (stoppageMarkers != null && stoppageMarkers!!.isNotEmpty()) {
                    val tagObject = MarkerTag("stoppage marker tag", i)
                    stoppageMarkers?.get(i)?.tag = tagObject
                }
            }
        }
    }

    private fun showStoppages(timelineResponse: TimeLineResponse) {
        // A null timeline leaves stoppageHistory null, and then stoppage clicks show nothing.
        stoppageHistory = timelineResponse.timeline?.let { toStoppageHistory(it) }
        if (stoppageHistory != null) {
            googleMap?.let { stoppageHistory?.let { history -> addStoppageMarkers(it, history) } }
        }
    }

    /**
     * Runs on the main thread and ignores events from the HISTORY and LIVE_DATA controllers. It
     * dispatches on the message string: success payloads are cached and then rendered, String
     * failure payloads become error toasts, and any other payload type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleHitsoryData(vehicleDetailEventBus: PassbookActionException) {
        when (vehicleDetailEventBus.controller) {
            PassbookController.PassbookType.HISTORY, PassbookController.PassbookType.LIVE_DATA -> return
            else -> {}
        }
        val data = vehicleDetailEventBus.`object`
        if (vehicleDetailEventBus.message == "timeline_data_received") {
            if (data is TimeLineResponse) {
                timelineResponse = data
                showTimeline(data)
            }
        } else if (vehicleDetailEventBus.message == "timeline_data_not_received") {
            if (data is String) {
                ToastUtils.showErrorToast(data)
            }
        } else if (vehicleDetailEventBus.message == "geofence_history_data_received") {
            if (data is GeofenceHistory) {
                geofenceHistory = data
                showGeofenceHistory(data)
            }
        } else if (vehicleDetailEventBus.message == "geofence_history_data_not_received") {
            if (data is String) {
                ToastUtils.showErrorToast(data)
            }
        }
    }

    private fun registerForData(vehicleId: Long, context: Context) {
        // Looks up the sub-component for this vehicle and hands it this instance through onEvent.
        val historySubComponent = AppComponent.getInstance().getOnService(vehicleId, context)
        historySubComponent.onEvent(this)
    }

    /**
     * context is set before registration because registerForData receives it. Cached data is
     * replayed after the map and binding are stored, and the click listener is attached last.
     */
    fun bind(
        googleMap: GoogleMap,
        travelSummaryBinding: TravelSummaryBinding,
        vehicleId: Long
    ) {
        context = travelSummaryBinding.root.context
        registerForData(vehicleId, context)
        binding = travelSummaryBinding
        this.googleMap = googleMap
        if (timelineResponse != null) {
            showTimeline(timelineResponse!!)
        }
        if (geofenceHistory != null) {
            showGeofenceHistory(geofenceHistory!!)
        }
        setMarkerClickListener(googleMap)
    }

    /**
     * Drops the cached responses and marker lists. It does not remove markers from the map, and it
     * leaves geofenceLocations and stoppageHistory as they are.
     */
    fun clear() {
        stoppageMarkers = null
        timelineResponse = null
        geofenceMarkers = null
        geofenceHistory = null
    }

    /**
     * getVehicleHitsoryData receives events only while this instance is registered.
     */
    fun registerEventBus(){
        registerToBus(this)
    }

    fun unregisterEventBus(){
        unregisterFromBus(this)
    }

    /**
     * An inner class so that it can read the outer context for string formatting. "Stopped"
     * selects the stoppage string and any other status selects idle_for, and both are formatted
     * with the stored duration.
     */
    private inner class StoppageInfoWindowAdapter(private val stoppage: StoppageHistoryDataClass) :
        GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val inflater = LayoutInflater.from(LocoApplication.getAppContext())
            val infoWindow = inflater.inflate(R.layout.dialog_stoppage, null)
            val stoppageTv =
                infoWindow.findViewById<TextView>(R.id.stopped_time_tv)
            val stoppageLocationTv =
                infoWindow.findViewById<TextView>(R.id.stopped_location_tv)
            val dateTv =
                infoWindow.findViewById<TextView>(R.id.stoppage_date_tv)
            stoppageLocationTv.text = stoppage.locationAddress
            dateTv.text = stoppage.stoppageDate
            stoppageTv.text = context.resources.getString(
                if (stoppage.movementStatus == "Stopped") R.string.stoppage else R.string.idle_for,
                stoppage.stoppageTimeDifference
            )
            return infoWindow
        }
    }
}
