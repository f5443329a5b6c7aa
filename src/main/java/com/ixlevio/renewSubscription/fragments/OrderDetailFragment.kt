/*
 * Shows one order's details and lets the user act on its subscriptions from a list of line items.
 * Setup in initViews2 runs in a fixed order: set the title, attach the list adapter, observe the
 * view models, then start loading. The order load waits until static translations are available,
 * because status labels are translated from them. A loaded order fills the order card, the payment
 * card and the adapter, then hides the loader. Renewal callbacks from the adapter are passed to
 * OrderDetailViewModel, and their results appear in bottom sheets.
 */
package com.ixlevio.renewSubscription.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailData
import com.ixlevio.renewSubscription.dataModels.OrderPaymentDetail
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import app.binding.FragmentOrderDetailBinding
import app.di2.AppComponent
import app.ui.tint.applyVisibility
import app.ui.tint.capitalizeWords
import extensions.secondsToMillis
import app.ui.tint.setTextOrHide
import format.DateFormats
import app.helpers.DimensionUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import orders.viewmodel.OrderDetailViewModel
import subscription.renew.RenewSubscriptionActions
import renewal.RenewSubscriptionNavGraphViewModel
import status.StatusHelper
import subscription.AddOnDetailsSheet
import subscription.SubscriptionSheetFragment
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Date

/**
 * Passes itself to the adapter as its RenewSubscriptionActions listener, so renewal taps in rows
 * come back through the overrides below.
 */
class OrderDetailFragment: BaseNavigationFragment(), RenewSubscriptionActions {
    @Inject
    lateinit var scope: CoroutineDispatcher

    /**
     * Scoped to the activity, so translation data and the subscription list for the sheet are
     * shared with other screens on that activity.
     */
    private val subscriptionViewModel by activityViewModels<RenewSubscriptionNavGraphViewModel>()

    /**
     * Scoped to this fragment, so the order LiveData and the adapter outlive a recreated view.
     */
    private val orderDetailViewModel by viewModels<OrderDetailViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView, which is why each use goes through a
     * safe call.
     */
    private var binding: FragmentOrderDetailBinding? = null

    /**
     * observeViewModels must run before the fetch, or a translation response that arrives later
     * would have no observer to start the order load.
     */
    override fun initViews2() {
        setToolbarTitle()
        setupAddOnsList()
        observeViewModels()
        fetchOrderDetailWithTranslations()
    }

    /**
     * With cached translations the load starts at once. Otherwise the coroutine only waits for the
     * first translation value and discards it. The order load is then started by the
     * staticTranslationLiveData observer once a response with status true and non-null data
     * arrives.
     */
    private fun fetchOrderDetailWithTranslations() {
        if (getSubscriptionViewModel().getStaticTranslationResponse() != null) {
            fetchOrderDetail()
        } else {
            lifecycleScope.launchWhenStarted {
                getSubscriptionViewModel().getStaticTranslation().first()
            }
        }
    }
    @JvmName("subscriptionViewModelValue")
    private fun getSubscriptionViewModel(): RenewSubscriptionNavGraphViewModel {
        return subscriptionViewModel
    }

    @JvmName("orderDetailViewModelValue")
    private fun getOrderDetailViewModel(): OrderDetailViewModel {
        return orderDetailViewModel
    }

    /**
     * The order id is read from the fragment arguments under "order_id". requireArguments throws
     * if no arguments were set.
     */
    private fun fetchOrderDetail() {
        orderDetailViewModel.loadOrderDetail(
            requireArguments().getString("order_id")
        )
    }


    private fun observeViewModels() {
        val orderDetail = getOrderDetailViewModel().orderDetail
        // Observers are attached only when none is registered yet
        if (!orderDetail.hasObservers()) {
            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. The check then allows a new one on the next view. Results without
            // orderDetailData are ignored, and the loader stays as it is.
            orderDetail.observe(viewLifecycleOwner) { data ->
                if (data.orderDetailData != null) {
                    bindOrderDetail(data.orderDetailData)
                }
            }
        }
        // A new observer is added only when this LiveData has no observers yet. If another
        // observer is already attached, this fragment adds none and relies on the
        // cached-translation path in fetchOrderDetailWithTranslations.
        val staticTranslation = getSubscriptionViewModel().staticTranslationLiveData
        if (!staticTranslation.hasObservers()) {
            staticTranslation.observe(viewLifecycleOwner) { response ->
                if (response?.status == true && response.staticTranslationDataModel != null) {
                    fetchOrderDetail()
                }
            }
        }
    }

    /**
     * The title fills the str_s_colon_s_str format with the localized "order id" label and the raw
     * id from the arguments.
     */
    private fun setToolbarTitle() {
        setHostTitle(
            getString(
                R.string.str_s_colon_s_str,
                getString(R.string.order_id), requireArguments().getString("order_id")
            )
        )
    }

