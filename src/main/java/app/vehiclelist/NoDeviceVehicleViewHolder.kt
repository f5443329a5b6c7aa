/*
 * Binds a vehicle row for a vehicle without a GPS device, showing only its number. A row tap
 * resolves the current position to a model and posts an event on the default EventBus carrying its
 * uniqueId as a Long.
 */
package app.vehiclelist

import android.view.View
import app.binding.NoGpsVehicleCardBinding
import app.viewholder.BaseViewHolder
import callbacks.ResponseCallback
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.message.MessageEvent
import org.greenrobot.eventbus.EventBus

class NoDeviceVehicleViewHolder(
    private val vehicleListItemBinding: NoGpsVehicleCardBinding,
    private val getVehicleCallback: ResponseCallback<VehicleDataModel, Int>,
) :
    BaseViewHolder<VehicleDataModel>(vehicleListItemBinding.root) {
    override fun setData(data: VehicleDataModel) {
        vehicleListItemBinding.vehicleNameText.text = data.vehicleNumber

    }

    override fun setListeners() {
        itemView.setOnClickListener(this::onNoGpsClick)
    }

    private fun onNoGpsClick(view: View) {
        // A negative position skips the post, and a non-numeric uniqueId makes toLong throw.
        if (bindingAdapterPosition < 0) return
        EventBus.getDefault().post(
            MessageEvent("open_no_gps_fragment",
                getVehicleCallback.onResponse(bindingAdapterPosition).uniqueId.toLong()
            )
        )
    }
}
