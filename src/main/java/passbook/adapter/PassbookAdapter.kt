package passbook.adapter

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.sort.StartTimeComparator
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import devicehealth.status.PassbookAlertViewHolder
import model.PassbookItemModel
import viewmodel.LoaderListener

/**
 * The vehicle passbook's rows, movements and alerts, narrowed by the selected tab's filter and
 * ordered by their start time. The loader follows the filtering, and onEmptyList hears whether
 * the filtered list is empty.
 */
class PassbookAdapter(
    rows: List<PassbookItemModel>,
    layoutManager: LinearLayoutManager,
    private val showLoaderListener: LoaderListener,
    private val onEmptyList: ((Boolean) -> Unit)?
) : BaseListAdapter<PassbookItemModel>(rows) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_passbook_event

    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<PassbookItemModel> =
        PassbookAlertViewHolder(view!!)

    override fun createDiffCallback(): DiffUtil.ItemCallback<PassbookItemModel> =
        object : DiffUtil.ItemCallback<PassbookItemModel>() {
            override fun areItemsTheSame(oldItem: PassbookItemModel, newItem: PassbookItemModel) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: PassbookItemModel, newItem: PassbookItemModel) =
                oldItem == newItem
        }

    override fun setUpdating(updating: Boolean) {
        showLoaderListener.setLoading(updating)
    }

    override fun onEmptyState(isEmpty: Boolean) {
        // BaseListAdapter filters from its constructor on its worker thread, which may get here
        // before this class has set onEmptyList.
        onEmptyList?.invoke(isEmpty)
    }

    /** Movements and alerts together, by their start time, latest first. */
    override fun createDefaultSorter(): Pair<ItemSorter<PassbookItemModel>, Boolean> =
        Pair(object : ItemSorter<PassbookItemModel>() {
            override fun createComparator() = StartTimeComparator()
        }, true)
}
