/*
 * Holds a passbook row's view binding privately and hands the adapter each of the row's six views
 * through a getter, so binding code reaches the views only through the holder.
 */
package holders

import androidx.appcompat.widget.AppCompatImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.WalletPassbookItemBinding

/**
 * A passbook row (item_wallet_passbook_list) of the wallet passbook adapters.
 */
class PassbookViewHolder(private val binding: WalletPassbookItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun getIcon(): AppCompatImageView = binding.transactionTypeImage
    fun getCardNumberText(): TextView = binding.cardNumberText
    fun getTypeText(): TextView = binding.transactionTypeText
    fun getReferenceText(): TextView = binding.referenceNumberText
    fun getAmountText(): TextView = binding.amountText
    fun getTimeText(): TextView = binding.timeText
}
