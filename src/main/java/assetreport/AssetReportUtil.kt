/*
 * Builds an insertion-ordered map from each reading's formatted received time to one chart value,
 * off the main thread on the default dispatcher, choosing fuel or temperature values by the report
 * type.
 */
package assetreport

import asset.AssetInputResponseData
import com.ixlevio.reports.model.ReportLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import format.DateFormats

class AssetReportUtil {

    private var reportType: String? = null

    private fun formatTime(createdTime: Long) =
        DateFormats.fuelReportTime.format(Date(createdTime))

    suspend fun getAssetReportMap(
        type: String?,
        data: List<AssetInputResponseData>
    ): LinkedHashMap<String, Float> = withContext(Dispatchers.Default) {
        reportType = type
        val assetReportMap = LinkedHashMap<String, Float>()

        data.forEach {
            // Fuel reports chart the fuel value, every other report the temperature value.
            val value = if (reportType == "fuel_report") it.fuelValue ?: 0.0f
            else it.temperatureValue ?: 0.0f

            // Readings without a location or received timestamp are skipped; a repeated formatted
            // time overwrites the earlier value but keeps its original position.
            it.location?.receivedTs?.let { receivedTs ->
                assetReportMap[formatTime(receivedTs.toLong())] = value
            }
        }

        return@withContext assetReportMap
    }

}
