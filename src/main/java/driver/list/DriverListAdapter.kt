/*
 * Binds drivers to list rows that show a name, a phone number and a status tag, and keeps one
 * highlighted row whose selection is posted on the EventBus. The tag shows the vehicle number from
 * VehicleFragmentDataManager. If the vehicle id has no known number, it shows a no-vehicle label.
 * If the driver has no vehicle id at all, it shows a red unassigned label. Selection state belongs
 * to the adapter and is shared by every view holder, so each bind decides again whether its row is
 * highlighted. While nothing has been chosen, binding position 0 selects that driver
 * automatically. DiffUtil treats drivers as the same item by uniqueId and compares their contents
 * with equals.
 */
package driver.list

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.drivers.model.base.DriverModel
import app.binding.DriverListItemBinding
import app.helpers.ColorHelper
import app.message.MessageEvent
import org.greenrobot.eventbus.EventBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.viewholder.BaseViewHolder

class DriverListAdapter(itemList: List<DriverModel>) :
    BaseListAdapter<DriverModel>(itemList) {
    /**
     * The row view currently painted as selected; select resets it to white before highlighting
     * the new row.
     */
    private var selectedLayout: LinearLayout? = null
    /**
     * Selection is remembered by driver id, not by view, so it survives view recycling and is
     * restored in updateSelection.
     */
    private var selectedDriverId: String? = null
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_driver_list
    }

    override fun createDefaultSorter(): Pair<ItemSorter<DriverModel>, Boolean>? {
        return null
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<DriverModel> {
        return DriverDiffCallback()
    }

    override fun setUpdating(result: Boolean) {
    }

    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<DriverModel> {
        // Inflates with only the context of view and no parent; the !! throws if view is null.
        val binding = DriverListItemBinding.inflate(LayoutInflater.from(view!!.context))
        return DriverViewHolder(binding)
    }

    inner class DriverViewHolder(private val binding: DriverListItemBinding) :
        BaseViewHolder<DriverModel>(binding.getRoot()) {
        private val tag: TextView
        private val driverLayout: LinearLayout
        private val context: Context = itemView.context
        override fun setListeners() {
            //Not used.
        }

        override fun setData(model: DriverModel) {
            binding.driverName.text = model.name
            binding.driverNumber.text = model.phoneNumber
            val vehicleId = model.vehicleId
            if (vehicleId != null) {
                // The vehicle id is widened to Long for the lookup. A null number is shown as no
                // vehicle in the normal colour, unlike the red unassigned case below.
                val vehicleNumber =
                    VehicleFragmentDataManager.getInstance().getVehicleNumber(vehicleId.toLong())
                vehicleNumber?.let {
                    TextViewCompat.setTextAppearance(tag, R.style.SmallTextSemiBold12sp4sp)
                    tag.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
                    tag.setText(vehicleNumber)
                } ?: run {
                    TextViewCompat.setTextAppearance(tag, R.style.SmallTextSemiBold12sp4sp)
                    tag.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
                    tag.setText(context.getString(R.string.no_vehicle))
                }
            } else {
                TextViewCompat.setTextAppearance(tag, R.style.SmallTextSemiBold12sp4sp)
                tag.setTextColor(ContextCompat.getColor(context, R.color.errortext_red))
                tag.setText(context.getString(R.string.unassigned))
            }
            updateSelection(model)
            bindClickListener(model)
        }

        private fun bindClickListener(model: DriverModel) {
            driverLayout.setOnClickListener { v: View? -> select(model) }
        }

        private fun updateSelection(model: DriverModel) {
            // && binds tighter than ||, so the row is selected either when nothing is chosen yet
            // and this is position 0, or when this row's driver is the chosen one.
            if (selectedDriverId == null && getBindingAdapterPosition() == 0 || selectedDriverId == model.uniqueId) {
                select(model)
            } else {
                // A recycled view may still carry the highlight of its previous driver, so rows
                // that are not selected are repainted white.
                showUnselected()
            }
        }

        private fun showUnselected() {
            driverLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        fun select(driver: DriverModel) {
            // The previous row is cleared before the new one is painted, so a row selected again
            // keeps its highlight.
            selectedLayout?.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white))
            driverLayout.setBackgroundColor(ColorHelper.getTranslucentPrimaryColor())
            selectedLayout = driverLayout
            selectedDriverId = driver.uniqueId
            // Every select posts, including the automatic one during binding, so rebinding the
            // selected row posts driver_layout_selected again.
            EventBus.getDefault().post(MessageEvent("driver_layout_selected", driver))
        }

        init {
            tag = binding.status
            driverLayout = binding.driverLayout
        }
    }

    class DriverDiffCallback : DiffUtil.ItemCallback<DriverModel>() {
        override fun areItemsTheSame(oldDriver: DriverModel, newDriver: DriverModel): Boolean {
            return oldDriver.uniqueId == newDriver.uniqueId
        }

        override fun areContentsTheSame(oldDriver: DriverModel, newDriver: DriverModel): Boolean {
            // Content comparison relies entirely on how DriverModel implements equals.
            return oldDriver == newDriver
        }
    }
}
