/*
 * Shows a fixed list of device assignment history records, given at construction, one row each
 * with the vehicle number and the assignment and unassignment times. The adapter keeps the list in
 * mConfigList, so the list's size is the item count and its order is the row order.
 */
package app.devicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DeviceHistoryItemBinding
import app.device.DeviceHistory
import app.ui.tint.setTextOrHide
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import format.DateFormats
import java.util.Date

class DeviceHistoryAdapter(deviceHistory: List<DeviceHistory>) :
    BaseRecyclerAdapter<DeviceHistoryAdapter.HistoryViewHolder, DeviceHistory>() {

    init {
        mConfigList = deviceHistory
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.setData(mConfigList[position])

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val binding = DeviceHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }

    inner class HistoryViewHolder(private val binding: DeviceHistoryItemBinding) :
        BaseViewHolder<DeviceHistory>(binding.root) {

        override fun setData(t: DeviceHistory) {
            binding.vehicleNumberTv.setTextOrHide(t.vehicleNumber)
            binding.assignedAtTv.setTextOrHide(
                t.assignedAt?.run {
                    // The timestamp is read as epoch milliseconds and formatted with the shared
                    // date format; a null timestamp passes null to setTextOrHide.
                    DateFormats.dateFormat().format(Date(this.toLong()))
                })

            binding.unassignedAtTv.setTextOrHide(
                t.unassignedAt?.run {
                    DateFormats.dateFormat().format(Date(this.toLong()))
                }
            )

        }

        /**
         * Rows have no click handling.
         */
        override fun setListeners() {

        }

    }


}
