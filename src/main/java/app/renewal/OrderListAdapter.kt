/*
 * Binds paginated order summaries into list rows. Each row shows the order type, number, created
 * and updated dates, and a translated status label whose colors come from StatusHelper. A Pay now
 * button appears only for pending payments. A holder records the status view's layout colors when
 * it is created, then resets to them on every bind before applying the status colors. Tapping the
 * arrow opens the order detail through the injected ActivityNavigator.
 */
package app.renewal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.binding.ItemOrderListBinding
import format.DateFormats
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.capitalizeWords
import app.ui.tint.secondsToMillis
import app.ui.tint.setVisibleOrGone
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.renewSubscription.dataModels.OrderDetailModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import java.util.Date
import javax.inject.Inject
import status.StatusHelper

class OrderListAdapter : BasePaginatedListAdapter<OrderDetailModel>() {
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * This is read at bind time when the status label is translated.
     */
    var translations: StaticTranslationApiResponse? = null

    init {
        // Injection runs in init, so activityNavigator is set before any holder can bind or be
        // tapped.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun openPaymentLink(
        paymentLink: String?,
        context: Context,
    ) {
        // A null or empty link does nothing. Otherwise the link opens with the payment title.
        paymentLink?.let {
            if (it.isNotEmpty()) {
                ActivityNavigator.openCreateLimit(
                    context,
                    it,
                    context.getString(R.string.payment_txt),
                )
            }
        }
    }

    override fun createViewHolder(
        position: Int,
        viewType: View,
        parent: ViewGroup,
    ): BaseViewHolder<OrderDetailModel> {
        val binding =
            ItemOrderListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return OrderViewHolder(binding)
    }

    override fun getLayoutResId(position: Int) = R.layout.item_order_list

    override fun onBindViewHolder(
        holder: BaseViewHolder<OrderDetailModel>,
        position: Int,
    ) {
        val itemData = getItem(position)
        holder.setData(itemData)
    }

    internal fun ItemOrderListBinding.applyStatusColor(orderDetail: OrderDetailModel) {
        val context = root.context
        // Colors apply only when a status exists and has a color pair; otherwise the view keeps
        // the layout's default colors restored by the holder.
        orderDetail.orderStatus?.let { StatusHelper.paymentStatusColors(it) }?.let { (foreground, background) ->
            orderStatusValueText.setTextColor(
                ContextCompat.getColor(
                    context,
                    foreground,
                ),
            )
            (orderStatusValueText.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    context,
                    background,
                ),
            )
        }
    }

    internal fun ItemOrderListBinding.bindOrderFields(orderDetail: OrderDetailModel) {
        val context = root.context
        orderTypeText.text =
            String.format(
                context.getString(R.string.str_s_colon_s_str),
                context.getString(R.string.order_type),
                orderDetail.orderType?.capitalizeWords(),
            )
        createAtText.text =
            String.format(
                context.getString(R.string.str_s_colon),
                context.getString(R.string.created_at_text),
            )
        lastUpdatedText.text =
            String.format(
                context.getString(R.string.str_s_colon),
                context.getString(R.string.last_updated_at),
            )
        orderNumberText.text = orderDetail.orderId.toString()
        // The timestamp goes through secondsToMillis before Date is built from it. A missing value
        // shows no_value.
        createAtDateText.text =
            orderDetail.createdAt?.let { timestamp ->
                DateFormats.displayDateFormat().format(Date(timestamp.toLong().secondsToMillis()))
                    ?: context.getString(R.string.no_value)
            } ?: context.getString(R.string.no_value)
        lastUpdatedAtText.text =
            orderDetail.updatedAt?.let { timestamp ->
                DateFormats.displayDateFormat().format(Date(timestamp.toLong().secondsToMillis()))
                    ?: context.getString(R.string.no_value)
            } ?: context.getString(R.string.no_value)
        orderStatusValueText.text = StatusHelper.translateLabel(orderDetail.orderStatus, translations)
        // Only the exact string PENDING counts as pending. Any other value, or null, shows the
        // no-action text instead.
        val isPendingPayment = orderDetail.paymentStatus == "PENDING"
        if (isPendingPayment) {
            // The listener is set only for pending rows. A recycled row may keep an earlier
            // listener, but its button is then hidden.
            payNowButton.setOnClickListener {
                openPaymentLink(orderDetail.paymentLinkUrl, context)
            }
        }
        payNowButton.setVisibleOrGone(isPendingPayment)
        noActionAvailableText.setVisibleOrGone(!isPendingPayment)
    }

    inner class OrderViewHolder(
        private val binding: ItemOrderListBinding,
    ) : BaseViewHolder<OrderDetailModel>(binding.root) {
        /**
         * These are captured at holder creation, before any bind changes them, so they hold the
         * layout's own status colors.
         */
        private val defaultStatusTextColors = binding.orderStatusValueText.textColors
        private val defaultStatusBackground =
            binding.orderStatusValueText.background?.constantState?.newDrawable()?.mutate()?.constantState

        override fun setListeners() {}

        override fun setData(t: OrderDetailModel) {
            binding.bindOrderFields(t)
            binding.orderStatusValueText.setTextColor(defaultStatusTextColors)
            // The view gets a fresh mutated copy of the saved default background, so colors from
            // an earlier bind are discarded.
            defaultStatusBackground?.let { binding.orderStatusValueText.background = it.newDrawable().mutate() }
            // The defaults are restored first, so a row whose status has no color pair does not
            // keep the previous row's colors.
            binding.applyStatusColor(t)
            binding.arrowButtonIcon.setOnClickListener {
                // The order id is passed as a string, and the target screen is opened from the
                // row's own context.
                activityNavigator.openOrderDetail(t.orderId.toString(), binding.root.context)
            }
        }
    }
}
