/*
 * Wraps the repository's email call. sendReportEmail hands the request to the repository, and
 * getEmailResponse returns the repository's emailLiveData, so the result is observed on the
 * repository's LiveData, not produced here.
 */
package reports.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.network.result.Outcome
import com.ixlevio.newReports.model.ReportEmailRequestModel
import com.ixlevio.newReports.model.ReportEmailResponseModel
import reports.ReportRepository

class ReportEmailViewModel : ViewModel() {
    init {
        AppComponent.instance.component.inject(this)
    }

    @Inject
    lateinit var reportRepository: ReportRepository
    fun getEmailResponse(): LiveData<Outcome<ReportEmailResponseModel>> {
        return reportRepository.emailLiveData
    }

    fun sendReportEmail(requestBody: ReportEmailRequestModel){
        reportRepository.sendReportEmail(requestBody)
    }
}
