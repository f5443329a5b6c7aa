/*
 * Shows one row per hourly report entry in a RecyclerView, binding distance, average speed, start
 * and end date and time, and a location line into an inflated item layout. The list passed to the
 * constructor becomes mConfigList, which onBindViewHolder, getItemCount and the holder's location
 * lookups all index into. The holder extends LocationViewHolder and supplies the address,
 * coordinates and fragment manager for the row it currently shows.
 */
package app.report.hourly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.HourlyReportItemBinding
import app.events.ui.LocationViewHolder
import app.helpers.LocationHelper
import app.helpers.TextFormatter
import app.ui.tint.show
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import format.DateFormats
import java.util.Date

class HourlyReportAdapter(
    private val mapUtils: LocationHelper,
    hourlyReportRequestResponses: List<HourlyReportRequestResponse>,
    val fragmentManager: FragmentManager
) :
    BaseRecyclerAdapter<HourlyReportAdapter.HourlyReportViewHolder,
            HourlyReportRequestResponse>() {

    var distanceUnit: String? = null
    var speedUnit: String? = null

    /**
     * The list is assigned first so that counting and binding see it. Units are read from index 0
     * only, so an empty list leaves both null, and the units of later entries are never checked.
     */
    init {
        mConfigList = hourlyReportRequestResponses
        // Units are taken from the first entry of the report
        if (hourlyReportRequestResponses.isNotEmpty()) {
            distanceUnit = hourlyReportRequestResponses[0]?.distanceTravelled?.unit
            speedUnit = hourlyReportRequestResponses[0]?.avgSpeed?.unit
        }
    }


    override fun onBindViewHolder(holder: HourlyReportViewHolder, position: Int) {
        holder.bind(mConfigList[position])
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyReportViewHolder {
        return HourlyReportViewHolder(
            HourlyReportItemBinding
                .inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
        )
    }


    inner class HourlyReportViewHolder(private val binding: HourlyReportItemBinding) :
        LocationViewHolder(binding.root) {

        /**
         * Looks the row up through adapterPosition instead of a stored item, so it reflects the
         * entry bound at call time; a null entry or location gives null.
         */
        override fun getAddress(): String? {
            return mConfigList[adapterPosition]?.location?.address


        }

        override fun getLatLng(): LatLng? {
            return mConfigList[adapterPosition]?.location?.getLatLng()
        }


        override fun getFragmentManager(): FragmentManager {
            return fragmentManager
        }

        /**
         * Each label is written only when its value and the whole chain leading to it are
         * non-null; a null entry skips all of them and still reaches bindLocation.
         */
        fun bind(mutableList: HourlyReportRequestResponse?) {
            mutableList?.distanceTravelled?.value?.toDouble()?.let {
                binding.distance.text = TextFormatter.formatDistance(it)
            }
            mutableList?.avgSpeed?.value?.toDouble()?.let {
                binding.avgSpeed.text = TextFormatter.formatDistance(it)
            }
            // Date reads the timestamp as epoch milliseconds, and the same instant is split into a
            // time label and a date label.
            mutableList?.startTs?.toLong()?.let {
                binding.time.text = DateFormats.timeFormat().format(Date(it))
                binding.date.text = DateFormats.dateFormat().format(Date(it))
            }

            mutableList?.endTs?.toLong()?.let {
                binding.endTime.text = DateFormats.timeFormat().format(Date(it))
                binding.endDate.text = DateFormats.dateFormat().format(Date(it))
            }

            bindLocation(mutableList)


        }

        /**
         * The location label is always filled, with the entry's address when present and otherwise
         * with the no_loc_found string, which also covers a null entry.
         */
        private fun bindLocation(mutableList: HourlyReportRequestResponse?) {
            show(binding.location)


            binding.location.text = mutableList?.location?.address
                ?: binding.root.context.getString(R.string.no_loc_found)
        }
    }
}
