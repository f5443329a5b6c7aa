/*
 * Binds a paginated list of subscription records to rows that show the device, code, status,
 * expiry, validity and remaining days. For each record, the holder first fills every text field.
 * It then resets the status label to the colors and background captured when the holder was built,
 * and only after that applies colors for the record's status. This order keeps a recycled row from
 * carrying the previous record's status colors. Missing values fall back to the no_value
 * placeholder string.
 */
package app.renewal

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SubscriptionsItemBinding
import app.ui.tint.capitalizeWords
import app.ui.tint.secondsToMillis
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import status.StatusHelper
import format.DateFormats
import java.util.Date

class SubscriptionListAdapter : BasePaginatedListAdapter<OrderSubscriptionsData>() {

    override fun getLayoutResId(position: Int): Int {
        return R.layout.item_subscriptions_list
    }

    /**
     * A fresh row binding is inflated from the parent's context, with attachToParent set to false,
     * which leaves attaching the row to the RecyclerView.
     */
    override fun createViewHolder(
        type: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder<OrderSubscriptionsData> {
        return ListViewHolder(
            SubscriptionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<OrderSubscriptionsData>,
        position: Int
    ) {
        // The record at this adapter position comes from the base adapter and is handed to the
        // holder, which does all the binding.
        holder.setData(getItem(position))
    }

    private fun OrderSubscriptionsData.bindDetails(binding: SubscriptionsItemBinding) {
        val context = binding.root.context
        val orderSubscriptionDetail = orderSubscriptionDetail
        // The detail's asset type wins, and the record's own subscriptionType is used only when
        // the detail or its asset type is null; for example, a record with no detail shows its
        // subscriptionType.
        val assetType = orderSubscriptionDetail?.assetType ?: subscriptionType
        // The label takes two string arguments, and a missing detail number becomes the no_value
        // placeholder in the second slot.
        binding.deviceTv.text = String.format(
            context.getString(R.string.str_s_colon_s_str), assetType?.capitalizeWords(),
            orderSubscriptionDetail?.number ?: context.getString(R.string.no_value)
        )
        binding.deviceValueTv.text = code ?: context.getString(R.string.no_value)
        binding.statusTv.text = status?.capitalizeWords()

        // One resource pattern with a single argument is reused for the three field labels below.
        val str_s_colon = context.getString(R.string.str_s_colon)

        binding.subscriptionExpiryTv.text = String.format(
            str_s_colon,
            context.getString(R.string.subscription_expiry).capitalizeWords()
        )
        binding.subscriptionValidity.text =
            String.format(str_s_colon, context.getString(R.string.subscription_validity))
        binding.remainingDaysTv.text =
            String.format(str_s_colon, context.getString(R.string.remaining_days))

        // The expiry value goes through toLong and secondsToMillis before it becomes a Date, so it
        // is read as a count of seconds, and a null detail or expiry shows the placeholder.
        binding.subscriptionExpiryValueTv.text =
            orderSubscriptionDetail?.expiryData?.let {
                DateFormats.displayDateFormat().format(Date(it.toLong().secondsToMillis()))
            } ?: context.getString(R.string.no_value)

        binding.subscriptionValidityValueTv.text =
            orderSubscriptionDetail?.validity?.let {
                DateFormats.displayDateFormat().format(Date(it.toLong().secondsToMillis()))
            } ?: context.getString(R.string.no_value)

        // Only null falls back to the placeholder, so a zero count is shown as "0".
        binding.remainingDaysValueTv.text =
            daysRemaining?.toString() ?: context.getString(R.string.no_value)
    }

    /**
     * StatusHelper supplies a pair of color resource ids, the first for the label text and the
     * second for its background.
     */
    private fun OrderSubscriptionsData.applyStatusStyle(binding: SubscriptionsItemBinding) {
        val ctx = binding.root.context
        // With no status, or no colors for it, the method returns early and the row keeps the
        // layout's default colors restored by the holder.
        val (text, background) = status?.let { StatusHelper.paymentStatusColors(it) } ?: return
        // The background is tinted only when it is a GradientDrawable, and any other kind of
        // background keeps its own colors.
        binding.statusTv.setTextColor(ContextCompat.getColor(ctx, text))
        (binding.statusTv.background as? GradientDrawable)?.setColor(
            ContextCompat.getColor(ctx, background)
        )
    }

    inner class ListViewHolder(private val binding: SubscriptionsItemBinding) :
        BaseViewHolder<OrderSubscriptionsData>(binding.root) {
        /**
         * Both defaults are read once from the freshly inflated layout, before any status style
         * has touched the label.
         */
        private val defaultStatusTextColors = binding.statusTv.textColors
        /**
         * The constant state is kept instead of the drawable itself, so that each bind can build a
         * new drawable from the layout's original.
         */
        private val defaultStatusBackground = binding.statusTv.background?.constantState

        override fun setData(data: OrderSubscriptionsData) {
            data.run {
                // The text fields are bound first, and the reset and restyle below touch only the
                // status label's colors.
                bindDetails(binding)
                binding.statusTv.setTextColor(defaultStatusTextColors)
                // mutate gives this row its own drawable state, so a later setColor cannot change
                // other drawables built from the same constant state.
                binding.statusTv.background =
                    defaultStatusBackground?.newDrawable(binding.root.resources)?.mutate()
                applyStatusStyle(binding)
            }
        }

        override fun setListeners() = Unit
    }
}
