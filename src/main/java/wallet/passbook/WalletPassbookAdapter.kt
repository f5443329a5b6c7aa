/*
 * Fills a passbook row from WalletPassbookData. The entry type picks the icon, the type label and
 * the amount colour: 0 is a green credit with the add-money icon, 1 is a red debit, and 2 is a
 * green cashback with the add-money icon. Other types keep the grey colour. A missing card number
 * blanks the card text, and a missing reference number shows the no-reference text.
 */
package wallet.passbook

import androidx.core.content.ContextCompat
import app.helpers.TextFormatter
import app.helpers.TimeUtils
import com.ixlevio.R
import com.ixlevio.wallet.model.WalletPassbookData
import format.DateFormats
import holders.PassbookViewHolder
import java.util.Date

class WalletPassbookAdapter : BasePassbookAdapter<WalletPassbookData>() {
    override fun bindData(holder: PassbookViewHolder, passbookData: WalletPassbookData) {
        var amountColor = ContextCompat.getColor(getContext(), R.color.greybg)
        when(passbookData.type) {
            0 -> {
                holder.getIcon().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_add_money_black))
                holder.getTypeText().text = getContext().getString(R.string.credit)
                amountColor = ContextCompat.getColor(getContext(), R.color.successtext_green)
            }
            1 -> {
                holder.getIcon().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_debit_grey))
                holder.getTypeText().text = getContext().getString(R.string.debit)
                //RED Color Code
                amountColor = ContextCompat.getColor(getContext(), R.color.errortext_red)
            }
            2 -> {
                holder.getIcon().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_add_money_black))
                holder.getTypeText().text = getContext().getString(R.string.cashback)
                amountColor = ContextCompat.getColor(getContext(), R.color.successtext_green)
            }
        }
        if (passbookData.cardNumber!= null){
            holder.getCardNumberText().text = passbookData.cardNumber
        }else{
            holder.getCardNumberText().text = ""
        }
        passbookData.referenceNumber?.let {
            // The reference text is the ref_no string with the number appended directly, with no
            // separator added here.
            holder.getReferenceText().text = getContext().getString(R.string.ref_no) + it
        } ?: run {
            holder.getReferenceText().text = getContext().getString(R.string.no_ref_num)
        }
        // The amount is converted to Double, formatted by TextFormatter and put into the
        // price_format string.
        holder.getAmountText().text = String.format(getContext().getString(R.string.price_format), passbookData.transactionAmount?.toDouble()?.let {
            TextFormatter.formatAmount(
                it
            )
        })
        holder.getAmountText().setTextColor(amountColor)

        // A positive timestamp shows the formatted date, then " , ", then the ordinal date, the
        // reverse of the order in NewPassbookAdapter. Zero or negative shows the no-transactions
        // text, and null shows the no-time text.
        passbookData.transactionTs?.run {
            val date = if (this.toLong() > 0){
                DateFormats.getDateFormat().format(Date(this.toLong())) + " , " +  TimeUtils.formatDateWithOrdinal(passbookData.transactionTs)
            } else{
                getContext().getString(R.string.no_transactions)
            }
            holder.getTimeText().text = date
        } ?: run {
            holder.getTimeText().text = getContext().getString(R.string.no_time)
        }
    }
}
