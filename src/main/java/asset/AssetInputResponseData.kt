package asset

import com.ixlevio.reports.model.ReportLocation
import ea.c_2

/**
 * Fuel and temperature default to zero when absent, while location defaults to null.
 */
data class AssetInputResponseData(
    @c_2("location")
    val location: ReportLocation? = null,
    @c_2("fuel_value")
    val fuelValue: Float? = 0f,
    @c_2("temperature_value")
    val temperatureValue: Float? = 0f
)
