/*
 * Shows a list of subscription records with one row per record, and each row displays only the
 * record's code. The base adapter takes the initial list and asks this subclass for a single row
 * layout, a diff callback and a view holder. The diff treats two records as the same row when
 * their codes match, and it rebinds that row only when equals reports a change.
 */
package app.renewal

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.binding.SubscriptionsCodeItemBinding
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData

class SubscriptionCodeAdapter(list: List<OrderSubscriptionsData>) :
    BaseListAdapter<OrderSubscriptionsData>(list) {

    override fun getItemLayout(position: Int): Int {
        return R.layout.item_subscriptions_code
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<OrderSubscriptionsData> {
        return CodeDiffCallback()
    }

    /**
     * No default sorter is supplied for these rows.
     */
    override fun createDefaultSorter(): Pair<ItemSorter<OrderSubscriptionsData>, Boolean>? {
        return null
    }

    override fun createViewHolder(
        view: View?,
        viewType: Int
    ): BaseViewHolder<OrderSubscriptionsData> {
        // The view must be non-null here, because the !! throws before the binding is made.
        return CodeViewHolder(SubscriptionsCodeItemBinding.bind(view!!))
    }

    override fun setUpdating(isLoading: Boolean) = Unit

    class CodeDiffCallback : DiffUtil.ItemCallback<OrderSubscriptionsData>() {
        /**
         * Rows are matched by code alone, so DiffUtil reports a changed code as one row removed
         * and another inserted, not as an update.
         */
        override fun areItemsTheSame(
            oldItem: OrderSubscriptionsData,
            newItem: OrderSubscriptionsData
        ): Boolean = oldItem.code == newItem.code

        override fun areContentsTheSame(
            oldItem: OrderSubscriptionsData,
            newItem: OrderSubscriptionsData
        ): Boolean = oldItem == newItem
    }

    inner class CodeViewHolder(private val binding: SubscriptionsCodeItemBinding) :
        BaseViewHolder<OrderSubscriptionsData>(binding.root) {
        override fun setData(data: OrderSubscriptionsData) {
            // Only the code is shown, so a null code leaves the title empty.
            binding.title.text = data.code
        }

        override fun setListeners() = Unit
    }
}