    /**
     * Each colour pair gives a text colour resource as first and a background colour resource as
     * second. A null status leaves that view's colours unchanged. The cast needs each status
     * view's background to be a GradientDrawable, or it throws ClassCastException.
     */
    private fun applyStatusColors(data: OrderDetailData) {
        val orderStatusColors = data.orderStatus?.let { StatusHelper.paymentStatusColors(it) }
        val paymentStatusColors = data.paymentStatus?.let { StatusHelper.paymentStatusColors(it) }
        if (orderStatusColors != null) {
            binding?.orderDetailContainer?.let {
                it.orderStatusValueTv.setTextColor(
                    ContextCompat.getColor(requireContext(), orderStatusColors.first)
                )
                (it.orderStatusValueTv.background as GradientDrawable).setColor(
                    ContextCompat.getColor(requireContext(), orderStatusColors.second)
                )
            }
        }
        if (paymentStatusColors != null) {
            binding?.orderDetailContainer?.let {
                it.paymentStatusValueTv.setTextColor(
                        ContextCompat.getColor(requireContext(), paymentStatusColors.first)
                )
                (it.paymentStatusValueTv.background as GradientDrawable).setColor(
                        ContextCompat.getColor(requireContext(), paymentStatusColors.second)
                )
            }
        }
    }

