package com.ixlevio.reportIssue.viewmodels

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.reportIssue.models.Attachment
import com.ixlevio.reportIssue.models.SelectIssuesModel
import viewmodel.DataWrapper
import com.app.core.analytics.AnalyticsKeys
import com.app.core.analytics.EventProperties
import com.app.core.utils.MultipartUtils
import app.helpers.ToastUtils
import com.app.core.prefs.PreferenceStore
import com.app.core.di.graph.EventBus
import app.helpers.ViewUtils
import com.app.issues.adapters.SelectIssueAdapter
import com.app.issues.analytics.ReportIssueAnalytics
import com.app.issues.dialogs.IssueSubmittedDialog
import com.app.issues.repository.IssuesRepository
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportIssueActivityViewModel(val vehicle: Vehicle?) : ViewModel() {

    private val formActiveListenerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val showLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val closeActivityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var vehicleName = vehicle?.vehicleNumber
    var selectedIssue: SelectIssuesModel? = null
    var remarks = ""
    var phoneNo = ""
    lateinit var issuesRepository: IssuesRepository
    var vehicleId = vehicle?.uniqueId?.toLong()
    lateinit var sharedPref: g.a<PreferenceStore>

    private val ATTACHMENT = "attachments[]"
    private val CAT_ID = "category_id"
    private val TRUCK_ID = "truck_id"
    private val PHONE_NO = "phone_number"
    private val TITLE = "title"
    private val DESC = "description"
    private val COUNTRY_CODE = "country_code"

    private val issueListAdapter: SelectIssueAdapter = SelectIssueAdapter(emptyList(), object : SelectIssueAdapter.OnIssueSelectedListener {
        override fun onIssueSelected(selectIssue: SelectIssuesModel) {
            selectedIssue = selectIssue
            formActiveListenerLiveData.postValue(true)
        }
    })

    /**
     * Injection must precede getRegisteredPhoneNo, which reads sharedPref.
     */
    init {
        // Injects issuesRepository and sharedPref
        EventBus.getInstance().getComponent().injectReportIssueActivityViewModel(this)
        // Defaults to the stored number; falls back to an empty string when none is saved.
        phoneNo =getRegisteredPhoneNo()!!
    }

    /**
     * Shows the confirmation dialog; closing it signals the activity to finish through
     * closeActivityLiveData.
     */
    private fun onSuccessfulPayment(supportFragmentManager: FragmentManager) {
        val issueSubmittedDialog = IssueSubmittedDialog(object : IssueSubmittedDialog.Listener {
            override fun onClose() {
                closeActivityLiveData.postValue(true)
            }
        })
        // The empty tag means this dialog cannot be looked up by tag later.
        issueSubmittedDialog.show(supportFragmentManager, "")
    }

    fun getIssueListAdapter(): SelectIssueAdapter {
        return issueListAdapter
    }

    fun fetchSelectIssueList(): LiveData<DataWrapper<List<SelectIssuesModel>>> {
        showLoaderLiveData.postValue(true)
        return issuesRepository.fetchSelectIssueList(vehicleId)
    }

    fun getRegisteredPhoneNo(): String {
        return sharedPref.get().getString("user_number", "")!!
    }

    fun onClickSubmitIssue(countryCode: String?="", phoneNo: String? = "",attachmentList: List<Attachment>?): LiveData<DataWrapper<Boolean>> {
        showLoaderLiveData.postValue(true)
        val listRequestBodies = ArrayList<MultipartBody.Part>()
        // Attachments whose uri cannot be turned into a file part are skipped without error; a
        // null list sends no files.
        attachmentList?.forEach {
            val requestBody =
                MultipartUtils.prepareFilePart(ATTACHMENT, Uri.parse(it.uri))
                    ?: return@forEach
            listRequestBodies.add(requestBody)
        }
        val requestBodies = HashMap<String, RequestBody?>()
        // Null entries stay in the map with a null body when no issue is selected.
        requestBodies[CAT_ID] = selectedIssue?.id?.toString()?.let { ViewUtils.createRequestBody(it) }
        requestBodies[TITLE] = selectedIssue?.name?.let { ViewUtils.createRequestBody(it) }
        requestBodies[DESC] = ViewUtils.createRequestBody(remarks)
        requestBodies[PHONE_NO] = phoneNo?.let {
            ViewUtils.createRequestBody(it)
        }
        requestBodies[COUNTRY_CODE] = countryCode?.let {
            ViewUtils.createRequestBody(it)
        }
        // A null vehicleId is sent as the text "null".
        requestBodies[TRUCK_ID] = ViewUtils.createRequestBody(vehicleId.toString())
        ReportIssueAnalytics.logEvent(AnalyticsKeys.submitIssueEvent(), EventProperties().putNumber(
            AnalyticsKeys.categoryIdKey()
            , selectedIssue?.id).putNumber(AnalyticsKeys.attachmentCountKey(),
            attachmentList?.size ?: 0)
            .putBoolean(AnalyticsKeys.remarksAddedKey(), remarks.isNotBlank()).putBoolean(AnalyticsKeys.registeredNumberUsedKey(),
                phoneNo == getRegisteredPhoneNo()))
        return issuesRepository.submitIssue(requestBodies, listRequestBodies)
    }

    fun onReceiveSubmitIssueResponse(data: DataWrapper<Boolean>, fragmentManager: FragmentManager) {
        // Only an explicit true counts as success; null data falls through to the error toast.
        if (data.getData() == true) {
            onSuccessfulPayment(fragmentManager)
        } else
            ToastUtils.showToast(data.getError()?.message)
        // Runs after both branches so the loader always clears.
        showLoaderLiveData.postValue(false)
    }
     fun setSelectIssueList(dataWrapper: DataWrapper<List<SelectIssuesModel>>) {
        showLoaderLiveData.postValue(false)
        // On error the adapter keeps its current issues.
        dataWrapper.getError()?.let {
            ToastUtils.showGenericErrorToast()
            return
        }
        issueListAdapter.setIssues(dataWrapper.getData() ?: emptyList())
    }

    fun getFormActiveListenerLiveData() = formActiveListenerLiveData

    fun getShowLoaderLiveData() = showLoaderLiveData

    fun getCloseActivityLiveData() = closeActivityLiveData
}
