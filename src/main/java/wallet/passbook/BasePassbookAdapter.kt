/*
 * Shared RecyclerView adapter for passbook lists: view type 0 becomes a passbook entry row and
 * every other type becomes a load-more row. Filling an entry row is left to the subclass through
 * bindData. Paging and item storage come from LoadMoreListAdapter, which supplies getItem,
 * getItemViewType and getError.
 */
package wallet.passbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.WalletPassbookItemBinding
import app.viewholder.LoadMoreViewHolder
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.LoadMoreListAdapter
import holders.PassbookViewHolder

abstract class BasePassbookAdapter<T>: LoadMoreListAdapter<T>() {
    /**
     * Uses the application instance as context, so resource lookups in subclasses do not depend on
     * any activity.
     */
    private var context: Context = LocoApplication.getInstance()
    fun getContext() = context

    abstract fun bindData(holder: PassbookViewHolder, passbookData: T)

    override fun getLayoutId(viewType: Int): Int {
        return when(viewType) {
            0 -> R.layout.item_wallet_passbook_list
            else -> R.layout.item_transaction_progress
        }
    }

    // View type 0 is a passbook entry, any other type is the load-more row
    override fun getViewHolder(viewType: Int, parent: View): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                val binding = WalletPassbookItemBinding.inflate(LayoutInflater.from(parent.context))
                PassbookViewHolder(binding)
            }
            1 -> LoadMoreViewHolder(parent)
            else -> LoadMoreViewHolder(parent)
        }
    }

    /**
     * Type 0 hands the item at this position to bindData, and type 1 shows the current error on
     * the load-more row; other types are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> {
                val holderData = holder as PassbookViewHolder
                val passbookData = getItem(position)
                bindData(holderData, passbookData)
            }
            1 -> (holder as app.viewholder.LoadMoreViewHolder).showError(getError())
        }
    }
}
