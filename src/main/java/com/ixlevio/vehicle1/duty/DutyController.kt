/*
 * Runs a company picker dialog that assigns a duty to a company or ends it, and reacts to the
 * repository's results through the event bus. Call setDutyId first, then registerEventBus. A
 * fetchCompanies request comes back as a fetch event, and showCompanies fills and opens the
 * dialog. Picking a row calls selectCompany, which asks the repository to assign the duty. The
 * assign or end result event then updates the cached vehicle's activeDuty and notifies the
 * listener. release and onDestroy undo the bus, listener and view state.
 */
package com.ixlevio.vehicle1.duty

import adapter.CompanyAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.landing3.BaseCardController
import app.callback2.CompanyListener
import app.callback2.IndexedCompanyListener
import com.ixlevio.R
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.duty.model.DutyResponse
import app.binding.AssignDutyBinding
import app.binding.DriverConsignersBinding
import app.di2.AppComponent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.helpers.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.DutyEvent
import repository.DutyRepository
import javax.inject.Inject

class DutyController(
    private val binding: DriverConsignersBinding,
    private var listener: CompanyListener?
) : BaseCardController(), DefaultLifecycleObserver {

    /**
     * Injected in init after setupDialog, so it can be used only once construction is finished.
     */
    @Inject
    lateinit var dutyRepository: DutyRepository
    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher
    private val context: Context = binding.root.context
    /**
     * Sent with every assign and end request and used to look up the vehicle. It stays 0 until
     * setDutyId is called.
     */
    private var dutyId: Long = 0L
    private var companyAdapter: CompanyAdapter? = null
    private var dialog: Dialog? = null
    private var dialogBinding: AssignDutyBinding? = null
    private var searchView: SearchView? = null
    /**
     * Remembered when a row is picked, so the assign success handler can store it on the vehicle
     * and pass it to the listener.
     */
    private var selectedCompany: Company? = null
    /**
     * Holds only the coroutine most recently launched by onDutyEvents. A later event replaces the
     * reference to an earlier one.
     */
    private var job: Job? = null

    /**
     * The dialog is built here, ahead of injection, because setupDialog uses only the context and
     * the view bindings.
     */
    init {
        setupDialog()
        AppComponent.getInstance().component().inject(this)
    }

    private fun setupDialog() {
        val newDialog = Dialog(context)
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val assignDutyBinding = AssignDutyBinding.inflate(newDialog.layoutInflater)
        newDialog.setContentView(assignDutyBinding.root)
        dialogBinding = assignDutyBinding
        assignDutyBinding.button?.setOnClickListener {
            newDialog.dismiss()
        }
        dialog = newDialog
        setupSearchView()
    }

    private fun setupSearchView() {
        searchView = dialogBinding?.searchView
        searchView?.queryHint = context.getString(R.string.search_by_company)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling. Filtering
            // happens as the text changes instead.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                companyAdapter?.filter(newText)
                return true
            }

        })
        // The search text field is looked up through the dialog, which can find it because
        // setContentView already attached the layout.
        val searchEditText = dialog?.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        searchEditText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // Restyle the search field whenever its focus changes
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            searchEditText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            searchView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            searchEditText?.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
        }
    }

    private fun showCompanies(companies: List<Company>) {
        // A new adapter wraps a mutable copy of the list each time companies are shown. Any filter
        // from the previous adapter is therefore dropped.
        companyAdapter = CompanyAdapter(context, companies.toMutableList(), object : IndexedCompanyListener {
            override fun onCompanySelected(index: Int, company: Company?) {
                company?.let { selectCompany(it) }
                // Clearing the query and focus means the next time the dialog opens it does not
                // carry over the old search text.
                resetSearch()
                dialog?.dismiss()
            }
        })
        dialogBinding?.listView?.adapter = companyAdapter
        // If the window is missing, a generic error toast is shown, but the show check below still
        // runs.
        try {
            dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowAnimation
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } catch (e: NullPointerException) {
            showErrorMessage(context.getString(R.string.error_message))
        }
        // The dialog is shown only for an Activity context that is not finishing. With any other
        // context it never appears.
        if (dialog?.isShowing == false && context is Activity && context.isFinishing == false) {
            dialog?.show()
        }
    }

    private fun showAssignSuccessMessage() {
        ToastUtils.showToast(context.getString(R.string.duty_ass_success))
    }

    private fun showEndSuccessMessage() {
        ToastUtils.showToast(context.getString(R.string.duty_end_success))
    }

    private fun showErrorMessage(msg: String?) {
        msg?.let {
            ToastUtils.showToast(it)
        }
    }

    private fun selectCompany(company: Company) {
        // A company with a null id sends no request but is still remembered as selectedCompany.
        company.id?.let { dutyRepository.assignDuty(dutyId, it.toInt()) }
        selectedCompany = company
    }

    private fun resetSearch() {
        searchView?.setQuery("", false)
        searchView?.clearFocus()
    }

    fun fetchCompanies() {
        dutyRepository.fetchCompanies()
    }

    fun registerEventBus() {
        registerToBus(this)
    }

    fun setDutyId(dutyId: Long) {
        this.dutyId = dutyId
    }

    fun unregisterEventBus() {
        unregisterFromBus(this)
    }

    /**
     * Clearing the listener means results that arrive after release no longer reach the caller.
     */
    override fun release() {
        unregisterEventBus()
        AppComponent.getInstance().resetNetworkService()
        listener = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dialog?.dismiss()
        dialog = null
        companyAdapter = null
        searchView = null
        selectedCompany = null
        // Only the latest launched coroutine is cancelled here.
        job?.cancel()
        dialogBinding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDutyEvents(dutyEvent: DutyEvent) {
        when (dutyEvent.message) {
            "on_duty_assign_response_success" -> {
                job = CoroutineScope(mainCoroutineDispatcher).launch {
                    val dutyResponse = dutyEvent.`object` as? DutyResponse
                    // A missing response, or one whose success is null or false, counts as a
                    // failure and the vehicle is left unchanged.
                    if (dutyResponse == null || dutyResponse.success != true) {
                        ToastUtils.showErrorToast(context.getString(R.string.cant_assign_duty))
                        return@launch
                    }
                    // The await suspends on the main dispatcher until the cached vehicle is
                    // loaded. A null vehicle skips the update, but the listener is still called.
                    val vehicleById = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(dutyId).await()
                    vehicleById?.activeDuty = selectedCompany
                    listener?.onCompanySelected(selectedCompany)
                    showAssignSuccessMessage()
                }
            }
            "on_fetch_companies_success" -> {
                val companies = dutyEvent.`object` as? List<Company>
                // Companies are shown only when the dialog exists and is closed. If the dialog is
                // already open the event is ignored, and after onDestroy dialog is null, so the
                // comparison with false fails and nothing happens.
                if (dialog?.isShowing == false) {
                    if (companies.isNullOrEmpty()) {
                        showErrorMessage(context.getString(R.string.empty_companies_list_error))
                    } else {
                        showCompanies(companies)
                    }
                }
            }

            "on_fetch_companies_failure" -> showErrorMessage(dutyEvent.`object` as? String)
            "on_duty_end_response_success" -> {
                job = CoroutineScope(mainCoroutineDispatcher).launch {
                    val dutyResponse = dutyEvent.`object` as? DutyResponse
                    if (dutyResponse == null || dutyResponse.success != true) {
                        ToastUtils.showErrorToast(context.getString(R.string.cant_end_duty))
                        return@launch
                    }
                    // A newly constructed Company replaces the vehicle's active duty and is passed
                    // to the listener in place of a selected one.
                    val company = Company()
                    val vehicleById = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(dutyId).await()
                    vehicleById?.activeDuty = company
                    listener?.onCompanySelected(company)
                    showEndSuccessMessage()
                }
            }

            "on_duty_assign_response_failure", "on_duty_end_response_failure" ->
                showErrorMessage(dutyEvent.`object` as? String)
        }
    }

    /**
     * The result arrives later as an on_duty_end_response event, so the bus must be registered to
     * see it.
     */
    fun endDuty() {
        dutyRepository.endDuty(dutyId)
    }
}
