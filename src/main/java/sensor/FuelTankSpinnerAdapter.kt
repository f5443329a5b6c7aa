/*
 * Feeds a spinner of fuel sensors, showing each sensor's displayName in one layout for the closed
 * spinner and in another for dropdown rows. Both view paths rebind a recycled view when given one
 * and otherwise inflate a new binding, indexing tankList by position. Because getView and
 * getDropDownView are overridden, the layout ids passed to ArrayAdapter are not used for inflation
 * here. replaceItems refreshes the contents in place and notifies observers.
 */
package sensor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.FuelTankSpinnerItemBinding
import app.binding.ItemFilterSpinnerBinding
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelSensor

@SuppressLint("ResourceType")
class FuelTankSpinnerAdapter(
    context: Context,
    private val tankList: ArrayList<FuelSensor>
) : ArrayAdapter<FuelSensor>(
    context,
    R.layout.item_fuel_tank_spinner_view,
    R.layout.item_filter_spinner,
    tankList
) {
    /**
     * Ids equal positions, so an item's id changes when the list is replaced.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount(): Int {
        return tankList.size
    }

    override fun getItem(position: Int): FuelSensor {
        return tankList[position]
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, convertView, parent)
    }

    /**
     * A recycled view is rebound to this position's name.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getTankTitleView(position, convertView, parent)
    }

    /**
     * As with getView, a reused dropdown row is rebound, and a null displayName clears the text.
     */
    private fun createDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownBinding: ItemFilterSpinnerBinding = convertView?.let { ItemFilterSpinnerBinding.bind(it) }
            ?: ItemFilterSpinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        dropDownBinding.textView.text = tankList[position].displayName
        return dropDownBinding.root
    }

    private fun getTankTitleView(position: Int, convertView: View?, parent: ViewGroup): View {
        val spinnerViewBinding: FuelTankSpinnerItemBinding = convertView?.let { FuelTankSpinnerItemBinding.bind(it) }
            ?: FuelTankSpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        spinnerViewBinding.nameText.text = tankList[position].displayName
        return spinnerViewBinding.root
    }

    fun replaceItems(itemList: List<FuelSensor>) {
        // List equality compares elements in order. Passing tankList itself also returns here,
        // before clear() could empty the list being copied from.
        if (tankList == itemList) {
            return
        }
        // tankList is the same list object given to ArrayAdapter, so it is changed in place rather
        // than reassigned.
        tankList.clear()
        tankList.addAll(itemList)
        notifyDataSetChanged()
    }
}
