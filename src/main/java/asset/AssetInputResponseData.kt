/*
 * Holds a nullable report location plus fuel and temperature readings, read from snake_case JSON
 * keys through Gson annotations.
 */
package asset

import com.ixlevio.reports.model.ReportLocation
import com.google.gson.annotations.SerializedName

data class AssetInputResponseData(
    @SerializedName("location")
    val location: ReportLocation? = null,
    @SerializedName("fuel_value")
    val fuelValue: Float? = 0f,
    @SerializedName("temperature_value")
    val temperatureValue: Float? = 0f
)
