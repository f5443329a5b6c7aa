/*
 * Shows a list of add-on items as rows whose title is the add-on name, optionally with its
 * quantity. The adapter inflates one binding per row, and on bind passes the item at that position
 * to the holder's setData, which builds the title text.
 */
package app.renewal

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubscriptionsCodeItemBinding
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails

class AddOnAdapter :
    BaseRecyclerAdapter<AddOnAdapter.AddOnViewHolder, ItemAddOnDetails>() {

    /**
     * The item comes from mConfigList, which the base adapter holds, so position must be within
     * that list.
     */
    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding =
            SubscriptionsCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddOnViewHolder(binding)
    }

    inner class AddOnViewHolder(private val binding: SubscriptionsCodeItemBinding) :
        BaseViewHolder<ItemAddOnDetails>(binding.root) {

        override fun setData(t: ItemAddOnDetails) {
            val context = binding.root.context
            val quantity = t.quantity
            // The quantity is shown in braces after the name only when more than one is ordered
            binding.title.text =
                if (quantity != null) {
                    // With a quantity of 3, the name and the braces string built from "3" are
                    // combined through str_str. A quantity of 1 or 0 shows only the name.
                    if (quantity.toInt() > 1)
                        context.getString(
                            R.string.str_str, t.addonName,
                            context.getString(
                                R.string.braces_str_braces, quantity.toString()
                            )
                        )
                    else t.addonName
                } else t.addonName

        }

        /**
         * Left empty, so rows register no listeners.
         */
        override fun setListeners() {

        }
    }

}
