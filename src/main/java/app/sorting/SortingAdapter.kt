/*
 * Lists sorting options in a RecyclerView and highlights the one at selectedType. A tap is
 * broadcast on the default EventBus as a "sorting_type_selected" DashboardEventMessage carrying
 * the tapped row's index. Each holder stores that index during bind, and its click listener, set
 * once at creation, reads it later.
 */
package app.sorting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SortingItemBinding
import app.dashboard.events.DashboardEventMessage
import app.helpers.ColorHelper
import app.sorting3.SortingModel
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import org.greenrobot.eventbus.EventBus

/**
 * selectedType cannot change after construction, so showing a different highlight means creating a
 * new adapter.
 */
class SortingAdapter(mConfigList: List<SortingModel>, private val selectedType: Int) :
    BaseRecyclerAdapter<SortingAdapter.SortingViewHolder, SortingModel>() {

    init {
        this.mConfigList = mConfigList
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        // Null entries are skipped, and the holder is not rebound for that position.
        mConfigList[position]?.let { holder.bind(it, position, holder.itemView.context) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        return SortingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sorting, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }

    /**
     * A null view fails the !! check before any binding happens.
     */
    inner class SortingViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        private val binding: SortingItemBinding = SortingItemBinding.bind(view!!)

        /**
         * Updated on every bind because recycled holders move between rows. A click sends
         * whichever row was bound last.
         */
        private var sortingType: Int = 0

        init {
            setupClickListener()
        }

        private fun setupClickListener() {
            itemView.setOnClickListener { onItemClick(it) }
        }


        private fun onItemClick(view: View) {
            EventBus.getDefault().post(DashboardEventMessage("sorting_type_selected", sortingType ))
        }
        fun bind(item: SortingModel, position: Int, context: Context) {
            sortingType = position

            binding.titleText.text =
                item.text

            // The currently selected sorting option is highlighted with the primary color
            val textColor = if (position == selectedType)
                ColorHelper.getPrimaryColor()
            else
                ContextCompat.getColor(context, R.color.listprimary_black)

            binding.titleText.setTextColor(textColor)
        }
    }
}
