/*
 * Adapts a nullable list of fee details to RecyclerView rows, one row per entry. A null list gives
 * zero rows, so onBindViewHolder is never asked for a position. Each holder binds its views once
 * at creation, and bindFeeDetail copies the title, fee, optional subtitle and total amount into
 * them.
 */
package app.moneyrequest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTxnConvFeeBinding
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse

class ConvenienceFeeAdapter(
    private val feeDetails: List<AddMoneySuccessResponse.FeeDetail>?
) : RecyclerView.Adapter<ConvenienceFeeAdapter.ConvenienceFeeViewHolder>() {

    override fun getItemCount(): Int  = feeDetails?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvenienceFeeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_txn_conv_fee, parent, false)
        return ConvenienceFeeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConvenienceFeeViewHolder, position: Int) {
        // A null entry in the list leaves the holder's previous content in place.
        feeDetails?.get(position)?.let { fee ->
            holder.bindFeeDetail(fee)
        }

    }

    class ConvenienceFeeViewHolder(
        itemView:View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemTxnConvFeeBinding = ItemTxnConvFeeBinding.bind(itemView)
        private val context = itemView.context!!

        fun bindFeeDetail(addMoneyFeeDetail: AddMoneySuccessResponse.FeeDetail) {
            // Title and fee text are set only when non-null, so a null value leaves whatever a
            // recycled row showed before.
            addMoneyFeeDetail.paymentMethodTitle?.let {
                binding.titleText.text = it
            }
            addMoneyFeeDetail.convenienceFee?.let{
                binding.feeText.text = it
            }
            // feeValueText is hidden without a subtitle and shown again in the else branch, so a
            // recycled holder matches the current fee.
            if (addMoneyFeeDetail.paymentMethodSubTitle.isNullOrEmpty()){
                binding.feeValueText.visibility =View.GONE
            } else{
                binding.feeValueText.visibility = View.VISIBLE
                binding.feeValueText.text = addMoneyFeeDetail.paymentMethodSubTitle
            }
            // A null totalAmount passes null into the price format rather than being skipped.
            binding.amountText.text = String.format(
                context.getString(R.string.price_format),
                addMoneyFeeDetail.totalAmount?.toString()
            )
        }
    }
}
