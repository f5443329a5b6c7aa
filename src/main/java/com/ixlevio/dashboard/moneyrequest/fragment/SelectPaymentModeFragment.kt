/*
 * Lets the user pick a payment method for a fixed amount, then starts either a UPI payment or a
 * web payment page. newInstance packs the amount and UPI address into arguments, and
 * onActivityCreated reads them, asks the view model for fee data and observes its LiveData. Each
 * fee response fills an enabled list and a list bound with enabled set to false, may show a limit
 * warning, and wires the pay button. Tapping an enabled row stores its position, which
 * onPayClicked uses to pick the route, and the UPI app's reply returns through onActivityResult.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectPaymentModeBinding
import app.deeplink.ActivityNavigator
import app.helpers.DimensionUtils
import app.network.result.NetworkUtils
import app.helpers.ToastUtils
import app.moneyrequest.LimitCheckType
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.dashboard.moneyrequest.adapter.PaymentModeAdapter
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel

class SelectPaymentModeFragment : BaseFragment2() {

    private lateinit var viewModel: SelectPaymentModeViewModel
    var paymentModeAdapter: PaymentModeAdapter? = null
    private lateinit var binding: SelectPaymentModeBinding
    /**
     * Replaced in onActivityCreated by the argument value, and null only when the fragment has no
     * arguments.
     */
    var txnAmount: Long? = 0L
    /**
     * -1 means nothing is chosen yet, and onPayClicked does nothing while it stays -1; position 0
     * of the enabled list is the UPI route.
     */
    var selectedPosition = -1
    /**
     * The pay button is dimmed to this alpha until the first row is tapped.
     */
    val DISABLE_ALPHA_VALUE = 0.3f
    val ENABLE_ALPHA_VALUE = 1f
    companion object {
        const val DATA_AMOUNT = "data_amount"
        const val KEY_UPI_ADDRESS = "KEY_UPI_ADDRESS"
        const val KEY_APPROVAL_REF_ID = "ApprovalRefNo"
        /**
         * Lives in the companion object, so every instance shares it and each onActivityCreated
         * overwrites it.
         */
        var payeeAddress: String? = ""
        val payeeName = "Yes Bank Taltazo"
        val transactionNote = "Taltazo recharge"
        val RESPONSE = "response"
        val STATUS = "Status"
        /**
         * onActivityResult opens the result screen only for results that carry this request code.
         */
        const val UPI_REQUESTCODE = 67

        fun newInstance(txnAmount: Long, upiAddress: String) =
            SelectPaymentModeFragment().apply {
                arguments = Bundle().apply {
                    putLong(DATA_AMOUNT, txnAmount)
                    putString(KEY_UPI_ADDRESS, upiAddress)
                }
            }
    }

    /**
     * Stores the tapped position, undims the pay button and gives the position to the enabled
     * list's adapter. It then redraws every row so the earlier highlight clears.
     */
    val itemClickListener =
        object : ItemSelectListener {
            override fun onItemClick(
                method: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
                position: Int
            ) {
                selectedPosition = position
                binding.addMoneyButton.alpha = ENABLE_ALPHA_VALUE
                (binding.paymentModeRv.adapter as PaymentModeAdapter).selectedPosition = position
                (binding.paymentModeRv.adapter as PaymentModeAdapter).notifyDataSetChanged()
            }
        }

    /**
     * Builds a new adapter on each call and overwrites paymentModeAdapter, so after a response
     * that has disabled methods the field holds the disabled list's adapter. The click listener
     * therefore reads the enabled adapter from the RecyclerView.
     */
    private fun bindMethodList(
        recyclerView: RecyclerView?,
        listItem: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>,
        enabled: Boolean
    ) {
        paymentModeAdapter = PaymentModeAdapter(listItem, itemClickListener, enabled)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = paymentModeAdapter
    }

    /**
     * Handles each fee response: shows the content, binds both lists, sets the warning and rebinds
     * the pay button to this response.
     */
    private fun onConvenienceFeeResponse(convenienceFeeResponse: ConvenienceFeeResponse) {
        showContent()
        convenienceFeeResponse.paymentMethods?.enabled?.methods?.let {
            bindMethodList(binding.paymentModeRv, it, true)
        }
        // Null when the response has no disabled section or no amount, and then no warning is
        // shown.
        val maxAmount = convenienceFeeResponse.paymentMethods?.disabled?.amount?.toString()
        convenienceFeeResponse.paymentMethods?.disabled?.apply {
            this.methods?.let { methodList ->
                if (!methodList.isNullOrEmpty() && !maxAmount.isNullOrEmpty()) {
                    binding.errorMsgTv.show()
                    // Error codes that match no case leave the message view shown with whatever
                    // text it already had.
                    when (this.errorCode) {
                        LimitCheckType.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                            setWarningText(
                                String.format(getString(R.string.daily_limit_exhausted), maxAmount)
                            )
                        }
                        LimitCheckType.DAILY_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {
                            setWarningText(
                                String.format(
                                    getString(R.string.exhausted_daily_transaction_limit),
                                    maxAmount
                                )
                            )
                        }
                        // getString with a format argument fills the placeholder the same way
                        // String.format does above.
                        LimitCheckType.LAST_TXN_IN_PROGRESS.enumvalue -> {
                            setWarningText(
                                getString(
                                    R.string.transaction_pending,
                                    maxAmount
                                )
                            )
                        }
                        // This message takes no amount.
                        LimitCheckType.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                            setWarningText(
                                getString(R.string.pg_disabled_technical_reasons)
                            )
                        }
                        LimitCheckType.PER_TXN_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {
                            setWarningText(getString(R.string.transaction_cannot_exceed, maxAmount))
                        }
                    }
                } else {
                    binding.errorMsgTv.hide()
                }
                // The disabled list is bound whenever its method list is non-null, even when it is
                // empty or the warning is hidden.
                bindMethodList(binding.disabledPaymentModeRv, methodList, false)
            }
        }

        // Set again on every response, so a click uses the request URL of the latest response.
        binding.addMoneyButton.setOnClickListener {
            onPayClicked(convenienceFeeResponse, it)
        }
    }

    /**
     * Checks run in order: a selection must exist, then the network, then the amount. Only then is
     * the route chosen.
     */
    private fun onPayClicked(
        convenienceFeeResponse: ConvenienceFeeResponse,
        view: View
    ) {
        if (selectedPosition != -1) {
            when {
                !NetworkUtils.isNetworkAvailable(context) -> {
                    ToastUtils.showToast(R.string.no_internet)
                }
                txnAmount == null -> {
                    ToastUtils.showToast(getString(R.string.amount_not_between_1_and_lakh))
                }
                else -> {
                    // Position 0 with a non-blank payee address opens the UPI app; position 0 with
                    // a blank or null address only shows a toast. For an amount of 500, UPI gets
                    // the string "500".
                    if (selectedPosition == 0 && payeeAddress.isNullOrBlank().not()) {
                        ActivityNavigator.openUpiPayment(
                            requireActivity(),
                            txnAmount.toString(),
                            payeeAddress,
                            payeeName,
                            transactionNote
                        )
                    } else if (selectedPosition == 0) {
                        ToastUtils.showToast(R.string.invalid_upi)
                    } else {
                        // Every other position opens the response's request URL in a web view,
                        // with the amount as a Double (500 becomes 500.0).
                        ActivityNavigator.openWebViewWithAmount(
                            requireContext(),
                            convenienceFeeResponse.requestUrl,
                            getString(R.string.payment_txt), txnAmount!!.toDouble()
                        )
                    }
                }
            }
        }
    }

    private fun showContent() {
        binding.mainCl.show()
        binding.progressLoader.hide()
    }

    private fun setWarningText(textMsg: String) {
        binding.errorMsgTv.text = textMsg
    }

    override fun getScreenName(): String {
        return this.javaClass.name
    }

    override fun initSearch(searchView: SearchView) {
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    /**
     * Order matters: the view model and arguments must exist before the fetch, and the observer
     * delivers the result to onConvenienceFeeResponse.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelectPaymentModeViewModel::class.java)
        // Bundle.getLong returns 0 when the key is absent, so a fragment built without newInstance
        // fetches fees for 0.
        txnAmount = arguments?.getLong(DATA_AMOUNT)
        payeeAddress = arguments?.getString(KEY_UPI_ADDRESS)
        txnAmount?.let {
            viewModel.getConvenienceFeeData(it)
            binding.txnFeeValueTv.text = getString(R.string.amount_txn_fees, it.toString())
        }
        // Tied to the view lifecycle, so responses stop arriving once the view is destroyed.
        viewModel.convenienceFeeLiveData.observe(viewLifecycleOwner) {
            it?.let { onConvenienceFeeResponse(it) }
        }
        setTitle(getString(R.string.select_payment_mode))
        binding.addMoneyButton.alpha = DISABLE_ALPHA_VALUE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before any other callback, because getBindingRootView and every handler
        // read binding.
        binding = SelectPaymentModeBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.select_payment_mode_fragment)
    }

    /**
     * Parses the UPI app's reply string into a map. A FAILURE status shows a toast; otherwise a
     * successful UPI result opens the result screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val response: String = data?.getStringExtra(RESPONSE).orEmpty()
        // The response is a list of key=value pairs separated by '&'
        val paramMap: Map<String, String> =
            if (response.isNotEmpty()) {
                // For "txnId=9&Status=SUCCESS&ApprovalRefNo=42" this gives {txnId=9,
                // Status=SUCCESS, ApprovalRefNo=42}. A piece without '=' becomes the pair "" to
                // "", a piece like "a=b=c" keeps only a to b, and a later duplicate key overwrites
                // an earlier one.
                response
                    .split("&")
                    .associate {
                        if (it.contains("=")) {
                            it.split("=").let {
                                it[0] to it[1]
                            }
                        } else {
                            "" to ""
                        }
                    }
            } else {
                mapOf()
            }
        // The status is compared case-insensitively, so "failure" also counts. A missing status
        // falls through to the success path.
        if (paramMap.containsKey(STATUS) && paramMap[STATUS].equals(
                "FAILURE",
                ignoreCase = true
            )
        ) {
            ToastUtils.showToast(getString(R.string.payment_failed))
        } else {
            // Both the request code and RESULT_OK must match, or the result is ignored.
            if ((txnAmount != -1L &&
                        requestCode == UPI_REQUESTCODE &&
                            resultCode == Activity.RESULT_OK)
            ) {
                val requestRefId = paramMap[KEY_APPROVAL_REF_ID]
                ActivityNavigator.openPaymentResult(
                    requireContext(),
                    if (requestRefId.isNullOrEmpty()) {
                        // Used when the reply carries no approval reference, so the result screen
                        // always gets an id.
                        DimensionUtils.generateRandomId()
                    } else {
                        requestRefId
                    },
                    txnAmount?.toInt(),
                    response
                )
            }
        }
        "onActivityResult: resultCode: $resultCode" +
                " , requestCode $requestCode + intentResponse $response"
    }
}
