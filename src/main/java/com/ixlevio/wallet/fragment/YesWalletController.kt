/*
 * Drives the Yes wallet passbook screen: it shows the balance, loads paged transactions with the
 * chosen filters, and shows totals, items or an empty-state message. Filter state lives in two
 * maps with the same keys. selectedFilters is the live selection used for requests and the badge,
 * and appliedFilters is a working copy the filter dialog edits. The filter dialog, the vehicle
 * picker, the date picker and payment notifications all reach this class through
 * ApplyResetListener callbacks or EventBus subscriptions. Each change ends in refreshPassbook,
 * which cancels the pending call, resets paging to offset 0 and loads again.
 */
package com.ixlevio.wallet.fragment

import javax.inject.Inject
import accesscontrol.PermissionsManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.WalletPassbookBinding
import app.di2.AppComponent
import app.dashboard.events.DashboardEventMessage
import app.helpers.TextFormatter
import app.helpers.ToastUtils
import app.moneyrequest.TransactionStatusFragment
import app.passbook.PassbookDownloadDialog
import app.passbook.FilterDialog
import app.passbook.PassbookRepository
import app.ui.tint.hide
import app.ui.tint.show
import app.wallet.WalletPassbookFragment
import com.ixlevio.R
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.notification.NotificationEvent
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.model.FilterModel
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.wallet.model.TimeFilterModel
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import event.FilterSelectionEvent
import filterstorage.FilterStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import wallet.listener.ApplyResetListener
import app.callback2.PassbookParentListener
import retrofit2.Call
import wallet.passbook.NewPassbookAdapter
import java.util.concurrent.TimeUnit

/**
 * The optional pgStatusResponse makes the constructor open a transaction status dialog at once.
 * The dialog is kept so a later payment notification can close it.
 */
