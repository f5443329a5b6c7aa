/*
 * Feeds the vehicle filter spinner from a list of ActionableTab items fixed at construction, and
 * marks one row as selected. The adapter registers itself on the event bus in init and updates
 * selectedPosition from ErrorEvent messages, so unregisterBus must be called when the spinner goes
 * away. Each row is bound through SpinnerItemHolder, which sets its text, colour and size again on
 * every bind.
 */
package app.vehiclelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseSpinnerAdapter
import com.ixlevio.common.model.ActionableTab
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ErrorEvent

class VehicleFilterSpinnerAdapter(
    context:Context,actionableTabList:List<ActionableTab>,private val layoutInflater:LayoutInflater
):BaseSpinnerAdapter<ActionableTab>(context,R.layout.item_filter_spinner_vehicle,actionableTabList) {
    private var tabs: List<ActionableTab>? = null
    /**
     * Written only by onEventMainThread and read by each SpinnerItemHolder when a row is bound.
     */
    private var selectedPosition = -1

    init {
        registerToBus(this)

        tabs=actionableTabList

    }

    override fun bindItemView(convertView: View, value: String, isLargeText: Boolean) {
       SpinnerItemHolder(convertView, value, isLargeText)
    }

    override fun getInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun getTabId(tab: ActionableTab?): Int {
        return tab?.id?:0
    }

    /**
     * A null tab list reports zero rows.
     */
    override fun getCount(): Int {
        return tabs?.size?:0
    }

    /**
     * The recycled convertView is not passed on, so getCustomView builds each closed-spinner view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
       return getCustomView(position, parent, false)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the tab list.
     */
    override fun getItem(position: Int): ActionableTab? {
        return tabs?.get(position)
    }

    override fun getTabName(tab: ActionableTab?): String? {
        return  tab?.name
    }

    override fun getItemId(position: Int): Long {
        return  position.toLong()
    }
    fun unregisterBus(){
        unregisterFromBus(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ErrorEvent) {
        // Other messages are ignored. For these two, the event object must be an Int, or the cast
        // throws ClassCastException.
        if (event.message == "spinner_item_selected" ||event.message =="spinner_item_unselected"){
            selectedPosition = event.`object` as Int
        }
    }

    private inner class SpinnerItemHolder(convertView: View, value: String, isLargeText: Boolean) {
        private var tvName: TextView = convertView.findViewById(R.id.name)

        init {
            tvName.text = value
            // Set Selected and Unselected colors
            if (convertView.id == selectedPosition) {
                // The primary colour is applied when the row view's id equals selectedPosition;
                // every other row gets text_color.
                tvName.setTextColor(ColorHelper.getPrimaryColor())
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            }
            // Large text uses 14sp and normal text 12sp, set on every bind so recycled rows do not
            // keep an old size.
            if (isLargeText) {
                tvName.textSize = 14f
            } else {
                tvName.textSize = 12f
            }
        }
    }
}
