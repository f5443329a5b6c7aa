package app.coordinate

import com.google.gson.annotations.SerializedName

/**
 * Holds one address result that Gson maps from the JSON keys address, lat, long and coordinate,
 * all optional strings.
 */
data class CurrentAddressInfo(
    @SerializedName(value = "address") var address: String? = null,
    @SerializedName(value = "lat") var lat: String? = null,
    @SerializedName(value = "long") var long: String? = null,
    @SerializedName(value = "coordinate") var coordinate: String? = null
)