class YesWalletController(
    private val viewBinding: WalletPassbookBinding,
    passbookType: Int,
    private val fragmentManager: FragmentManager?,
    private val walletPassbook: WalletPassbookFragment,
    pgStatusResponse: PgCheckStatusResponse?

) : BasePassbookController(viewBinding, passbookType),
    ApplyResetListener {

    /**
     * Vehicle filter taken from the vehicle picker; null until a selection event arrives.
     */
    private var selectedVehicles: ArrayList<String>? = null
    /**
     * Nullable because the picker's SelectionModel can carry a null flag. Code compares it with
     * true, so null acts like false.
     */
    private var allVehiclesSelected: Boolean? = false
    /**
     * Last passbook call, kept so resetPassbook can cancel it before a new load.
     */
    private var walletRequest: Call<WalletModel>? = null
    private var passbookData: List<NewPassbookData>? = null
    /**
     * Date range from the date picker; stays null until one is picked, which sends an empty
     * timeframe.
     */
    private var timeFilter: TimeFilterModel? = null
    /**
     * Filter category shown in the dialog; its list in appliedFilters is what getFilterChoices
     * hands to the dialog.
     */
    private var selectedFilter: FilterModel? = null
    private val timeFrameKey = "timeframe"


    private var transactionDialog: TransactionStatusFragment? = null
    private lateinit var yesWalletPassbookAdapter: NewPassbookAdapter

    /**
     * Filled by injectDependencies during init; passbookListener uses it, so it must not be read
     * before construction ends.
     */
    @Inject
    lateinit var passbookDownloadRepository: PassbookRepository

    /**
     * Kotlin runs this block before the property initializers below, so filterDialog and the
     * filter maps do not exist yet. The button listeners set here only read them when tapped,
     * after construction has finished.
     */
    init {
        setupFilterButton()
        setupDownloadButton()
        setupLoadMoneyButton()
        if (pgStatusResponse != null) {
            transactionDialog = TransactionStatusFragment(pgStatusResponse, null)
            fragmentManager?.let {
                transactionDialog?.show(it, "transaction_dialog")
            }
        }
        swipeRefreshLayout.show()
        injectDependencies()
    }

    private val filterStorage = FilterStorage()
    private val filterDialog = FilterDialog(this)
    /**
     * Every category with all its options; this map is never changed, and its keys seed the
     * default category.
     */
    private val filterOptions: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStorage.createFilterOptions(viewBinding.root.context.resources)
    /**
     * Working copy edited in the dialog; it is emptied after apply and cancel, so each dialog
     * opening starts from the live filters.
     */
    private val appliedFilters: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStorage.createFilterSelection(viewBinding.root.context.resources)
    /**
     * Live selection; requests, the badge count and the filter params all read only this map.
     */
    private var selectedFilters: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStorage.createFilterSelection(viewBinding.root.context.resources)


    override fun setupRecyclerView() {
        super.setupRecyclerView()
        yesWalletPassbookAdapter = NewPassbookAdapter()
        getBinding().recyclerView.adapter = yesWalletPassbookAdapter
    }

    /**
     * Copies the live selection into the working copy the dialog edits. Each list is copied, so
     * edits in the dialog do not change the live filters until onApply copies them back.
     */
    private fun snapshotFilters() {
        selectedFilters.keys.forEach { filter ->
            appliedFilters[filter] = ArrayList(selectedFilters[filter] ?: ArrayList())
        }
    }

    // Appends the fetched transactions, or marks the list as complete when none came back
    private fun bindPassbookItems() {
        // The counter goes up on every response, even one with no transactions.
        setRequestCount(getRequestCount() + 1)
        // A null transaction list from the server lands in the else branch, which only stops the
        // adapter's progress row.
        if (passbookData != null) {
            setLoading(false)
            yesWalletPassbookAdapter.setItems(passbookData)
            updateLastPage()
        } else {
            yesWalletPassbookAdapter.showProgress(false)
        }
    }

    /**
     * Builds the display names of the live filters for each key in the working copy; the list
     * stays local and is not returned.
     */
    private fun collectFilterNames() {
        val selectedFilterNames = ArrayList<String>()
        appliedFilters.keys.forEach { key ->
            val selectedFiltersList = selectedFilters[key]
            selectedFiltersList?.forEach {
                it.name?.let { name ->
                    selectedFilterNames.add(name)
                }
            }
        }
    }

    private fun setupDownloadButton() {
        getBinding().downloadButton.setOnClickListener {
            val downloadDialog: DialogFragment = PassbookDownloadDialog()
            fragmentManager?.let {
                // A running download blocks a second one: the user gets a toast instead of the
                // dialog. Nothing happens at all when fragmentManager is null.
                if (PassbookDownloadService.isDownloadRunning()) {
                    ToastUtils.showToast(
                        getControllerContext().getString(R.string.download_queued_toast)
                    )
                } else {
                    downloadDialog.show(it, "passbook_download_dialog_tag")
                }
            }
        }
    }

    private fun setupLoadMoneyButton() {
        val permissions = PermissionsManager.fastagsPermissions
        // The button is hidden only when permissions exist and say false; missing permissions
        // (null) leave it visible.
        if (permissions?.addMoney == false)
            getBinding().textLoadMoney.hide()
        else {
            getBinding().textLoadMoney.show()
            getBinding().textLoadMoney.setOnClickListener {
                walletPassbook.checkStatus()
            }
        }

    }

    override fun loadData() {
        progressBar.show()
        // The filters, the vehicles and the paging values are read fresh on every call, so any
        // state change before this call shows up in the request.
        walletRequest = dashboardHttpService.fetchWalletModel(
            getPassbookType(),
            getOffset(),
            getFetchedCount(),
            buildFilterParams(),
            getSelectedVehicles()
        )

    }

    override fun resetState() {
        super.resetState()
        // Also clears the adapter, so any path through resetState leaves the list empty.
        yesWalletPassbookAdapter.clearItems()
    }

    private fun resetPassbook() {
        errorView.hideError()
        yesWalletPassbookAdapter.clearItems()
        resetState()
        // Cancelled before the offset resets, so a late reply for the old page does not match the
        // new request.
        walletRequest?.cancel()
        setOffset(0)
    }

    private fun refreshPassbook() {
        resetPassbook()
        loadData()

    }

    private fun getSelectedVehicles(): ArrayList<String>? {
        // When every vehicle is selected, the stored list is cleared in place and returned empty.
        // selectedVehicles itself therefore ends up empty as well.
        if (allVehiclesSelected == true)
            selectedVehicles?.clear()
        return selectedVehicles
    }

    private fun updateFilterBadge() {
        // True when every category list is null or empty.
        val noSelectedFilters = selectedFilters.keys.none {
            !selectedFilters[it].isNullOrEmpty()
        }
        // The badge hides only when there are no vehicles, "all vehicles" is not set and no
        // category has a choice. Any one of these being present shows it.
        if (selectedVehicles.isNullOrEmpty() && allVehiclesSelected != true && noSelectedFilters) {
            hideFilterCount()
        } else {
            showFilterCount()
        }
    }

    private fun buildFilterParams(): HashMap<String, String> {
        val params = HashMap<String, String>()

        // Categories with no choice are skipped entirely rather than sent empty. For example, a
        // key with code "status" holding options with codes "A" and "B" adds status=A,B.
        selectedFilters.keys.forEach { key ->

            val allSelectedFilterModelsOfCurrentKey = selectedFilters[key]
            allSelectedFilterModelsOfCurrentKey?.let {
                if (it.isNotEmpty()) {

                    val filterValueBuilder = StringBuilder()
                    allSelectedFilterModelsOfCurrentKey.forEach { filterModels ->
                        if (filterValueBuilder.isNotEmpty()) {
                            filterValueBuilder.append(",")
                        }
                        filterValueBuilder.append(filterModels.code)
                    }

                    params[key.code.orEmpty()] = filterValueBuilder.toString()
                }

            }
        }

        // The timeframe entry is always present, as an empty string when no date range has been
        // picked.
        params[timeFrameKey] = timeFilter?.value ?: ""
        return params
    }

    private fun showCreditsAndDebits(totalCredit: Double?, totalDebit: Double?) {
        getBinding().creditAmount.text = String.format(
            getControllerContext().getString(R.string.price_format),
            totalCredit?.let {
                TextFormatter.formatAmount(it)
            } ?: "0"
        )
        getBinding().amount.text = String.format(
            getControllerContext().getString(R.string.price_format),
            totalDebit?.let {
                TextFormatter.formatAmount(it)
            } ?: "0"
        )
    }

    private fun setupFilterButton() {
        getBinding().passbookFilterIv.setOnClickListener {
            if (filterDialog.isAdded) {
                filterDialog.dismiss()
            } else {
                if (selectedFilter == null) {
                    // On first opening, the default category is the first key of a HashMap, so
                    // which one it is depends on hash order. filterOptions must not be empty here.
                    selectedFilter = ArrayList(filterOptions.keys)[0]
                }
                // The working copy must be refreshed before setFilterData, because
                // getFilterChoices reads from it.
                snapshotFilters()
                filterDialog.setFilterData(
                    filterOptions,
                    selectedFilter,
                    getFilterChoices(),
                    selectedVehicles,
                    allVehiclesSelected
                )
                fragmentManager?.let {
                    filterDialog.show(
                        it,
                        "PASSBOOK_FILTER_DIALOG"
                    )
                }
            }
        }
    }

    private fun showFilterCount() {
        getBinding().filtersCountTv.show()
        // Counts categories that have at least one choice, not the choices themselves. The vehicle
        // filter adds one more: two filled categories plus chosen vehicles show "3".
        val countSize = selectedFilters.values.count {
            it.isNullOrEmpty().not()
        }
        val selectedItemCount =
            if (selectedVehicles.isNullOrEmpty().not() || allVehiclesSelected == true) countSize + 1 else countSize
        getBinding().filtersCountTv.text = "$selectedItemCount"
    }

    private fun hideFilterCount() {
        getBinding().filtersCountTv.hide()
    }

    private fun getFilterChoices(): ArrayList<FilterModel> {
        // Returns the working list itself, not a copy, so the dialog's edits go straight into
        // appliedFilters.
        return appliedFilters[selectedFilter] ?: ArrayList()
    }

    private fun clearFilterSelection() {
        // Empties only the working copy and forgets the open category; the live filters stay as
        // they are.
        filterStorage.clearSelection(appliedFilters)
        selectedFilter = null
    }

    override fun refreshData() {
        getBinding().textWalletType.setText(R.string.yes_wallet_balance)
        // The balance comes from the wallet entry with unique id "2"; it is null when that entry
        // is missing.
        val balance = WalletDataManager.getInstance().getByUniqueIdOrNull("2")?.balance
        getBinding().balanceText.text = String.format(
            getControllerContext().getString(R.string.price_format),
            balance?.let { TextFormatter.formatAmount(it) }
        )


    }

    override fun handleDashboardEvent(dashboardEventBus: DashboardEventMessage) {
        // On success the totals, the fetched count and the items are applied first. The
        // empty-state check then uses the adapter's total, so a later page with no rows still
        // shows the items loaded earlier.
        if (dashboardEventBus.message == "get_yes_wallet_passbook_received") {
            val walletModel = dashboardEventBus.`object` as WalletModel

            showCreditsAndDebits(walletModel.totalCredits, walletModel.totalDebits)
            passbookData = walletModel.transactions
            // A null transaction list counts as zero fetched.
            setFetchedCount(passbookData?.size ?: 0)
            swipeRefreshLayout.show()
            swipeRefreshLayout.isRefreshing = false
            bindPassbookItems()

            progressBar.hide()
            if (yesWalletPassbookAdapter.itemCount == 0) {
                errorView.setMessages(
                    getControllerContext().getString(R.string.no_transactions),
                    getControllerContext().getString(R.string.wall_txns_display),
                    getControllerContext().getString(R.string.pull_to_refresh)
                )
                errorView.showError()
                getBinding().recyclerView.hide()
            } else {
                errorView.hideError()
                getBinding().recyclerView.show()
                yesWalletPassbookAdapter.notifyDataSetChanged()
            }
        } else if(dashboardEventBus.message == "get_yes_wallet_passbook_declined"){
            setLoading(false)
            progressBar.hide()
            showErrorState()
        }

    }

    /**
     * Unlike refreshPassbook, a pull-to-refresh also shows the progress bar and calls
     * configureHttpService before loading.
     */
    override fun onRefresh() {
        progressBar.show()
        resetPassbook()
        configureHttpService()
        loadData()
    }

    @Subscribe
    fun onFilterSelected(filterEvent: FilterSelectionEvent) {
        selectedFilter = filterEvent.filterModel
        filterDialog.setFilterData(
            filterOptions,
            selectedFilter,
            getFilterChoices(),
            selectedVehicles,
            allVehiclesSelected
        )
        filterDialog.refreshVehicleList()
    }

    override fun onApply() {
        // Copies the working lists back into the live map, one new list per key. This must happen
        // before clearFilterSelection, which empties the working copy.
        appliedFilters.keys.forEach { filter -> selectedFilters[filter] = ArrayList(appliedFilters[filter] ?: ArrayList()) }
        filterDialog.dismiss()
        clearFilterSelection()
        refreshPassbook()
        // Runs after refreshPassbook so the badge matches the live filters just sent.
        updateFilterBadge()
        collectFilterNames()
    }

    override fun onCancel() {
        // Cancel drops the dialog's edits, and the next opening copies the live filters again.
        clearFilterSelection()
    }

    override fun onVehicleFilterClick() {
        // Sends the current vehicle selection to whoever opens the picker; the result comes back
        // through onReceiveDashboardEvent.
        EventBus.getDefault().post(
            DashboardEventMessage(
                message = "open_vehicle_selection_activity",
                `object` = SelectionModel(selectedVehicles, allVehiclesSelected)
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: DashboardEventMessage) {
        if (dashboardEventBus.message == "vehicle_filter_selected") {
            // If the payload is not a SelectionModel, both the vehicle list and the flag become
            // null, which clears the vehicle filter.
            val selectedVehicles = dashboardEventBus.`object` as? SelectionModel
            this.selectedVehicles = selectedVehicles?.selectedVehicleList
            allVehiclesSelected = selectedVehicles?.isAllSelected
            // Only the dialog's text is updated; the new vehicles reach the list only after the
            // user presses apply.
            filterDialog.setVehicleText(this.selectedVehicles, allVehiclesSelected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(event: NotificationEvent) {
        if (event.message == "NOTIFICATION_PG_RECEIVED") {
            // A payment notification closes the status dialog, if one was opened, and reloads so
            // the new transaction appears.
            transactionDialog?.dismiss()
            refreshPassbook()
        }

    }

    override fun onReset() {
        // Unlike onApply, this clears the live filters as well, along with the vehicle choice. The
        // badge is hidden directly instead of being recounted.
        filterStorage.clearSelection(selectedFilters)
        allVehiclesSelected = false
        filterDialog.dismiss()
        selectedVehicles?.clear()
        clearFilterSelection()
        refreshPassbook()
        hideFilterCount()
    }

    private fun injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Both pair values must be Long epoch milliseconds; they are cut to whole seconds. For
        // example, 1500000 and 3000999 become "1500-3000".
        val model = (datePickerBus.`object` as? Pair2<*, *>)
        model?.let {
            val startTime = TimeUnit.MILLISECONDS.toSeconds(model.first as Long)
            val endTime = TimeUnit.MILLISECONDS.toSeconds(model.second as Long)
            val timerFilterString = "$startTime-$endTime"
            timeFilter = TimeFilterModel().apply {
                value = timerFilterString
                isSelectedDate = true
            }
            // A date pick reloads at once, without going through the filter dialog's apply.
            refreshPassbook()

        }
    }
    /**
     * Used for the report download. It builds the request from the same filters and vehicles as
     * the list, so the report matches what is on screen.
     */
    val passbookListener = object : PassbookParentListener {

        override fun refreshController() {
            passbookDownloadRepository.requestPassbookReport(
                buildFilterParams(),
                getSelectedVehicles()
            )
        }

        override fun onTokenReceived(token: String, type: String?) {
            // The token from the report request is passed on, with its type, to have the passbook
            // sent by email.
            passbookDownloadRepository.sendPassbookEmail(token, type)
        }
    }


}
