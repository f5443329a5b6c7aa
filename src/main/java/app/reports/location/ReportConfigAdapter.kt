/*
 * Lists asset readings for a location report, one row per AssetInputResponseData, showing address,
 * received date and time, and a value with a unit. reportType picks both the reading and the unit.
 * "fuel_report" shows fuelValue and any other type shows temperatureValue. "temperature_report"
 * appends °C and every other type appends %. Null items, addresses or timestamps fall back to
 * placeholder text and a zero reading.
 */
package app.reports.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAssetReportBinding
import format.DateFormats
import app.helpers.TextFormatter
import asset.AssetInputResponseData
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import java.util.Date

class ReportConfigAdapter(mConfigList: List<AssetInputResponseData?>?, val reportType: String?) :
    BaseRecyclerAdapter<ReportConfigAdapter.ReportConfigViewHolder?, AssetInputResponseData?>() {

    init {
        this.mConfigList = mConfigList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportConfigViewHolder {
        val binding = ItemAssetReportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReportConfigViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportConfigViewHolder, position: Int) {
        holder.bind(mConfigList[position])
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never indexes a null list.
        return mConfigList?.size ?: 0
    }

    inner class ReportConfigViewHolder(itemBinding: ItemAssetReportBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding: ItemAssetReportBinding
        init {
            binding = itemBinding
        }
        private fun getReadingValue(item: AssetInputResponseData?): Double {
            // For example, "fuel_report" with fuelValue 42 gives 42.0, while a null item or a null
            // chosen value gives 0.0.
            return (if (reportType == "fuel_report") item?.fuelValue else item?.temperatureValue)?.toDouble() ?: 0.0
        }
        fun bind(item: AssetInputResponseData?) {
            val unit =  if("temperature_report" == reportType) "°C" else "%"
            val address = item?.location?.address
            binding.location.text= if (address.isNullOrEmpty()) binding.root.context.getString(
                R.string.no_loc_found
            ) else address
            val receivedTs = item?.location?.receivedTs
            if (receivedTs != null) {
                // The timestamp is cast to Long and read by Date as epoch milliseconds, then split
                // into separate date and time strings.
                val date = Date(receivedTs as Long)
                binding.date.text = DateFormats.dateFormat().format(date)
                binding.time.text = DateFormats.timeFormat().format(date)
            } else {
                // With no received timestamp, both the date and time fields show the
                // device-offline text.
                binding.date.text = binding.root.context.getString(R.string.device_offline_text)
                binding.time.text = binding.root.context.getString(R.string.device_offline_text)
            }
            // The reading goes through TextFormatter.formatDistance, and the str_str template then
            // joins that text with the unit chosen above.
            binding.value.text = String.format(
                binding.root.context.getString(R.string.str_str),
                TextFormatter.formatDistance(getReadingValue(item)),
                unit)
        }
    }

}
