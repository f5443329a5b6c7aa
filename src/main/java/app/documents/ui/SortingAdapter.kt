/*
 * Lists sort option labels and highlights the option at selectedIndex with the primary color,
 * while the rest use the list text color. A tap on a row passes that row's position to
 * sortingListener, leaving the meaning of the position to the caller that supplied configList.
 */
package app.documents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SortingItemBinding
import app.helpers.ColorHelper
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter

class SortingAdapter(
    configList: List<String>?,
    private val selectedIndex: Int,
    val sortingListener:(Int)->Unit
) : BaseRecyclerAdapter<SortingAdapter.ViewHolder, String>() {
    init {
        this.mConfigList = configList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry makes the bind return early, so the holder keeps whatever it showed before.
        holder.setData(mConfigList[position] ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return  ViewHolder(
            SortingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
    }

    override fun getItemCount() = mConfigList.size

    inner class ViewHolder(private val binding: SortingItemBinding): BaseViewHolder<String>(binding.root) {

        /**
         * Cached at bind time because the click listener is attached once in init; a tap reports
         * the adapter position from the last setData.
         */
        private var position : Int = 0
        init {
            itemView.setOnClickListener {
                sortingListener(position)
            }
        }

        override fun setListeners() {
        }

        override fun setData(text: String) {
            position=bindingAdapterPosition
            binding.titleText.text = text
            binding.titleText.setTextColor(
                when (bindingAdapterPosition) {
                    selectedIndex -> ColorHelper.getPrimaryColor()
                    else -> ContextCompat.getColor(binding.root.context, R.color.listprimary_black)
                }
            )
        }

    }
}
