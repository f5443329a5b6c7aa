/*
 * Fills a passbook row from NewPassbookData, choosing the icon, amount colour and amount format by
 * entry type. Types 0 and 2 show the credit icon in green with the credit format, and type 1 shows
 * the debit icon in red with the debit format. Any other type keeps grey text and the credit
 * format and leaves the icon unchanged. The three value points go to the card number, type and
 * reference texts.
 */
package wallet.passbook

import androidx.core.content.ContextCompat
import app.helpers.TextFormatter
import app.helpers.TimeUtils
import com.ixlevio.R
import com.ixlevio.wallet.model.NewPassbookData
import format.DateFormats
import holders.PassbookViewHolder
import java.util.Date

class NewPassbookAdapter: BasePassbookAdapter<NewPassbookData>() {
    override fun bindData(holder: PassbookViewHolder, passbookData: NewPassbookData) {
        var amountColor = ContextCompat.getColor(getContext(), R.color.greybg)
        var amountFormat = getContext().getString(R.string.credit_amount)

        when(passbookData.type) {
            0 -> {
                holder.getIcon().setImageResource(R.drawable.ic_credit_grey)
                amountColor = ContextCompat.getColor(getContext(), R.color.successtextgreen)
            }
            1 -> {
                holder.getIcon().setImageResource(R.drawable.ic_debit_grey)
                amountColor = ContextCompat.getColor(getContext(), R.color.errortext_red)
                amountFormat = getContext().getString(R.string.debit_amount)
            }
            2 -> {
                holder.getIcon().setImageResource(R.drawable.ic_credit_grey)
                amountColor = ContextCompat.getColor(getContext(), R.color.successtextgreen)
            }
        }
        if (passbookData.valuePoint2 != null){
            holder.getCardNumberText().text = passbookData.valuePoint2
        }else{
            holder.getCardNumberText().text = ""
        }
        holder.getTypeText().text = passbookData.valuePoint1
        holder.getReferenceText().text = passbookData.valuePoint3


        // The amount is converted to Double and formatted by TextFormatter before being inserted
        // into the chosen credit or debit format string.
        holder.getAmountText().text = String.format(amountFormat, passbookData.transactionAmount?.toDouble()?.let {
            TextFormatter.formatAmount(
                it
            )
        })
        holder.getAmountText().setTextColor(amountColor)

        // A positive timestamp shows the ordinal date followed by the formatted date; zero or
        // negative shows the no-transactions text, and a null timestamp shows the no-time text.
        passbookData.transactionTs?.run {
            val date = if (this.toLong() > 0){
                TimeUtils.formatDateWithOrdinal(passbookData.transactionTs) + ", " + DateFormats.getDateFormat().format(Date(this.toLong()))

            } else{
                getContext().getString(R.string.no_transactions)
            }
            holder.getTimeText().text = date
        } ?: run {
            holder.getTimeText().text = getContext().getString(R.string.no_time)
        }
    }
}
