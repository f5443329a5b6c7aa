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
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import renewal.RenewSubscriptionNavGraphViewModel
import subscription.renew.RenewOrderCallback
import ui.dialog.BaseFilterDialog

/**
 * The order summary of a renewal: the line items estimated for the selected subscriptions and the
 * total, with a pay action that creates the order and opens its payment link (on the old UI, the
 * order's details). newInstance opens it
 * for one vehicle's subscription; create() for the selection of the renewal screen that shows it.
 */
class OrderSummaryFragment : BaseFilterDialog(), RenewOrderCallback {

    companion object {
        fun create() = OrderSummaryFragment()

        fun newInstance(vehicleId: Int) = newInstance(vehicleId.toLong())

        fun newInstance(vehicleId: Long?) = OrderSummaryFragment().apply {
            arguments = Bundle().apply { vehicleId?.let { putLong("vehicle_id", it) } }
        }
    }

    private val viewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()
    private lateinit var binding: OrderSummaryBinding
    private val lineItemsAdapter = AddOnsSummaryAdapter(null, null, this)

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
        binding.lineItemsRecyclerView.adapter = lineItemsAdapter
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
            lineItemsAdapter.setData(summary.lineItems.orEmpty())
            binding.tvTotalAmount.text = summary.totalAmount?.toString()
        })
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

    override fun submitRenewal(subscriptionIds: String, orderId: String, token: String, response: String) {
    }
}
