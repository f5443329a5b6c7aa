/*
 * Lets the user add or load money into a wallet, and for wallet type 2 drives a payment-gateway
 * flow over EventBus. onViewCreated asks the view model for gateway preferences and shows a
 * loader. The fragment then waits for DashboardEventMessage events, handled only between onStart
 * and onStop: a preferences result fills the balance, bank and UPI details, while add-money
 * results show a success dialog, a toast or a limit error. The amount field always keeps a rupee
 * prefix, and proceed validates the number before handing it to activityNavigator.openPaymentMode.
 * pgPreferencesResponse and errorShown are state shared between these event handlers, the click
 * handler and the text watcher.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.dashboard.events.DashboardEventMessage
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgAddMoneyNoEntityResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.notification.NotificationEvent
import app.binding.BankAccountDetailsBinding
import app.binding.LoadMoneyRequestBinding
import app.di2.AppComponent
import app.helpers.KeyboardUtils
import app.helpers.TextFormatter
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.network.result.NetworkUtils
import org.greenrobot.eventbus.ThreadMode
import app.moneyrequest.AddMoneyLimitError
import app.moneyrequest.AddMoneySuccessDialog
import app.moneyrequest.TransactionStatusFragment
import app.deeplink.ActivityNavigator

class LoadMoneyRequestFragment : BaseFragment2() {

    /**
     * Set whenever an error is put on enterAmountLayout; the text watcher clears that error on the
     * next edit and resets the flag, so the clearing runs once per error.
     */
    private var errorShown = false
    /**
     * Tag used when showing AddMoneySuccessDialog.
     */
    private val CONVINIENCE_FEE_DIALOG = "convinience_fee_dialog"
    /**
     * Created in onViewCreated; calls made through ?. before then are skipped.
     */
    private var loadMoneyRequestViewModel: LoadMoneyRequestViewModel? = null
    /**
     * lateinit, filled by the injection call in onCreateView; reading it before injection throws.
     */
    lateinit var activityNavigator: ActivityNavigator
    private lateinit var binding: LoadMoneyRequestBinding
    /**
     * Bound over binding.mainCl rather than inflated on its own, so it works on views inside the
     * main binding.
     */
    private lateinit var accountDetailsBinding: BankAccountDetailsBinding
    /**
     * Set only by the YES_WALLET_PG_PREF_SUCCESS event. While it is null the proceed click finds
     * no account details and does nothing.
     */
    var pgPreferencesResponse: PgResponseNew? = null
    /**
     * Kept so a later PG notification can dismiss the dialog opened in setupController.
     */
    private var transactionStatusDialog: TransactionStatusFragment? = null

    companion object {
        private const val WALLET_TYPE = "wallet_type"

        /**
         * Writes walletType into the arguments, and the status response under "PG_RESPONSE_OBJ"
         * only when it is non-null; setupController and onViewCreated read both back.
         */
        fun newInstance(
            requestString: String?,
            walletType: Int,
            pgCheckStatusResponse: PgCheckStatusResponse?
        ): LoadMoneyRequestFragment {
            return LoadMoneyRequestFragment().apply {
                arguments = Bundle().apply {
                    putInt(WALLET_TYPE, walletType)
                    pgCheckStatusResponse?.let {
                        putParcelable("PG_RESPONSE_OBJ", it)
                    }
                }
            }
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onMenuItemActionExpand() {

    }

    override fun onMenuItemActionCollapse() {

    }

    override fun initSearch(searchView: SearchView) {

    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun setupController(view: View) {
        super.setupController(view)

        // getInt returns 0 for a missing key, so only an explicit 2 picks the add-money title.
        if (arguments?.getInt(WALLET_TYPE) == 2) {
            setTitle(getString(R.string.add_money))
        } else {
            setTitle(getString(R.string.load_money_title))
        }

        arguments?.getParcelable<PgCheckStatusResponse>("PG_RESPONSE_OBJ")?.let {
            // If fragmentManager is null the dialog is still stored but never shown.
            transactionStatusDialog = TransactionStatusFragment(it, null)
            fragmentManager?.let {
                transactionStatusDialog?.show(it, "transaction_dialog")
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppComponent.getInstance().getAiService().injectLoadMoneyRequest(this)
        binding = LoadMoneyRequestBinding.inflate(inflater, container, false)
        // Binds onto binding's own views, so it must follow the inflate on the line before.
        accountDetailsBinding = BankAccountDetailsBinding.bind(binding.mainCl)
        return setupUI(inflater, container, R.layout.fragment_load_money_request)
    }

    override fun onResume() {
        super.onResume()
        // The proceed button is disabled after openPaymentMode is launched; coming back to the
        // fragment makes it usable again.
        binding.proceedMoneyButton.isClickable = true
    }

    override fun onStart() {
        // Events are delivered only between onStart and onStop. Results posted while the fragment
        // is stopped never reach these subscribers.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        loadMoneyRequestViewModel = ViewModelProvider(this)[LoadMoneyRequestViewModel::class.java]

        // get returns the boxed value, or null when the key is missing; only an Int equal to 2
        // enters the gateway flow.
        if (arguments?.get(WALLET_TYPE) == 2) {
            // Shows the loader and hides account details until YES_WALLET_PG_PREF_SUCCESS or
            // _FAILED arrives.
            setShowLoader(true)
            loadMoneyRequestViewModel?.getPgPreferences()

            binding.proceedMoneyButton.setOnClickListener {
                // Strips the rupee prefix the text watcher keeps in place, e.g. prefix + "250.5"
                // gives "250.5".
                val amount =
                    binding.amountEt.text.toString().replace(getString(R.string.rupee), "")

                when {
                    amount.isBlank() -> {
                        binding.enterAmountLayout.error = getString(R.string.amount_cannot_be_blank)
                        errorShown = true
                        return@setOnClickListener
                    }

                    amount.toDoubleOrNull().let { it == null || it <= 0 || it > 100000 } -> {
                        binding.enterAmountLayout.error =
                            getString(R.string.amount_not_between_1_and_lakh)
                        errorShown = true
                        return@setOnClickListener
                    }
                }

                if (NetworkUtils.isNetworkAvailable()) {
                    val accountDetails =  this.pgPreferencesResponse?.accountDetails
                    // With no preference data yet, or an empty list, the click does nothing and
                    // shows no message.
                    if (!accountDetails.isNullOrEmpty()) {
                        val upiAddress = accountDetails[0]?.content?.upiAddress
                        // Uses the first account detail's UPI address, or an empty string if it
                        // has none. toLong truncates the amount, e.g. 250.75 is sent as 250.
                        activityNavigator.openPaymentMode(
                            requireActivity(),
                            amount.toDouble().toLong(), upiAddress.orEmpty()
                        )
                        // Blocks repeat launches; onResume and the PG_ADD_MONEY_SUCCESS, _FAILED
                        // and _NO_ENTITY events make it clickable again.
                        binding.proceedMoneyButton.isClickable = false
                        KeyboardUtils.hideKeyboard(view, context)
                    }
                } else {
                    ToastUtils.showToast(R.string.no_internet)
                }
            }

            // Seeds the field with the prefix and moves the caret after it, so typed digits follow
            // the symbol.
            binding.amountEt.setText(getString(R.string.rupee))
            binding.amountEt.text?.let { Selection.setSelection(it, it.length) }
            binding.amountEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // If an edit removes the prefix, the whole field resets to just the prefix and
                    // any digits are lost. The setText call fires this watcher again, but that
                    // pass starts with the prefix and stops.
                    if (!s.toString().startsWith(getString(R.string.rupee))) {
                        binding.amountEt.setText(getString(R.string.rupee))
                        binding.amountEt.text?.let { Selection.setSelection(it, it.length) }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any edit clears the validation or limit error that was shown.
                    if (errorShown) {
                        binding.enterAmountLayout.error = null
                        errorShown = false
                    }
                }
            })
        } else {
            // Wallet types other than 2 get no preferences request, no amount handling and no
            // proceed listener.
            setShowLoader(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(notificationEvent: NotificationEvent) {
        when (notificationEvent.message) {
            "NOTIFICATION_PG_RECEIVED" -> {
                transactionStatusDialog?.dismiss()
                binding.warningRl.hide()
                binding.addMoneyDividerLayout.hide()
                binding.addMoneyCl.hide()
                setShowLoader(true)
                loadMoneyRequestViewModel?.getPgPreferences()
            }
            else -> {

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgPreferences(dashBoardEvent: DashboardEventMessage) {
        when (dashBoardEvent.message) {
            "PG_ADD_MONEY_SUCCESS" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                // The event object's toString() output is parsed as JSON into
                // AddMoneySuccessResponse.
                val result = Gson().fromJson(
                    (dashBoardEvent.`object`).toString(),
                    AddMoneySuccessResponse::class.java
                )
                // Replaces the response amount with the value currently in the field, prefix
                // removed. If the context is null, transactionAmount becomes null.
                result.transactionAmount =
                    getContext()?.getString(R.string.rupee)
                        ?.let { binding.amountEt.text.toString().replace(it, "").toDouble() }
                fragmentManager?.let {
                    AddMoneySuccessDialog(
                        result
                    ).show(
                        it,
                        CONVINIENCE_FEE_DIALOG
                    )
                }
            }
            "PG_ADD_MONEY_FAILED" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                // The event object is cast to String and shown as the toast text.
                ToastUtils.showToast(dashBoardEvent.`object` as String)
            }
            "PG_ADD_MONEY_NO_ENTITY" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                val result = Gson().fromJson(
                    (dashBoardEvent.`object`).toString(),
                    PgAddMoneyNoEntityResponse::class.java
                )
                // Maps the limit error onto the amount field or the warning banner.
                inflateError(result)
            }
            "YES_WALLET_PG_PREF_FAILED" -> {
                binding.progressLoader.hide()
                // On failure the account details stay hidden, and the loader is hidden directly
                // rather than through setShowLoader.
                binding.accountDetailsLl.root.hide()
                ToastUtils.showToast(dashBoardEvent.`object` as String)
            }
            "YES_WALLET_PG_PREF_SUCCESS" -> {
                setShowLoader(false)
                // Stored before inflating so the proceed click and inflateError can read it later.
                this.pgPreferencesResponse = dashBoardEvent.`object` as PgResponseNew
                pgPreferencesResponse?.let { inflateViewWithData(it) }
            }
            else -> {
            }
        }
    }

    /**
     * A null errorEnum, or a value matching no branch, sets no message. LAST_TXN_IN_PROGRESS takes
     * its amount from the stored preferences rather than from result, and shows the warning banner
     * instead of a field error.
     */
    private fun inflateError(result: PgAddMoneyNoEntityResponse) {
        result.errorEnum?.let {
            when (it) {
                AddMoneyLimitError.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                    binding.enterAmountLayout.error=getString(R.string.pg_txn_high_failure_error)
                }
                AddMoneyLimitError.DAILY_LIMIT_EXCEEDED.enumvalue -> {
                    binding.enterAmountLayout.error=getString(
                        R.string.remaining_transaction_limit_for_today,
                        result.maxAmount?.toString()
                    )
                }
                AddMoneyLimitError.PER_TXN_LIMIT_EXCEEDED.enumvalue -> {
                    binding.enterAmountLayout.error=getString(
                        R.string.transaction_cannot_exceed,
                        result.maxAmount?.toString()
                    )
                }
                AddMoneyLimitError.NOT_ENABLED_FOR_USER.enumvalue -> {
                    binding.enterAmountLayout.error=getString(R.string.not_enabled_for_this_user)
                }
                AddMoneyLimitError.LAST_TXN_IN_PROGRESS.enumvalue -> {
                    setWarningText(
                        getString(
                            R.string.transaction_pending,
                            pgPreferencesResponse?.lastTxnDetails?.amount.toString()
                        )
                    )
                }
                AddMoneyLimitError.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                    binding.enterAmountLayout.error=getString(
                        R.string.remaining_transaction_limit_for_today, result.maxAmount.toString()
                    )
                }
            }
        }
        // Set even when no error text was applied, so the next edit only clears a null error.
        errorShown = true
    }

    /**
     * Order matters here. The amount controls are shown first, and setWarningText hides them again
     * when the last transaction is processing or all modes are disabled; if both hold, the
     * disabled message is the one left showing. accountDetails[0] supplies the UPI title and
     * address, and [1] the bank account fields. copyString collects "title : value" lines in a
     * fixed order for copy-all and share.
     */
    private fun inflateViewWithData(pgResponseNew: PgResponseNew) {
        var accountNumberData: PgResponseNew.AccountDetail.Content? = null
        var bankDetails: PgResponseNew.AccountDetail? = null
        var copyString = ""
        binding.addMoneyHeadingTv.show()
        binding.enterAmountLayout.show()
        binding.proceedMoneyButton.show()
        binding.orRl.show()
        pgResponseNew.lastTxnDetails?.run {
            if (processing) {
                setWarningText(
                    getString(
                        R.string.transaction_pending,
                        amount.toString()
                    )
                )
            }
        }

        if (pgResponseNew.allModesDisabled == true) {
            setWarningText(getString(R.string.disabled_payment_gateway))
        } else {
            showPgSection()
        }

        pgResponseNew.accountDetails?.let {
            // With only one entry, no bank account fields are filled.
            if (it.size >= 2) {
                accountNumberData = it[1]?.content
            }
        }
        pgResponseNew.accountDetails?.let {
            if (it.size >= 1) {
                bankDetails = it[0]
            }
        }
        val upiDetails = bankDetails?.content

        pgResponseNew.yapAccountBalance?.let {
            binding.accountBalanceValueTv.text =
                String.format(getString(R.string.price_format), TextFormatter.formatAmount(it.toDouble()))
        }

        accountNumberData?.accountName?.let {
            if (!it.isBlank()) {
                accountDetailsBinding.accountName.text = it
                copyString = copyString
                    .plus(" ")
                    .plus(accountDetailsBinding.accountNameTitle.text)
                    .plus(" : ")
                    .plus(it)
                    .plus(" \n")
            }

            // The copy listener is attached even when the value is blank, and then copies the
            // blank text.
            accountDetailsBinding.copyAccountNameIv.setOnClickListener { _ ->
                loadMoneyRequestViewModel?.copyText(
                    it,
                    accountDetailsBinding.accountName.id
                )
            }
        }

        accountNumberData?.accountNumber?.let {
            if (!it.isBlank()) {
                accountDetailsBinding.accountNumber.text = it
                // The name and number lines are written as " title : value \n", while the later
                // fields drop the leading space and the space before the newline.
                copyString = copyString
                    .plus(" ")
                    .plus(accountDetailsBinding.accountNumberTitle.text)
                    .plus(" : ")
                    .plus(it)
                    .plus(" \n")
            }
            accountDetailsBinding.copyAccountNumberIv.setOnClickListener { _ ->
                loadMoneyRequestViewModel?.copyText(
                    it,
                    accountDetailsBinding.accountNumber.id
                )
            }
        }

        accountNumberData?.accountType?.let {
            if (!it.isBlank()) {
                accountDetailsBinding.accountType.text = it
                copyString = copyString
                    .plus(accountDetailsBinding.accountTypeTitle.text)
                    .plus(" : ")
                    .plus(it)
                    .plus("\n")
            }
            accountDetailsBinding.copyAccountTypeIv.setOnClickListener { _ ->
                loadMoneyRequestViewModel?.copyText(
                    it,
                    accountDetailsBinding.accountType.id
                )
            }
        }

        accountNumberData?.bankName?.let {
            if (!it.isBlank()) {
                accountDetailsBinding.bankName.text = it
                copyString = copyString
                    .plus(accountDetailsBinding.bankNameTitle.text)
                    .plus(" : ")
                    .plus(it)
                    .plus("\n")
            }

            accountDetailsBinding.copyBankNameIv.setOnClickListener { _ ->
                loadMoneyRequestViewModel?.copyText(
                    it,
                    accountDetailsBinding.bankName.id
                )
            }
        }

        val ifscCode = accountNumberData?.ifscCode
        if (ifscCode != null && !ifscCode.isBlank()) {
            accountDetailsBinding.ifscCode.text = ifscCode
            copyString = copyString
                .plus(accountDetailsBinding.bankIfscCodeTitle.text)
                .plus(" : ")
                .plus(ifscCode)
                .plus("\n")
        }
        // Attached even when ifscCode is null or blank, in which case copyText receives that
        // value.
        accountDetailsBinding.copyIfscCodeIv.setOnClickListener { _ ->
            loadMoneyRequestViewModel?.copyText(
                ifscCode,
                accountDetailsBinding.ifscCode.id
            )
        }

        val upiAddress = upiDetails?.upiAddress
        val title = bankDetails?.title
        // The UPI section appears only when the first entry has a title; the address is added to
        // copyString only in that case.
        if (!title.isNullOrEmpty()) {
            accountDetailsBinding.upiDetailsTitleTv.text = title
            upiAddress?.let {
                accountDetailsBinding.upiAddressTv.text = it
                copyString = copyString
                    .plus(accountDetailsBinding.upiAddressTitle.text)
                    .plus(" : ")
                    .plus(it)
                    .plus("\n")
            }
            accountDetailsBinding.copyUpiAddress.setOnClickListener { _ ->
                loadMoneyRequestViewModel?.copyText(
                    upiAddress,
                    accountDetailsBinding.upiAddressTv.id
                )
            }
        } else {
            accountDetailsBinding.upiDetailsTitleTv.hide()
            accountDetailsBinding.upiLayout.hide()
            accountDetailsBinding.upiDivider.hide()
        }

        // The lambdas capture the copyString variable and read it at click time, after every line
        // above has been added.
        accountDetailsBinding.copyAllTv.setOnClickListener {
            loadMoneyRequestViewModel?.copyText(copyString, accountDetailsBinding.copyAllTv.id)
        }
        accountDetailsBinding.shareTv.setOnClickListener {
            share(copyString)
        }
    }

    /**
     * The loader and the account details block are always shown opposite to each other.
     */
    private fun setShowLoader(show: Boolean) {
        binding.apply {
            if (show) {
                progressLoader.show()
                accountDetailsLl.root.hide()
            } else {
                progressLoader.hide()
                accountDetailsLl.root.show()
            }
        }
    }

    /**
     * Replaces the amount entry with a warning banner but keeps the balance and add-money
     * container visible through showPgSection.
     */
    private fun setWarningText(message: String) {
        binding.warningRl.show()
        binding.warningTv.text = message
        showPgSection()
        binding.addMoneyHeadingTv.hide()
        binding.enterAmountLayout.hide()
        binding.proceedMoneyButton.hide()
        binding.orRl.hide()
    }

    private fun share(copyStr: String) {
        val extraText: String =
            String.format(getString(R.string.share_ixlevio_details), getString(R.string.app_name))
        activityNavigator.shareText(requireActivity(), copyStr, extraText)
    }

    /**
     * Touches only the balance and add-money container; the amount controls are shown or hidden by
     * the callers.
     */
    private fun showPgSection() {
        binding.walletIv.show()
        binding.accountBalanceTextTv.show()
        binding.accountBalanceValueTv.show()
        binding.addMoneyCl.show()
        binding.addMoneyDividerLayout.show()
    }
}
