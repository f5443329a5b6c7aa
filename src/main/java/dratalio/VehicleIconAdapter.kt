/*
 * Shows vehicle icons as single-choice rows, each loading its image from a URL and showing a radio
 * button and background that mark whether it is the selected row. The field selectedPosition is
 * shared state: binding reads it to pick each row's checked state and background, and a click
 * moves the selection by clearing the remembered views of the old row, marking the clicked row,
 * storing the new index, then posting an IconSelectedEvent on EventBus that carries the icon
 * itself for PROFILE adapters and the index otherwise.
 */
package dratalio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleIconBinding
import app.di2.AppComponent
import app.ui.tint.loadUrlWithCallback
import events.IconSelectedEvent
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import org.greenrobot.eventbus.EventBus
import viewmodel.ListenerHolder

/**
 * selectedPosition is an index into iconList, and adapterType decides both null handling in
 * binding and the payload of the click event.
 */
class VehicleIconAdapter(private val iconList: List<VehicleIconDetail>, private var selectedPosition: Int, private val adapterType: VehicleIconDetailsActivityViewModel.AdapterType) :
    BaseRecyclerAdapter<VehicleIconAdapter.IconViewHolder?, VehicleIconDetail?>() {
    /**
     * Views of the row last bound or clicked as selected, kept so a click can clear the old
     * selection directly without rebinding the list.
     */
    private var selectedRadio: RadioButton? = null
    private var selectedLayout: ConstraintLayout? = null

    init {
        AppComponent.getInstance().getAppComponent().injectVehicleIconAdapter(this)
    }

    override fun onBindViewHolder(
        holder: IconViewHolder,
        position: Int
    ) {
        bindSelection(holder, position)
        bindClickListener(holder, position)
    }

    /**
     * Every bind resets both checked state and background, because recycled views keep whatever
     * the previous row set; with selectedPosition 2, row 2 gets the primary background and is
     * remembered, and every other row gets the white border.
     */
    private fun bindSelection(holder: IconViewHolder, position: Int) {
        if(adapterType == VehicleIconDetailsActivityViewModel.AdapterType.PROFILE){
            // PROFILE skips null entries, while other types pass the entry straight on, and
            // bindIcon also ignores null.
            iconList[position]?.let {
                holder.bindIcon(it)
            }
        }else{
            holder.bindIcon(iconList[position])
        }
        if (position == selectedPosition) {
            selectedRadio = holder.radioButton
            selectedLayout = holder.container
            holder.radioButton.isChecked = true
            holder.container.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_primary_06_border_primary_01_rounded_08dp)
        } else {
            holder.radioButton.isChecked = false
            holder.container.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_white_border_grey_05_rounded_08dp)
        }
    }

    /**
     * The listener captures the position it was bound with, and clicking the row that is already
     * selected does nothing.
     */
    private fun bindClickListener(holder: IconViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                // Removing the checked-change listener means setting isChecked below fires no
                // callback on this radio button.
                holder.radioButton.setOnCheckedChangeListener(null)
                // These are null if no selected row has been bound yet, so only the new row is
                // marked.
                selectedRadio?.isChecked = false
                selectedLayout?.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_white_border_grey_05_rounded_08dp)
                selectedRadio = holder.radioButton
                holder.container.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_primary_06_border_primary_01_rounded_08dp)
                selectedLayout = holder.container
                selectedRadio?.isChecked = true
                selectedPosition = position
                if (adapterType == VehicleIconDetailsActivityViewModel.AdapterType.PROFILE) {
                    EventBus.getDefault().post(IconSelectedEvent("icon_selected_event", iconList[position]))
                }else{
                    EventBus.getDefault().post(IconSelectedEvent("icon_selected_event", position))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        return IconViewHolder(VehicleIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    /**
     * Only the field changes, and rows show the new selection once they are bound again.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class IconViewHolder(val binding: VehicleIconBinding) : RecyclerView.ViewHolder(binding.root) {
        val radioButton: AppCompatRadioButton = binding.radioButton
        val container: ConstraintLayout = binding.vehicleCl
        /**
         * Custom icons treat serviceUrl as a complete URL and load nothing when it is null, while
         * other icons have it appended to the base URL from ListenerHolder.
         */
        fun bindIcon(icon: VehicleIconDetail?) {
            icon?.let {
                if (it.isCustom) {
                    it.serviceUrl?.let { url ->
                        binding.icon.loadUrlWithCallback(url)
                    }
                } else {
                    val fullUrl = ListenerHolder.getInstance().getBaseUrl() + it.serviceUrl
                    binding.icon.loadUrlWithCallback(fullUrl)
                }
            }
        }
    }
}
