/*
 * Shows passbook entries from a mutable list of NewPassbookData, one row per item, each inflated
 * from WalletPassbookItemBinding and wrapped in a PassbookViewHolder. The constructor hands the
 * list to the base adapter's mConfigList, and both getItemCount and onBindViewHolder read from it.
 * Every bound row gets the debit icon, three text values copied straight from the item, a red
 * debit amount and a date-and-time line. When the amount or the timestamp is null, a fallback is
 * shown instead.
 */
package app.valmebex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.WalletPassbookItemBinding
import app.helpers.TextFormatter
import app.helpers.TimeUtils
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.NewPassbookData
import holders.PassbookViewHolder
import format.DateFormats

import java.util.Date

class PassbookAdapter(configList: MutableList<NewPassbookData>) :
    BaseRecyclerAdapter<PassbookViewHolder, NewPassbookData>() {

    init {
        mConfigList = configList
    }

    private fun bindPassbookData(holder: PassbookViewHolder, data: NewPassbookData) {
        // The colour and the format string are looked up again on every bind, and the colour is
        // resolved through the application instance rather than the holder's view.
        val errorTextColor: Int =
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.errortext_red)
        val debitAmount: String =
            this.getAppString(R.string.debit_amount)
        holder.getIcon().setImageResource(R.drawable.ic_debit_grey)
        holder.getCardNumberText().text = data.valuePoint2
        holder.getTypeText().text = data.valuePoint1
        holder.getReferenceText().text = data.valuePoint3
        // Without an amount, the amount text is cleared so a recycled holder does not keep the
        // previous row's value.
        data.transactionAmount?.let {
            // The amount is converted to a double, formatted by TextFormatter.formatAmount, and
            // the result is placed into the debit_amount format string.
            holder.getAmountText().text = String.format(
                debitAmount,
                TextFormatter.formatAmount(it.toDouble())
            )
            holder.getAmountText().setTextColor(errorTextColor)
        } ?: run {
            holder.getAmountText().text = ""
        }

        // transactionTs is treated as epoch milliseconds. The date part comes from
        // TimeUtils.formatDateWithOrdinal and the time part from DateFormats' time format, and the
        // two are joined by the str_comma_s_str pattern.
        data.transactionTs?.let {
            holder.getTimeText().text = String.format(
                this.getAppString(R.string.str_comma_s_str),
                TimeUtils.formatDateWithOrdinal(data.transactionTs),
                DateFormats.getTimeFormat().format(Date(it.toLong()))
            )
        } ?: run {
            holder.getTimeText().text = this.getAppString(R.string.no_time)
        }
    }


    override fun onBindViewHolder(holder: PassbookViewHolder, position: Int) {
        val currentItem = mConfigList[position]
        // A null entry is skipped, so that holder keeps whatever it last showed.
        if (currentItem != null) {
            bindPassbookData(holder, currentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassbookViewHolder {
        val binding = WalletPassbookItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PassbookViewHolder(binding)


    }


    override fun getItemCount(): Int {
        return mConfigList.size
    }


}