    /**
     * Fills the labels first, then the values. Both status values are translated with the cached
     * static translation response.
     */
    private fun bindOrderInfo(data: OrderDetailData) {
        binding?.orderDetailContainer?.apply {
            orderTypeTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.order_type
                )
            )
            createAtTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.created_at_text
                )
            )
            lastUpdatedTv.text = String.format(
                getString(R.string.str_s_colon),
                getString(R.string.updated_at_without_value)
            )
            orderStatusTv.text = String.format(
                getString(R.string.str_s_colon),
                getString(R.string.order_status)
            )
            paymentStatusTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.payment_status
                )
            )

            // The order type is passed through capitalizeWords before display.
            orderTypeValueTv.setTextOrHide(data.orderType?.capitalizeWords())
            createAtDateTv.setTextOrHide(
                data.createdAt?.let {
                    // Date expects epoch milliseconds, so the stored timestamp goes through
                    // secondsToMillis first. A seconds value of 1700000000 becomes 1700000000000.
                    DateFormats.dateTimeFormat().format(Date(it.secondsToMillis()))
                }
            )
            lastUpdatedAtTv.setTextOrHide(
                data.updatedAt?.let {
                    DateFormats.dateTimeFormat().format(Date(it.secondsToMillis()))
                }
            )
            paymentStatusValueTv?.text =
                StatusHelper.translateLabel(
                    data.paymentStatus,
                    getSubscriptionViewModel().getStaticTranslationResponse()
                )
            orderStatusValueTv?.text =
                StatusHelper.translateLabel(
                    data.orderStatus,
                    getSubscriptionViewModel().getStaticTranslationResponse()
                )
        }
    }

    /**
     * Only the first payment detail is used. A null or empty list gives null, and the payment
     * values are then bound from the order totals alone.
     */
    private fun bindPaymentDetails(data: OrderDetailData) {
        bindPaymentLabels()
        bindPaymentValues(
            data.orderPaymentDetail?.firstOrNull(),
            data.totalAmount, data.netAmount, data.totalDiscount,
            currencySymbol = DimensionUtils.getCurrencySymbol(data.currency)
        )
    }

    private fun bindPaymentLabels() {
        binding?.paymentDetailContainer?.apply {
            paymentDetailTitleTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.payment_details
                )
            )
            transactionIdTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.transaction_id
                )
            )
            paymentModeTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.payment_mode
                )
            )
            totalAmountTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.subtotal
                )
            )
            discountAmountTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.discount_amount
                )
            )
            netAmountTv.text = String.format(
                getString(R.string.str_s_colon), getString(
                    R.string.total_amount
                )
            )
        }
    }


    /**
     * Every amount uses the str_s_str format with the currency symbol and Double.toString. For
     * example, 1499.5 shows as "1499.5" and 100 shows as "100.0" after the symbol. A null amount
     * passes null, so nothing is formatted.
     */
    private fun bindPaymentValues(
        detail: OrderPaymentDetail?,
        totalAmount: Double?,
        netAmount: Double?,
        totalDiscount: Double?,
        currencySymbol: String?
    ) {
        binding?.paymentDetailContainer?.apply {
            // Prefers the detail's own transaction id. If that is null, it falls back to the first
            // payment link's id.
            transactionIdValueTv.setTextOrHide(
                detail?.transactionId ?: detail?.paymentLinks?.firstOrNull()?.transactionId
            )

            paymentModeValueTv.setTextOrHide(
                detail?.paymentMode?.capitalizeWords()
            )

            totalAmountValueTv.setTextOrHide(
                totalAmount?.let { getString(R.string.str_s_str, currencySymbol, it.toString()) }
            )

            discountAmountValueTv.setTextOrHide(
                totalDiscount?.let { getString(R.string.str_s_str, currencySymbol, it.toString()) }
            )
            netAmountValueTv.setTextOrHide(
                netAmount?.let { getString(R.string.str_s_str, currencySymbol, it.toString()) }
            )
        }

    }

    /**
     * The adapter lives in the view model, so the same instance and its listeners are reattached
     * to each new RecyclerView.
     */
    private fun setupAddOnsList() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            // Tapping a row's add-ons opens a fresh AddOnDetailsSheet, given those add-ons, in the
            // child fragment manager.
            getOrderDetailViewModel().orderDetailAdapter.setOnAddOnsClickListener { addOns ->
                val subscriptionAddOnsBottomSheet =
                    AddOnDetailsSheet.newInstance().apply {
                        setAddOnDetails(addOns)}
                subscriptionAddOnsBottomSheet.show(
                    childFragmentManager,
                    "AddOns List Bottom Sheet"
                )
            }
            adapter = getOrderDetailViewModel().orderDetailAdapter
            getOrderDetailViewModel().orderDetailAdapter.setRenewalActionsListener(this@OrderDetailFragment)
        }
    }

    /**
     * The currency is set on the adapter before the line items, so the rows are bound with it.
     * Hiding the loader last shows the cards only after they are filled.
     */
    private fun bindOrderDetail(data: OrderDetailData) {
        bindOrderInfo(data)
        applyStatusColors(data)
        bindPaymentDetails(data)
        getOrderDetailViewModel().orderDetailAdapter.apply {
            this.setCurrency(data.currency)
            this.setData(data.lineItemList)
        }
        showLoader(false)
    }

    /**
     * The loader and the content are always shown in opposite states: the list and both cards
     * appear exactly when the loader is hidden.
     */
    private fun showLoader(isOn: Boolean) {
        binding?.apply {
            llLoader.applyVisibility(isOn)
            recyclerView.applyVisibility(!isOn)
            orderDetailContainer.orderCard.applyVisibility(!isOn)
            paymentDetailContainer.paymentCard.applyVisibility(!isOn)
        }
    }

    /**
     * The list travels through the shared nav-graph view model, not through fragment arguments.
     * Only the title is passed to newInstance, so the store call must come before show.
     */
    private fun showSubscriptionCodeSheet(
        subscriptionCodeList: List<OrderSubscriptionsData>,
        title: String
    ) {
        getSubscriptionViewModel().setOrderSubscriptions(subscriptionCodeList)
        val bottomSheet =
            SubscriptionSheetFragment.newInstance(title)
        bottomSheet.show(
            childFragmentManager,
            "subscription code list bottom sheet"
        )
    }

    /**
     * Forwards the asset request and hands the loaded model unchanged to the caller's callback.
     */
    override fun fetchAssets(
        assetIds: List<String>,
        orderId: String?,
        dataListResponseCall: (data: AssetResponseModel) -> Unit
    ) {
        getOrderDetailViewModel().loadAssetIds(assetIds, orderId) { result ->
            dataListResponseCall(result)
        }
    }

    /**
     * Loads the subscriptions for the given renewal ids. The sheet opens only if the response
     * contains a non-null list.
     */
    override fun renewSubscription(
        renewalId: Int?,
        renewalIds: String,
        title: String
    ) {
        getOrderDetailViewModel().loadOrderSubscriptions(
            renewalIds
        ) { data ->
            data.orderSubscriptionsList?.let { showSubscriptionCodeSheet(it, title) }
        }
    }

    /**
     * Always opens the sheet with whatever list the view model returns for these assets and this
     * order.
     */
    override fun renewSubscriptions(
        assetIds: List<String>,
        title: String,
        orderId: String?
    ) {
        getOrderDetailViewModel().loadAssetIdsForBottomSheet(assetIds, orderId)
        { data ->
            showSubscriptionCodeSheet(data, title)
        }
    }

    /**
     * Same load as renewSubscription, but the whole response goes to the caller instead of a
     * sheet.
     */
    override fun fetchOrderSubscriptions(
        renewalIds: String,
        dataListResponseCall: (data: OrderSubscriptionsResponseModel) -> Unit
    ) {
        getOrderDetailViewModel().loadOrderSubscriptions(renewalIds) { data ->
            dataListResponseCall(data)
        }
    }
    override fun getFragmentScreenName(): String {
        return "ORDER_DETAIL_FRAGMENT"
    }
    /**
     * Inflates without a parent container. Injection happens here, so scope is set only after
     * onCreateView has run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderDetailBinding.inflate(inflater)
        AppComponent.getInstance().component.inject(this)
        return binding?.root
    }

    /**
     * Detaching the adapter keeps the view model's adapter from holding the old RecyclerView.
     * Clearing binding turns later binding calls into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
