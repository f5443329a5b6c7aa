/*
 * Shows a vehicle's fault items, one row each, giving the fault name, description and first
 * detected date. setFaults hands the list to the base adapter's setData, and onBindViewHolder
 * reads each item back from mConfigList by position. Any null field shows the no-data placeholder
 * string instead.
 */
package vehicle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FaultDetailDataBinding
import extensions.secondsToMillis
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vehicle1.model.VehicleDtcFaultsItemData
import java.util.Date
import format.DateFormats

class DtcFaultsAdapter :
    BaseRecyclerAdapter<DtcFaultsAdapter.DtcFaultViewHolder, VehicleDtcFaultsItemData>() {

    override fun onBindViewHolder(holder: DtcFaultViewHolder, position: Int) {
        // mConfigList is the list last given to setData through setFaults.
        holder.setData(mConfigList[position])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DtcFaultViewHolder {

        val binding =
            FaultDetailDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DtcFaultViewHolder(binding)
    }

    fun setFaults(faults: List<VehicleDtcFaultsItemData>) {
        setData(faults)
    }

    class DtcFaultViewHolder(private var itemFaultDetailDataBinding: FaultDetailDataBinding) :
        BaseViewHolder<VehicleDtcFaultsItemData>(itemFaultDetailDataBinding.root) {

        override fun setData(t: VehicleDtcFaultsItemData) {
            itemFaultDetailDataBinding.value.text = t.faultName ?: getPlaceholderText()
            itemFaultDetailDataBinding.descriptionValue.text = t.faultDescription ?: getPlaceholderText()
            itemFaultDetailDataBinding.firstDetectedValue.text = formatDetectedDate(t.faultFirstDetectedDate)

        }

        /**
         * The stored date is in seconds, so secondsToMillis converts it for Date. For example,
         * 1,700,000,000 becomes 1,700,000,000,000 ms before it is formatted. A null date gives the
         * placeholder.
         */
        private fun formatDetectedDate(date: Long?): String {
            return date?.let {
                DateFormats.date().format(Date(it.secondsToMillis()))
            } ?: kotlin.run {
                getPlaceholderText()
            }
        }

        /**
         * The string is read from the row's context on each call rather than being cached.
         */
        private fun getPlaceholderText() = itemFaultDetailDataBinding.root.context.getString(R.string.hyphen_no_data)

        override fun setListeners() = Unit
    }
}
