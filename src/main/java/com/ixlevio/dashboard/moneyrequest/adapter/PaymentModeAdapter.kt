/*
 * Shows payment methods as selectable cards, each with its title, fee and optional subtitle. The
 * adapter holds the selected index and passes it to each holder at bind time, where it checks the
 * matching radio. Nothing here changes selectedPosition, so the caller must update it and rebind
 * after a click. Taps on the card or its radio report the method and its bind-time position to the
 * listener.
 */
package com.ixlevio.dashboard.moneyrequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentModeItemBinding
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.ItemSelectListener
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse

/**
 * The order of conFeeData is the display order, since getItemCount and binding index it directly.
 */
class PaymentModeAdapter(
    val conFeeData: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>,
    val itemClickListener: ItemSelectListener,
    val isEnabled: Boolean
) : RecyclerView.Adapter<PaymentModeAdapter.PaymentModeViewHolder>() {

    // -1 means no payment mode is selected
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return conFeeData.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentModeViewHolder {

        val binding = PaymentModeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentModeViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        holder.setData(conFeeData[position], position, selectedPosition, isEnabled)
    }

    class PaymentModeViewHolder(
        val itemViewBinding: PaymentModeItemBinding,
        val listener: ItemSelectListener,
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        val context = itemView.context
        fun setData(
            data: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
            position: Int,
            selectedPosition: Int,
            enabled: Boolean,
        ) {
            with(itemViewBinding) {
                pgModeText.text = data.paymentMethodTitle
                txnFeeValueText.text = data.feeAmount?.toString()

                // Only an exact zero fee shows the nil label in green; a null fee shows no amount.
                val colorId = if (data.feeAmount?.equals(0.0) == true) {
                    txnFeeValueText.text = context.getString(R.string.nil)
                    R.color.successtextgreen
                } else {
                    txnFeeValueText.text =
                        data.feeAmount?.let { itemView.context.getString(R.string.price_format, it.toString()) }
                    R.color.listprimary_black
                }

                txnFeeValueText.setTextColor(ContextCompat.getColor(context, colorId))

                if (data.paymentMethodSubTitle.isNullOrBlank()) {
                    subtitleText.visibility = View.GONE
                } else {
                    subtitleText.visibility = View.VISIBLE
                    subtitleText.text = data.paymentMethodSubTitle
                }

                // isEnabled is fixed for the adapter, so every row takes the same branch. When it
                // is off, no click listeners are set, the radio is forced off and the card is
                // drawn at 30% opacity.
                if (enabled) {
                    itemView.setOnClickListener {
                        listener.onItemClick(data, position)
                    }
                    selectionRadio.setOnClickListener {
                        listener.onItemClick(data, position)
                    }
                    // Row 2 is checked only when selectedPosition is 2, and with the default of -1
                    // no row is checked.
                    selectionRadio.isChecked = position == selectedPosition
                    cardView.alpha = 1f
                } else {
                    selectionRadio.isChecked = false
                    cardView.alpha = 0.3f
                }
            }
        }
    }
}
