/*
 * Shows a list of subscription discount codes. Each row gives a minimum duration with its
 * translated unit, an optional description and a percentage-off label, and a tapped row's code is
 * reported through onClickCallback. Rows come from mConfigList in BaseRecyclerAdapter, and each
 * holder rebuilds its whole row in setData on every bind.
 */
package app.renewal

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderDurationItemBinding
import app.ui.tint.setTextOrHide
import app.ui.tint.setVisibleOrGone
import app.ui.tint.toUpperLocale
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode
import status.StatusHelper

class DiscountCodeAdapter(
    var translations: StaticTranslationApiResponse?,
    val onClickCallback: (
        discountCode: SubscriptionDiscountCode,
    ) -> Unit,
) : BaseRecyclerAdapter<DiscountCodeAdapter.DiscountViewHolder, SubscriptionDiscountCode>() {
    override fun onBindViewHolder(
        holder: DiscountViewHolder,
        position: Int,
    ) {
        val data = mConfigList[position]
        holder.setData(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DiscountViewHolder {
        val binding =
            OrderDurationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return DiscountViewHolder(binding)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = mConfigList?.size ?: 0

    inner class DiscountViewHolder(private val itemBinding: OrderDurationItemBinding) :
        BaseViewHolder<SubscriptionDiscountCode>(itemBinding.root) {
        private val context = itemBinding.root.context

        override fun setData(t: SubscriptionDiscountCode) {
            // The minimum duration value and its translated unit fill the two slots of str_s_str,
            // the same resource the discount line uses.
            itemBinding.durationText.text =
                context.getString(
                    R.string.str_s_str,
                    t.minimumDurationValue?.toString(),
                    StatusHelper.translateLabel(t.durationUnit, translations),
                )
            itemBinding.durationDescriptionText.setTextOrHide(t.description)
            // The text is built even when discountValue is null. The visibility step that follows
            // then hides it.
            itemBinding.discountText.text =
                context.getString(
                    R.string.str_s_str,
                    context.getString(R.string.str_percentage, t.discountValue?.toString()),
                    context.getString(R.string.off_text).toUpperLocale(),
                )
            itemBinding.discountText.setVisibleOrGone(t.discountValue != null)
            // The listener is replaced on every bind, so a recycled row reports the code it
            // currently shows, not the one it showed before.
            itemBinding.root.setOnClickListener {
                onClickCallback(t)
            }
        }

        override fun setListeners() {}
    }
}
