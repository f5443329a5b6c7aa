/*
 * Shows movement report rows in a RecyclerView, backed by the base adapter's mConfigList, which is
 * set in the constructor and extended page by page. Each holder binds duration, distance, times
 * and addresses, with fallback strings for missing values, and paints a translucent background for
 * items flagged isSelected. A tap marks the item selected, stores its adapter position and posts
 * it on EventBus as an INDIVIDUAL_MOVEMENT_SELECTED event. updateSelection moves the selected flag
 * between two positions and rebinds only those rows.
 */
package movement.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MovItemBinding
import app.helpers.ColorHelper
import app.ui.tint.applyVisibility
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.reports.movement.model.MovementRequestResponse
import org.greenrobot.eventbus.EventBus

class MovementAdapter(mConfigList: List<MovementRequestResponse>?) :
    BaseRecyclerAdapter<MovementAdapter.MovementViewHolder, MovementRequestResponse>() {
    init {
        // The given list, which may be null, replaces the base adapter's list.
        this.mConfigList = mConfigList;
    }

    fun addPage(paginatedDataList: List<MovementRequestResponse>) {
        mConfigList.addAll(paginatedDataList)
        // The whole list is rebound after each page rather than only the inserted range.
        notifyDataSetChanged();
    }


    /**
     * The value -1 means no position. For example, calling it with 2 and 5 clears the flag on row
     * 2, sets it on row 5 and rebinds both rows.
     */
    fun updateSelection(previousSelectedPosition: Int, newPosition: Int) {
        if (previousSelectedPosition != -1)
            mConfigList[previousSelectedPosition]?.isSelected = false
        if (newPosition != -1)
            mConfigList[newPosition]?.isSelected = true
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(newPosition)
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        holder.bindItem(mConfigList[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder = MovementViewHolder(
        MovItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = mConfigList.size
    inner class MovementViewHolder(private val itemBinding: MovItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The item last bound to this holder, so a click reports the row currently shown.
         */
        private var selectedItem: MovementRequestResponse? = null

        init {
            itemBinding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            // The position is read at click time, because the holder may have moved since it was
            // bound.
            selectedItem?.position = bindingAdapterPosition
            // Only the model flag is set here, and the row is not rebound.
            selectedItem?.isSelected = true
            EventBus.getDefault()
                .post(MovementReportEvent(MovementReportEvent.INDIVIDUAL_MOVEMENT_SELECTED, selectedItem));
        }

        private fun createSelectedBackground(): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ColorHelper.getTranslucentPrimaryColor())
            }
        }

        private fun bindLocations(item: MovementRequestResponse?) {
            // Each time label is shown only when its address is non-empty.
            applyVisibility(itemBinding.startTime, item?.startAddress?.isNotEmpty() == true)
            applyVisibility(itemBinding.endTime, item?.endAddress?.isNotEmpty() == true)
            // Null and empty addresses both fall back to the no-location text.
            itemBinding.startLocation.text = if (item?.startAddress?.isNotEmpty() == true)
                item.startAddress
            else itemView.context.getString(R.string.no_loc_found)
            itemBinding.endLocation.text = if (item?.endAddress?.isNotEmpty() == true) item.endAddress
            else itemView.context.getString(R.string.no_loc_found)
        }

        fun bindItem(item: MovementRequestResponse?) {
            selectedItem = item
            itemBinding.duration.show()
            itemBinding.distance.show()
            itemBinding.startLocation.show()
            itemBinding.endLocation.show()
            itemBinding.duration.text = item?.duration ?: itemView.context.getString(R.string.no_data_found)
            // A missing distance object or formatted value falls back to the no-data text.
            itemBinding.distance.text = item?.distanceWithUnit?.valueUptoOneDecimalWithUnit
                ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.startTime.text =
                item?.startTime ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.endTime.text = item?.endTime ?: itemView.context.getString(R.string.no_data_found)
            bindLocations(item)
            // The background is set in both branches, so a recycled holder does not keep another
            // row's highlight.
            if (item?.isSelected == true)
                itemView.background = createSelectedBackground()
            else itemView.setBackgroundColor(Color.WHITE)
        }
    }
}
