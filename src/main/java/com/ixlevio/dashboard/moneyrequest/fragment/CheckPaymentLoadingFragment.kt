/*
 * Shows a status screen that checks a payment and keeps polling until the server says to stop.
 * onFragmentViewInflated picks the first request from the arguments: an invoice id first, then a
 * transaction id, otherwise the UPI unique id, amount and intent response. Results come back as
 * bus events handled in onEvent on the main thread. While stopHittingApi is false, onEvent sends
 * the same request again after three seconds and stores that coroutine in pollJob; otherwise it
 * opens the response's deep link and finishes the activity.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import app.binding.PgCheckingStatusLayoutBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dashboard.events.DashboardEventMessage
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.hideWindowStatusBar
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import dashboard.service.DashboardHttpService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckPaymentLoadingFragment : BaseFragment() {
    /**
     * Set by setupComponents through the injector; it must be set before onFragmentViewInflated
     * sends the first request.
     */
    lateinit var httpService: DashboardHttpService
    /**
     * Wait in milliseconds before each repeat request; the next poll is only scheduled when a
     * result arrives, so polls are this far apart plus the request time.
     */
    val THREE_SECONDS: Long = 3000L
    /**
     * Filled from the arguments in onFragmentViewInflated and reused by every later UPI poll.
     */
    private var intentResponse: String? = null
    var amount: Int? = null
    var uniqueId: String? = null
    private var binding: PgCheckingStatusLayoutBinding? = null
    /**
     * Only the latest polling coroutine is kept, because each result event overwrites it.
     */
    private var pollJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            PgCheckingStatusLayoutBinding.inflate(inflater, container, false)
        initViews()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        registerToBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Stops a pending delayed request from firing after the fragment has left its activity.
        pollJob?.cancel()
        unregisterFromBus(this)
    }

    override fun setViewId(): Int {
        return R.layout.pg_checking_status_layout
    }

    override fun setupComponents() {
        AppComponent.getInstance().getAiService().injectCheckPaymentLoading(this)
    }

    override fun getScreenName(): String =
        CheckPaymentLoadingFragment::class.java.simpleName

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dashboardEventMessage: DashboardEventMessage) {
        when (dashboardEventMessage.message) {
            "CHECK_PG_STATUS_SUCCESS" -> {
                val checkStatusResponse =
                    dashboardEventMessage.`object` as PgCheckStatusResponse
                // A null stopHittingApi fails this check and counts as stop, so the deep link
                // opens and the screen closes.
                if (checkStatusResponse.stopHittingApi == false) {
                    // If the transaction id is missing, no further poll is scheduled and the
                    // screen stays open.
                    val transactionID = arguments?.getString(TRANSACTION_ID)
                    transactionID?.let {
                        pollJob = CoroutineScope(Dispatchers.IO).launch {
                            // The outer coroutine runs on the IO dispatcher, so the progress bar
                            // is hidden from a separate main-thread coroutine.
                            CoroutineScope(Dispatchers.Main).launch {
                                binding?.progressBar?.hide()
                            }
                            delay(THREE_SECONDS)
                            httpService.checkTransactionStatus(it)
                        }
                    }
                } else {
                    ActivityNavigator().openUrlInBrowser(context, checkStatusResponse.deepLink)
                    activity?.finish()
                }
            }
            "CHECK_PG_UPI_STATUS_SUCCESS" -> {
                val checkStatusResponse =
                    dashboardEventMessage.`object` as PgCheckStatusResponse
                // Invalid UPI values also take the else branch: the deep link opens even though
                // stopHittingApi was false.
                if (checkStatusResponse.stopHittingApi == false && isValidParams(
                        uniqueId,
                        amount,
                        intentResponse
                    )
                ) {
                    pollJob = CoroutineScope(Dispatchers.IO).launch {
                        delay(THREE_SECONDS)
                        httpService.checkUpiStatus(
                            uniqueId = uniqueId!!, pgCheckStatusBody =
                            PgCheckStatusBody(amount = amount!!, intentResponse = intentResponse!!)
                        )
                    }

                } else {
                    ActivityNavigator().openUrlInBrowser(
                        context, checkStatusResponse.deepLink, false
                    )
                    activity?.finish()
                }

            }
            "CHECK_PG_STATUS_FAILED" -> {
                // The error body, or the failure's message, may be absent.
                val message = dashboardEventMessage.`object` as String?
                ToastUtils.showError(message)
                activity?.finish()
            }
            "CHECK_PG_STATUS_BACK_PRESSED" -> {
                dashboardEventMessage.message == "CHECK_PG_STATUS_BACK_PRESSED"
            }
            "CHECK_TALTAZO_PAYMENT_STATUS_SUCCESS" -> {
                val checkTaltazoPaymentResponse =
                    dashboardEventMessage.`object` as PgCheckStatusResponse
                // Same polling rule as the transaction branch, but it re-reads the invoice id and
                // calls the Taltazo status endpoint.
                if (checkTaltazoPaymentResponse.stopHittingApi == false) {
                    val invoiceId = arguments?.getString(TALTAZO_INVOICE_ID)
                    invoiceId?.let {
                        pollJob = CoroutineScope(Dispatchers.IO).launch {
                            CoroutineScope(Dispatchers.Main).launch {
                                binding?.progressBar?.hide()
                            }
                            delay(THREE_SECONDS)
                            httpService.checkTaltazoPaymentStatus(it)
                        }
                    }
                } else {
                    ActivityNavigator().openUrlInBrowser(
                        context,
                        checkTaltazoPaymentResponse.deepLink
                    )
                    activity?.finish()
                }
            }
            "CHECK_TALTAZO_PAYMENT_STATUS_FAILED" -> {
                val message = dashboardEventMessage.`object` as String?
                ToastUtils.showError(message)
                activity?.finish()
            }
        }
    }

    /**
     * Runs from onCreateView before the view is returned, so the status bar, both action bars and
     * the dashboard toolbar are already hidden when the screen first draws.
     */
    fun initViews() {
        getAppCompatActivity()?.window?.let {
            hideWindowStatusBar(it)
        }
        getAppCompatActivity()?.actionBar?.hide()
        getAppCompatActivity()?.supportActionBar?.hide()
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).hideToolbar()
        }
    }

    override fun onFragmentViewInflated() {
        val transactionId = arguments?.getString(TRANSACTION_ID)
        val invoiceId = arguments?.getString(TALTAZO_INVOICE_ID)
        binding?.progressBar?.hide()

        // The invoice id wins: if the arguments hold both an invoice id and a transaction id, only
        // the Taltazo status is checked.
        if (!invoiceId.isNullOrBlank()) {
            httpService.checkTaltazoPaymentStatus(invoiceId)
        } else if (!transactionId.isNullOrBlank()) {
            httpService.checkTransactionStatus(transactionId)
        } else {
            intentResponse = arguments?.getString(INTENT_RESPONSE)
            // Bundle.getInt returns 0 for a missing key, so amount is never null here, and
            // validity depends on uniqueId and intentResponse.
            amount = arguments?.getInt(AMOUNT)
            uniqueId = arguments?.getString(UNIQUE_ID)
            // No request is made when the values are invalid, and the screen is closed instead.
            if (isValidParams(uniqueId, amount, intentResponse)) {
                httpService.checkUpiStatus(
                    uniqueId = uniqueId!!, pgCheckStatusBody =
                    PgCheckStatusBody(amount = amount!!, intentResponse = intentResponse!!)
                )
            } else {
                activity?.finish()
            }
        }
    }

    companion object {
        const val TRANSACTION_ID: String = "transactionId"
        const val TALTAZO_INVOICE_ID: String = "taltazoInvoiceId"
        const val UNIQUE_ID: String = "UNIQUE_ID"
        const val INTENT_RESPONSE: String = "INTENT_RESPONSE"
        const val AMOUNT: String = "PG_AMOUNT"

        /**
         * An empty intentResponse passes, but a uniqueId of " " fails because it is blank.
         */
        private fun isValidParams(uniqueId: String?, amount: Int?, intentResponse: String?) = intentResponse != null && amount != null && uniqueId.isNullOrBlank().not()

        /**
         * A null or blank invoice id is stored as given, so onFragmentViewInflated falls through
         * to the later branches and, with no UPI values, closes the screen.
         */
        fun newInstance(taltazoInvoiceId: String?): CheckPaymentLoadingFragment {
            val fragment = CheckPaymentLoadingFragment()
            val bundle = Bundle()
            bundle.putString(TALTAZO_INVOICE_ID, taltazoInvoiceId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A non-blank transaction id takes priority and the UPI values are ignored. The UPI values
         * are stored only when they are all valid, so an invalid set leaves an empty bundle, and
         * the screen closes on start.
         */
        fun newInstance(transactionID: String?, uniqueId: String?, amount: Int?, intentResponse: String?): CheckPaymentLoadingFragment {
            val fragment = CheckPaymentLoadingFragment()
            val bundle = Bundle()
            if (transactionID.isNullOrBlank().not()) {
                bundle.putString(TRANSACTION_ID, transactionID)
            } else {
                if (isValidParams(uniqueId, amount, intentResponse)) {
                    bundle.putString(UNIQUE_ID, uniqueId)
                    bundle.putString(INTENT_RESPONSE, intentResponse)
                    bundle.putInt(AMOUNT, amount!!)
                }
            }
            fragment.arguments = bundle
            return fragment
        }

        const val PG_RESPONSE_OBJ = "PG_RESPONSE_OBJ"
    }
}
