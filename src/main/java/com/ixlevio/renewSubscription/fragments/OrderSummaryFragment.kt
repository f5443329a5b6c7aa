package com.ixlevio.renewSubscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderSummaryBinding
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.renewal.AddOnsSummaryAdapter
import app.ui.sticky.ClickListener
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import helpers.formatText
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import renewal.RenewSubscriptionNavGraphViewModel
import status.StatusHelper
import subscription.DiscountCodeSheet
import subscription.ItemDetailsSheet
import subscription.renew.RenewOrderCallback
import ui.dialog.BaseFilterDialog

/**
 * The order summary of a renewal: the line items estimated for the selected subscriptions and the
 * total, with a pay action that creates the order and opens its payment link (on the old UI, the
 * order's details). The duration drop-down offers the server's durations and their discounts
 * ([DiscountCodeSheet]); a line opens its details ([ItemDetailsSheet]). newInstance opens it for
 * one vehicle's subscription; create() for the selection of the renewal screen that shows it.
 */
class OrderSummaryFragment : BaseFilterDialog(), RenewOrderCallback {

    companion object {
        fun create() = OrderSummaryFragment()

        fun newInstance(vehicleId: Int) = newInstance(vehicleId.toLong())

        fun newInstance(vehicleId: Long?) = OrderSummaryFragment().apply {
            arguments = Bundle().apply { vehicleId?.let { putLong("vehicle_id", it) } }
        }
    }

    internal val viewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()
    private lateinit var binding: OrderSummaryBinding
    private var durationsAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before super.onCreate, which may build the dialog's content view.
        binding = OrderSummaryBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.tvHeader.text = getString(R.string.renew_subscriptions)
        binding.tvLabelTotal.text = getString(R.string.total_amount)
        binding.lineItemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutSelectOrderDuration.setOnDropDownClickListener(object : ClickListener {
            override fun onClick() {
                durationsAsked = true
                viewModel.fetchSubscriptionsDiscounts()
            }
        })
        binding.root.findViewById<Button>(R.id.pay_button).setOnClickListener {
            binding.createOrderLoader.llLoader.show()
            viewModel.createSubscriptionOrder()
        }
        observeViewModel()
        // One vehicle's subscription is loaded and selected here; the renewal screen's own
        // selection is already estimated.
        arguments?.takeIf { it.containsKey("vehicle_id") }?.let {
            viewModel.getAllSubscriptions(it.getLong("vehicle_id").toInt())
        } ?: viewModel.updateOrderSummary()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel.orderSummaryLiveData.observe(this, Observer<SubscriptionOrderSummaryDataModel> { summary ->
            // A line's details name the order's duration, e.g. "6 Months".
            val details = summary.lineItems?.firstOrNull()?.additionalDetails
            binding.lineItemsRecyclerView.adapter =
                AddOnsSummaryAdapter(details?.duration?.toString(), details?.durationUnit, this)
                    .apply { setCurrencySymbol(viewModel.message.formatText()); setData(summary.lineItems.orEmpty()) }
            binding.tvTotalAmount.text = summary.totalAmount?.toString()
            // The subtotal is the total before the offer's discount; the discount and "Offer applied"
            // show only when there is one.
            val discount = summary.totalDiscount?.takeIf { it > 0 }
            binding.subtotalValueTv.text = summary.totalAmount?.plus(discount ?: 0f)?.toString()
            binding.discountValueTv.text = discount?.toString()
            listOf(binding.discountViewContainer, binding.discountValueTv, binding.offerAppliedTv).forEach { it.applyVisibility(discount != null) }
            // The picked code's duration; before a pick, the one the line is priced for.
            (viewModel.discountCode?.let { it.minimumDurationValue to it.durationUnit } ?: details?.let { it.duration to it.durationUnit })?.let { (duration, unit) ->
                binding.layoutSelectOrderDuration.dropDownText = getString(
                    R.string.str_s_str, duration?.toString(),
                    StatusHelper.translateLabel(unit, viewModel.getStaticTranslationResponse())
                )
            }
        })
        viewModel.discountsResponseLiveData.observe(this) { discounts ->
            if (discounts != null && durationsAsked) {
                durationsAsked = false
                showDurations()
            }
        }
        viewModel.paymentLinkLiveData.observe(this, Observer<String> { link ->
            binding.createOrderLoader.llLoader.hide()
            if (link.isNotEmpty()) {
                // The old UI hands on the new order's id: its details page offers the payment.
                if (UserUtil.isNewUiEnabled()) ActivityNavigator.openUrl(context, link)
                else ActivityNavigator.openOrderDetail(link, context)
                viewModel.clearPaymentLink()
                dismissDialog()
            }
        })
    }

    /** The durations sheet; a pick (or none to offer) closes it and estimates the order again. */
    private fun showDurations() {
        val sheet = DiscountCodeSheet.newInstance()
        sheet.onDismissListener = RefreshOnCloseCallback(sheet, this)
        sheet.show(childFragmentManager, "discount code sheet")
    }

    /** A tapped line: its base price, duration, add-ons and name. */
    override fun submitRenewal(subscriptionIds: String, orderId: String, token: String, response: String) {
        ItemDetailsSheet.newInstance(subscriptionIds, orderId, token, response)
            .show(childFragmentManager, "item details sheet")
    }
}
