/*
 * Wraps the platform location service and a Google map for vehicle-tracking screens: it gets a
 * one-off device location, renders vehicle marker bitmaps, moves the camera, draws polylines and
 * circles, and turns coordinates into address text. requestLocation registers listeners on GPS and
 * network and starts a 10-second timer; deliverFirstFix, or deliverLastKnownLocation on timeout,
 * hands the result to the stored LocationListener, and with GPS off the request goes through the
 * settings check instead. Marker icons are inflated from layout bindings, measured, laid out and
 * drawn onto ARGB_8888 bitmaps, and createMarkerDescriptor picks the style. context must be set,
 * by injection or the secondary constructor, before any method that uses it. saveLastLocation and
 * moveToLastLocation share the last position through the preference store.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.Timer
import java.util.TimerTask
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.binding.CustomMarkerBinding
import app.binding.DefaultMarkerBinding
import app.ui.tint.applyPrimaryTint
import app.ui.tint.applyVisibility
import app.ui.tint.getAppString
import app.ui.tint.getStatusColor
import app.ui.tint.scaleBitmap
import app.ui.tint.toLowerLocale
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import android.view.View
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixlevio.R
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.MapConfigViewModel
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callbacks.Callback
import app.deeplink.PrefsProvider
import storage.prefs.PreferenceStore
import vehicleicon.VehicleIconManager
import java.io.IOException
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class LocationHelper() {


    /**
     * Zoom level used by moveCameraToLatLng and moveToLastLocation.
     */
    val zoom = 16f
    /**
     * Created on first use, so the preference store is only built once a last-location read or
     * write happens.
     */
    private val prefs:PreferenceStore by lazy { PrefsProvider() }
    /**
     * circleColor, lastRotation and vehicleIconDetail hold what refreshMarkerIcon last rendered,
     * so a call with the same three values can skip redrawing.
     */
    private var circleColor: Int? = null
    private var lastRotation: Float? = null
    private var vehicleIconDetail: VehicleIconDetail? = null
    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var geocoder: Geocoder
    @Inject
    lateinit var handler: Handler

    /**
     * Sets only context; geocoder and handler still have to come from injection.
     */
    constructor(context: Context) : this() {
        this.context = context
    }

    /** Gets one location from requestLocation, or null when no provider has a fix. */
    interface LocationListener {
        fun onLocationFound(location: android.location.Location?)
    }

    /**
     * Resolved lazily from context on first use, so context must already be set when any location
     * method first runs.
     */
    private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * Replaced by each requestLocation call; stopLocationUpdates does not clear it.
     */
    private var locationCallback: LocationListener? = null
    /**
     * Recreated before each scheduling, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private var timer = Timer()
    /**
     * gpsEnabled and networkEnabled persist across calls and also decide which providers
     * deliverLastKnownLocation reads.
     */
    private var gpsEnabled = false
    private var networkEnabled = false
    /**
     * Set after the first resolution prompt and never reset in this class, so later settings
     * failures go straight to the last known location.
     */
    private var settingsPrompted = false

    // The first fix from either provider is delivered; both listeners and the timeout then stop.
    private val gpsListener: android.location.LocationListener = android.location.LocationListener { deliverFirstFix(it) }
    private val networkListener: android.location.LocationListener = android.location.LocationListener { deliverFirstFix(it) }

    /**
     * Cancelling the timer first stops a pending timeout from delivering a second result after
     * this fix. Both listeners are removed whichever one fired, so one request yields one fix from
     * this path.
     */
    private fun deliverFirstFix(location: android.location.Location) {
        timer.cancel()
        locationCallback?.onLocationFound(location)
        locationManager.removeUpdates(gpsListener)
        locationManager.removeUpdates(networkListener)
    }

    /**
     * Delivers one location: the first fix from GPS or network, or after 10 seconds the newest last
     * known location, or null. With GPS off, the user is asked once to turn location on.
     */
    @Suppress("MissingPermission")
    fun requestLocation(callback: LocationListener) {
        locationCallback = callback
        // A failing provider check is swallowed and leaves the flag at its value from the previous
        // call, false on the first one.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }
        // Network is only listened to when GPS is also on; with GPS off the request always takes
        // the settings route, even when network is available.
        if (gpsEnabled) {
            // Zero minimum time and distance make the provider report its first fix as soon as it
            // has one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, gpsListener)
            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, networkListener)
            }
            // Any timeout from an earlier request is cancelled before a fresh Timer is made. The
            // task runs on the timer's own thread, so the callback from deliverLastKnownLocation
            // arrives off the main thread.
            timer.cancel()
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() = deliverLastKnownLocation()
            }, 10000)
        } else {
            requestLocationSettings()
        }
    }

    fun stopLocationUpdates() {
        // Cancels the timeout and both listeners without delivering anything, so no callback
        // follows this call.
        timer.cancel()
        locationManager.removeUpdates(networkListener)
        locationManager.removeUpdates(gpsListener)
    }

    @Suppress("MissingPermission")
    private fun deliverLastKnownLocation() {
        // Listeners are removed before the cached fixes are read, so a late live fix cannot also
        // be delivered after the timeout.
        locationManager.removeUpdates(gpsListener)
        locationManager.removeUpdates(networkListener)
        val gpsLocation = if (gpsEnabled) locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
        val netLocation = if (networkEnabled) locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) else null
        // With both, the newer fix wins; equal times go to network.
        val location = if (gpsLocation != null && netLocation != null) {
            // Example: GPS time 1200 and network time 1000 picks GPS; both at 1000 picks network,
            // because only a strictly newer GPS fix wins. With one null, the other is used, and
            // with both null the callback gets null.
            if (gpsLocation.time > netLocation.time) gpsLocation else netLocation
        } else gpsLocation ?: netLocation
        locationCallback?.onLocationFound(location)
    }

    /** Checks the location settings: asks once to resolve them, or starts GPS updates when satisfied. */
    @Suppress("MissingPermission")
    private fun requestLocationSettings() {
        // High accuracy with a zero interval describes what requestLocationSettings asks the
        // system to allow; setAlwaysShow keeps the dialog available even if the user declined
        // before.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0).build()
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true).build()
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            .addOnSuccessListener {
                // Once settings are satisfied only GPS is registered, not network, and the same
                // 10-second timeout is armed as in requestLocation.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, gpsListener)
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() = deliverLastKnownLocation()
                }, 10000)
            }
            .addOnFailureListener { e ->
                try {
                    // startResolutionForResult needs an Activity; if context is not one, the cast
                    // throws and the catch falls back to the last known location. After a prompt
                    // is shown this method delivers nothing itself.
                    if (e is ResolvableApiException && !settingsPrompted) {
                        e.startResolutionForResult(context as Activity, 1004)
                        settingsPrompted = true
                    } else {
                        deliverLastKnownLocation()
                    }
                } catch (ex: Exception) {
                    deliverLastKnownLocation()
                }
            }
    }

    /**
     * Generates a custom vehicle marker bitmap by compositing the circular background,
     * vehicle image, and optional vehicle-number label into a single bitmap for use as a map marker icon.
     */
    @Synchronized
    internal fun getMarkerIconWithCircle(
        rotation: Float?,
        bitmap: Bitmap?,
        statusColor: Int?,
        vehicleNumber: String? = null,
        highlight: Boolean = false
    ): Bitmap {
        ("getMarkerIconWithCircle: $rotation")
        // Inflated fresh on every call, so each marker bitmap comes from its own view tree and no
        // view state carries between calls.
        val binding = CustomMarkerBinding.inflate(LayoutInflater.from(context))

        // Null and -1 both mean no status colour, leaving the arrow and outline paths with their
        // layout colours.
        if (statusColor != null && statusColor != -1) {
            val markerBackground = binding.markerBgRichPathView
            val arrowPath = markerBackground.findRichPathByName("circle_arrow")
            val outlinePath = markerBackground.findRichPathByName("circle_outline")
            val colorValue = getStatusColor(statusColor)

            arrowPath?.setFillColor(colorValue)
            outlinePath?.setFillColor(colorValue)
        }

        // Rotation turns only the background path view carrying the arrow; the vehicle image
        // itself stays upright here, unlike the default marker.
        binding.markerBgRichPathView.setRotation(rotation ?: 0f)
        binding.markerImage.setImageBitmap(bitmap)
        val tvTruckNumber = binding.layoutVehicleNumberChip.textView
        tvTruckNumber.apply {

            text = vehicleNumber
            // The label is shown only when the map config allows vehicle numbers and the number is
            // non-empty.
            applyVisibility(MapConfigViewModel.isShowVehicleNumber() && vehicleNumber != null && vehicleNumber.isNotEmpty())
            setTextColor(getMarkerTextColor(context, highlight))
            background = getMarkerBackground(context, highlight)
        }
        // UNSPECIFIED lets the view take its natural size, and layout must follow before draw, or
        // measuredWidth and measuredHeight stay zero and the bitmap cannot be created.
        binding.root.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)

        val markerBitmap = Bitmap.createBitmap(
            binding.root.measuredWidth,
            binding.root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(markerBitmap)
        // The root background is drawn onto the canvas first, then the whole view tree over it.
        binding.root.background.draw(canvas)
        binding.root.draw(canvas)
        return markerBitmap
    }


    /**
     * Shared by addPolyline: a 13-pixel line with a round cap at the end only.
     */
    private fun applyPolylineStyle(options: PolylineOptions, color: Int) {
        options.color(color)
        options.width(13f)
        options.endCap(RoundCap())
    }

    /**
     * A highlighted marker gets the red rounded chip, otherwise the white one; getMarkerTextColor
     * pairs white text with red and black text with white.
     */
    private fun getMarkerBackground(context: Context, highlight: Boolean): Drawable? {
        val color = if (highlight) R.drawable.bg_rounded_red01_12 else R.drawable.bg_white_rounded_12
        return ContextCompat.getDrawable(context, color)
    }

    private fun getMarkerTextColor(context: Context, highlight: Boolean): Int {
        val color = if (highlight) R.color.white else R.color.black
        return ContextCompat.getColor(context, color)
    }


    /**
     * Renders the default vehicle marker, with an optional vehicle-number label, into a bitmap.
     */
    @Synchronized
    private fun getDefaultMarkerWithVehicleNumber(
        rotation: Float?,
        bitmap: Bitmap?,
        vehicleNumber: String?,
        highlight: Boolean
    ): Bitmap {

        ("getMarkerIconWithCircle: $rotation")
        // Same render steps as getMarkerIconWithCircle but with the default layout, no status
        // tint, and rotation applied to the vehicle image instead of a background.
        val binding = DefaultMarkerBinding.inflate(LayoutInflater.from(context))
        binding.markerImage.setImageBitmap(bitmap)
        binding.markerImage.setRotation(rotation ?: 0f)
        val tvTruckNumber = binding.vehicleNumberChip.textView
        tvTruckNumber.apply {
            text = vehicleNumber
            applyVisibility(MapConfigViewModel.isShowVehicleNumber() && vehicleNumber != null && vehicleNumber.isNotEmpty())
            setTextColor(getMarkerTextColor(context, highlight))
            background = getMarkerBackground(context, highlight)
        }
        binding.root.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)

        val markerBitmap = Bitmap.createBitmap(
            binding.root.measuredWidth,
            binding.root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(markerBitmap)
        binding.root.background.draw(canvas)
        binding.root.draw(canvas)
        return markerBitmap
    }

    /**
     * Creates a complete [BitmapDescriptor] for a vehicle marker, selecting between a custom
     * filled-circle marker, a default marker with optional vehicle-number label, or a plain scaled
     * icon depending on custom/default preference. Falls back to the default truck icon.
     */
    fun createMarkerDescriptor(
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float?,
        statusColor: Int?,
        vehicleNumber: String?,
        isCustomMarker: Boolean,
        highlight: Boolean
    ): BitmapDescriptor? {

        // A cached bitmap is only looked up when both the icon detail and a status colour are
        // present; otherwise, or on a cache miss, the default truck icon is returned.
        val iconBitmap = if (vehicleIconDetail != null && statusColor != null) {
            VehicleIconManager.getInstance()
                .getCachedIconBitmap(vehicleIconDetail, statusColor)
        } else null

        return if (iconBitmap != null) {
            // Order matters: a custom icon always gets the circle marker, even when isCustomMarker
            // is false; only non-custom icons reach the isCustomMarker check, and the rest are
            // just scaled.
            val finalBitmap = when {
                vehicleIconDetail?.isCustom == true -> getMarkerIconWithCircle(rotation, iconBitmap, statusColor, vehicleNumber, highlight)
                isCustomMarker -> getDefaultMarkerWithVehicleNumber(rotation, iconBitmap, vehicleNumber, highlight)
                else -> iconBitmap.scaleBitmap(50)
            }
            finalBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) } ?: DimensionUtils.createMarkerIcon(R.drawable.ic_truck_default)
        } else {
            DimensionUtils.createMarkerIcon(R.drawable.ic_truck_default)
        }
    }


    fun getReportIssueInfoWindow(activity: Activity): GoogleMap.InfoWindowAdapter? {

        // Inflated without a parent since the map owns the info window; the tinted remarks icon is
        // set as the label's start drawable.
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_report_issue_window, null)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_remarks_blue)

        icon?.applyPrimaryTint()
        layout.findViewById<LocoBrandColorTextView>(R.id.tv_report_issue).run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }

        return ViewInfoWindowAdapter(layout)
    }

    fun getSpeedInfoWindow(activity: Activity): GoogleMap.InfoWindowAdapter? {

        val layout = LayoutInflater.from(activity).inflate(R.layout.speed_marker_info_window, null)

        return ViewInfoWindowAdapter(layout)
    }


    /**
     * Moves the camera to [latLng] at the helper's default zoom level.
     * Falls back to [moveToLastLocation] when [latLng] is null.
     */
    fun moveCameraToLatLng(latLng: LatLng?, googleMap: GoogleMap?) {
        // Does nothing without a map; with a null latLng it animates to the saved last location
        // instead.
        googleMap?.let { map ->
            if (latLng != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom))
            }else{
                moveToLastLocation(googleMap)
            }
        }

    }



    /**
     * Returns true if [latLng] is currently within the visible region of the map.
     * Returns false without throwing on [RuntimeRemoteException].
     */
    fun isLatLngVisible(latLng: LatLng, googleMap: GoogleMap?): Boolean {
        return try {
            // A null map or any null step in the projection chain yields false.
            googleMap?.projection?.visibleRegion?.latLngBounds?.contains(latLng) ?: false
        } catch (e: RuntimeRemoteException) {
            false
        }
    }

    fun getHistoryInfoWindow(): GoogleMap.InfoWindowAdapter? {
        val infoWindow = LayoutInflater.from(context).inflate(R.layout.item_history_player_marker, null)
        // Inflates the history marker layout on every call, but returns infoWindowAdapter instead
        // when that field holds one.
        return infoWindowAdapter ?: ViewInfoWindowAdapter(infoWindow)
    }

    /**
     * Decodes the common encoded-polyline text format: each coordinate is a delta from the
     * previous one, stored as 5-bit groups in printable characters. Null or empty input gives an
     * empty list.
     */
    fun decodePolyline(encoded: String?): List<LatLng> {
        val poly: MutableList<LatLng> = ArrayList<LatLng>()
        var index = 0
        if (encoded.isNullOrEmpty()) return poly
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Subtracting 63 turns a character back into a 6-bit value: the low 5 bits are
                // data, and bit 0x20 says another group follows, least significant group first.
                b = encoded.get(index++).code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit holds the sign. Example: 'A' (65) gives 2, so the delta is 2 shr 1 =
            // 1; '@' (64) gives 1, so the delta is (1 shr 1).inv() = -1.
            val dlat = (if ((result and 1) != 0) (result shr 1).inv() else (result shr 1))
            // lat and lng accumulate deltas across points, so every point depends on all earlier
            // ones in the string.
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded.get(index++).code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = (if ((result and 1) != 0) (result shr 1).inv() else (result shr 1))
            lng += dlng

            // Values are stored in units of 1e-5 degrees; a running total of 1234567 becomes
            // 12.34567.
            val latitude = lat / 1E5
            val longitude = lng / 1E5
            poly.add(LatLng(latitude, longitude))
        }
        return poly
    }

    /**
     * Animates the camera to [latLng] at a hardcoded zoom of 20f,
     * invoking [callback] when the animation completes.
     */
    fun animateCameraToLatLng(
        googleMap: GoogleMap?,
        latLng: LatLng?,
        callback: GoogleMap.CancelableCallback
    ) {
        // A null latLng skips the animation, so the callback is never invoked in that case.
        latLng?.let {
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(it, 20f)

            googleMap?.animateCamera(cameraUpdate, callback)
        }
    }

    fun addPolyline(cordinateList: List<LatLng>, googleMap: GoogleMap?): Polyline? {
        // An empty list returns null without touching the map; a null map also gives null.
        if (cordinateList.isNotEmpty()) {
            val polylineOptions = PolylineOptions()
            applyPolylineStyle(polylineOptions, ContextCompat.getColor(context, R.color.polyline_blue))
            polylineOptions.addAll(cordinateList)
            return googleMap?.addPolyline(polylineOptions)
        }
        return null
    }

    /**
     * Updates the camera to [bounds] with a padding of 1 % of the screen height. Uses display metrics for pixel dimensions.
     */
    fun fitBounds(googleMap: GoogleMap?, bounds: LatLngBounds) {
        // Uses the full display size, not the map view's size, as the bounds area. Example: a
        // 2000-pixel-tall screen gives 20 pixels of padding.
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val padding = (height * 0.01).toInt()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        googleMap?.moveCamera(cu)
    }

    fun fitPolyline(polyline: Polyline, googleMap: GoogleMap?) {
        val boundsBuilder = buildBounds(polyline)
        if (boundsBuilder != null && googleMap != null) {

            // This overload has no explicit size, so the map must already be laid out; if
            // moveCamera throws, the catch retries with the display size and no padding, animated.
            val defaultCameraUpdate = CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(), 300
            )
            try {
                googleMap.moveCamera(defaultCameraUpdate)
            } catch (e: Exception) {
                val displayMetrics = context.resources.displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                val cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height,0)
                googleMap.animateCamera(cu)
            }
        }
    }


    /**
     * Iterates the polyline vertices to find the min/max latitude and longitude,
     * then builds a [LatLngBounds.Builder] containing the southwest and northeast corners.
     * Returns null if the polyline contains no points.
     */
    private fun buildBounds(polyline: Polyline): LatLngBounds.Builder? {
        // Tracks the extremes over all vertices; a single point gives a bounds whose two corners
        // are the same.
        var hasPoint = false
        var minLat: Double? = null
        var maxLat: Double? = null
        var minLng: Double? = null
        var maxLng: Double? = null

        polyline.points.forEach { latLng ->
            hasPoint = true
            maxLat = maxLat?.let { max(it, latLng.latitude) } ?: latLng.latitude
            minLat = minLat?.let { min(it, latLng.latitude) } ?: latLng.latitude
            maxLng = maxLng?.let { max(it, latLng.longitude) } ?: latLng.longitude
            minLng = minLng?.let { min(it, latLng.longitude) } ?: latLng.longitude
        }
        return if (hasPoint) {
            val south = minLat
            val west = minLng
            val north = maxLat
            val east = maxLng
            // Including just the northeast and southwest corners is enough for the builder to span
            // every vertex.
            LatLngBounds.Builder().apply {
                if (north != null && east != null) {
                    include(LatLng(north, east))
                }
                if (south != null && west != null) {
                    include(LatLng(south, west))
                }
            }
        } else {
            null
        }
    }

    /**
     * Returns the human-readable address string for the given [Location] model.
     * When the address is blank or reads "unable to fetch location", falls back to
     * reverse-geocoding the embedded [LatLng].
     */
    fun getAddressText(location: Location?): String? {
        return if (location != null) {
            // Both a missing address and the placeholder text fall back to reverse geocoding,
            // which yields null when the model has no latLng.
            if (location.address.isNullOrEmpty()) {
                location.latLng?.let { getAddressFromLatLng(it,false) }
            } else if (location.address?.trim { it <= ' ' }?.toLowerLocale() == "unable to fetch location") {
                location.latLng?.let { getAddressFromLatLng(it,false) }
            } else {
                location.address
            }

        } else {
            // A null location gives the fetching placeholder, not null.
            context.getString(R.string.fetching_loc)
        }
    }

    fun setMapPadding(googleMap: GoogleMap, left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    fun setMyLocationButtonEnabled(googleMap: GoogleMap, enabled: Boolean) {
        googleMap.uiSettings.isMyLocationButtonEnabled = enabled
    }


    /**
     * Also written by refreshMarkerIcon after a redraw, as part of its skip-redraw state.
     */
    fun setCircleColor(color: Int?) {
        this.circleColor = color
    }

    /**
     * Turns a circle into a square bounds around it for fitting the camera.
     */
    fun getBoundsFromCircle(circle: Circle): LatLngBounds {
        val radius = circle.radius
        val centerLatLng = circle.center

        // Calculate a point at the radius distance from the center on a diagonal
        val diagonalDistance = radius * sqrt(2.0)

        // Calculate LatLngBounds based on the diagonal distance
        val southwest = SphericalUtil.computeOffset(centerLatLng, diagonalDistance, 225.0) // 225 degrees for southwest
        val northeast = SphericalUtil.computeOffset(centerLatLng, diagonalDistance, 45.0)  // 45 degrees for northeast

        return LatLngBounds(southwest, northeast)
    }

    fun saveLastLocation(location: LatLng) {
        // Stored as one string of latitude and longitude; moveToLastLocation splits it on a comma,
        // so both must keep the same separator.
        prefs.putString("last_location", context.getString(R.string.str_comma_str, location.latitude.toString(), location.longitude.toString()))
        // The save time is stored as epoch milliseconds.
        prefs.putString("last_location_time", System.currentTimeMillis().toString())
    }


    fun setLastRotation(rotation: Float?) {
        lastRotation = rotation
    }
    fun setVehicleIconDetail(vehicleIconDetail: VehicleIconDetail?) {
        this.vehicleIconDetail = vehicleIconDetail
    }


    fun addMarkerAt(source: LatLng, drawableRes: Int, googleMap: GoogleMap?, disableRotation: Boolean=false): Marker? {
        // A resource id of 0 means none was given, so the default truck is used.
        val resource = if (drawableRes == 0) R.drawable.ic_truck_default else drawableRes
        if (googleMap != null) {
            // disableRotation switches to DimensionUtils.createTintedMarkerIcon; otherwise
            // createMarkerIcon is used.
            val icon = if (disableRotation) DimensionUtils.createTintedMarkerIcon(resource) else DimensionUtils.createMarkerIcon(resource)
            val options = MarkerOptions().icon(icon).position(source)

            // Centre anchor keeps the icon centred on the position as it rotates or scales.
            options.anchor(0.5f, 0.5f)
            return googleMap.addMarker(options)
        }
        return null
    }

    fun animateToLatLngZoom(latLng: LatLng, googleMap: GoogleMap?, zoom: Float) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,zoom)
        googleMap?.animateCamera(cameraUpdate)
    }

    fun animateCameraWithDuration(latLng: LatLng, googleMap: GoogleMap?, duration: Int) {
        googleMap?.let {
            // Keeps the map's current zoom and only pans, over the given duration in milliseconds.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, it.cameraPosition.zoom)
            it.animateCamera(cameraUpdate, duration, null)
        }
    }

    fun setMarkerIcon(marker: Marker, iconResId: Int) {
        marker.setIcon(DimensionUtils.createMarkerIcon(iconResId))
    }

    fun refreshMarkerIcon(marker: Marker,vehicleIconDetail: VehicleIconDetail,rotation: Float? = 0f,status: Int?= 8) {

        // Skips work when icon detail, status and rotation all match the last render.
        if (this.vehicleIconDetail == vehicleIconDetail && circleColor == status && lastRotation == rotation) {
            return
        }

        // The cached icon is looked up off the main thread, but rendering and marker.setIcon have
        // to run on Main, which is why withContext is used.
        CoroutineScope(Dispatchers.Default).launch {
            val iconBitmap = status?.let {
                VehicleIconManager.getInstance().getCachedIconBitmap(vehicleIconDetail, it)
            }
            withContext(Dispatchers.Main) {
                // Rendering inflates views and setIcon touches the map, so both run on the main
                // dispatcher; a null status gives a null bitmap, so the marker then shows only the
                // circle.
                val markerBitmap = getMarkerIconWithCircle(rotation, iconBitmap, status)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            }
            // The skip-redraw state is written only after the icon is set, back on the Default
            // dispatcher.
            this@LocationHelper.vehicleIconDetail = vehicleIconDetail
            setCircleColor(status)
            setLastRotation(rotation)
        }
    }

    fun moveToLatLngZoom(latLng: LatLng, googleMap: GoogleMap?,zoom: Float) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,zoom)
        googleMap?.moveCamera(cameraUpdate)

    }

    fun moveToLatLngKeepZoom(latLng: LatLng, googleMap: GoogleMap?) {
        googleMap?.let {
            // Same as moveToLatLngZoom but without an animation and keeping the current zoom.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, it.cameraPosition.zoom)
            it.moveCamera(cameraUpdate)
        }

    }
    fun moveToLastLocation(googleMap: GoogleMap) {
        val list = prefs.getString("last_location", "")?.split(",")

        // A missing or empty preference splits to one empty string, which takeIf filters out, so
        // the camera goes to 0.0, 0.0. Example: "12.5,77.6" gives LatLng(12.5, 77.6).
        val latitude = list?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        val longitude = list?.getOrNull(1)?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

        animateToLatLngZoom(LatLng(latitude,longitude),googleMap,zoom)
    }

    fun animateCameraWithCallback(coordinate: LatLng, zoom: Float, googleMap: GoogleMap?, callback: Callback?) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinate,zoom)
        cameraUpdate.let {
            // The camera jumps without animation, so the idle event that follows marks its end.
            googleMap?.moveCamera(it)
        }
        callback?.let {
            // Replaces any idle listener already on the map; the listener clears itself before
            // calling onComplete, so the callback fires once. With a null callback no listener is
            // touched.
            googleMap?.setOnCameraIdleListener {
                googleMap?.setOnCameraIdleListener(null)
                it.onComplete()
            }
        }
    }


    /**
     * Adds a [Circle] of the given [radius] around [latLng], coloured with the primary colours.
     */
    fun addCircle(
        radius: Int,
        latLng: LatLng,
        googleMap: GoogleMap?
    ): Circle? {
        // The radius is in metres; the fill uses the translucent primary colour and the stroke the
        // solid one, 2 dp wide.
        val translucentPrimaryColor = ColorHelper.getTranslucentPrimaryColor()
        return googleMap?.addCircle(
            CircleOptions()
                .radius(radius.toDouble())
                .center(latLng)
                .fillColor(translucentPrimaryColor)
                .strokeColor(ColorHelper.getPrimaryColor())
                .strokeWidth(DimensionUtils.dpToPx(2f))
        )
    }

    /**
     * Adds a generic truck marker at [latLng] using the default truck drawable resource.
     */
    fun addDefaultMarker(latLng: LatLng, googleMap: GoogleMap?): Marker? {
        if (googleMap != null) {
            val icon = DimensionUtils.createMarkerIcon(R.drawable.ic_truck_default)
            // The anchor is set on the added marker instead of the options, so the centre takes
            // effect after the marker is placed.
            val options = MarkerOptions().position(latLng).icon(icon)
            val marker = googleMap.addMarker(options)
            marker?.setAnchor(0.5f,0.5f)
            return marker
        }
        return null
    }

    /**
     * Rebuilds the marker icon from [vehicleIconDetail] and applies it to [marker].
     */
    fun updateMarker(
        marker: Marker,
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float?,
        statusColor: Int?,
        vehicleNumber: String? = null,
        isCustomMarker: Boolean = false,
        highlight: Boolean = false
    ) {
        // Markers without a tag keep their icon; a non-null tag is the only condition for
        // rebuilding.
        if (marker.tag != null) {
            marker.setIcon(createMarkerDescriptor(vehicleIconDetail, rotation, statusColor, vehicleNumber, isCustomMarker, highlight))
        }
    }

    fun updateMarkerOptions(
        markerOptions: MarkerOptions,
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float? = 0f,
        statusColor: Int? = -1,
        vehicleNumber: String? = null,
        isCustomMarker: Boolean = false,
        highlight: Boolean = false,
    ) {
        // The default status of -1 is not null, so a cache lookup still runs; if it hits a custom
        // icon, the circle marker is drawn without a status tint.
        markerOptions.icon(createMarkerDescriptor(vehicleIconDetail, rotation, statusColor, vehicleNumber, isCustomMarker, highlight))
    }

    fun setMarkerAlpha(alpha: Float, marker: Marker) {
        marker.alpha = alpha
    }

    fun getAddressFromLatLng(latLng: LatLng, needFulllinedata:Boolean): String? {
        // Starts empty but every branch below assigns it, so the empty string is never what gets
        // returned.
        var locName: String? = ""
        val addresses = getAddressList(latLng)
        if (addresses.isNotEmpty()) {
            locName = addresses[0]?.getAddressLine(0)
            val addressFeatureName = addresses[0]?.featureName ?: ""
            val sublocalityAddress = addresses[0]?.subLocality?: ""
            val localityAddress = addresses[0]?.locality ?: ""
            val adminArea = addresses[0]?.adminArea ?: ""
            // Short form returns the first address line, or the fetching placeholder when there is
            // none.
            if (!needFulllinedata) {
                if (locName==null) {
                    locName = context.getString(R.string.fetching_loc)
                }
            }else{
                // Full form fills the format string with feature name, sub-locality, locality and
                // admin area, each empty when missing.
                locName = String.format(getAppString(R.string.address_format_string),
                    addressFeatureName,
                    sublocalityAddress,
                    localityAddress,
                    adminArea)
            }

        } else {
            // No geocoder result also gives the fetching placeholder rather than null.
            locName = context.getString(R.string.fetching_loc)
        }
        return locName
    }


    fun getAddressList(latLng: LatLng): MutableList<Address?> {
        val addresses: MutableList<Address?> = try {
            // Asks for at most one result; a null list or an IOException both give an empty list.
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) ?: mutableListOf()
        } catch (ex: IOException) {
            mutableListOf()
        }
        return addresses
    }

    companion object {
        val ORIGIN = LatLng(0.0, 0.0)
        val DEFAULT_ZOOM = 15
    }

}

/** An info window that shows the given view in the window's frame. */
private class ViewInfoWindowAdapter(private val view: View) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    /**
     * The same view instance is returned for every marker, so its contents reflect whatever was
     * last set on it.
     */
    override fun getInfoContents(marker: Marker): View = view
}

/** The name the map screens use for this helper. */
typealias MapMarkerHelper = LocationHelper
