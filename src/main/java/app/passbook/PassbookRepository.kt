/*
 * Wraps three ApiService calls, each enqueued asynchronously with its own RetryingCallback
 * subclass. Results are not returned; they are reported by posting a PassbookDownloadEvent to the
 * default EventBus. Subscribers such as PassbookDownloadDialog tell results apart by the event's
 * message string and read its object, which may be a token, errors, a URL, a response body or a
 * failure message. A success with a null body posts nothing.
 */
package app.passbook

import app.api.ApiService
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse
import com.ixlevio.wallet.model.PassbookReportResponse
import events.PassbookDownloadEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class PassbookRepository(private val httpApiService: ApiService) {

    fun requestPassbookUrl(token: String) {
        httpApiService.getPassbookDownloadUrl(token).enqueue(PassbookUrlCallback())
    }

    fun requestPassbookReport(filters: HashMap<String, String>, vehicleTags: List<String>?) {
        httpApiService.downloadPassbookReport(filters, vehicleTags).enqueue(PassbookReportCallback())
    }

    fun sendPassbookEmail(token: String, email: String?) {
        // A null email returns before any request, so no email event is posted and a waiting
        // subscriber gets no reply.
        if (email == null)
            return
        httpApiService.sendWalletTransactionEmail(token, email).enqueue(PassbookEmailCallback())
    }

    class PassbookReportCallback : RetryingCallback<PassbookReportResponse>() {
        override fun handleSuccess(call: Call<PassbookReportResponse>?, response: Response<PassbookReportResponse>?) {
            // scheduled must be exactly true; false or null both post the partial-failure event
            // carrying resp.errors.
            response?.body()?.let { resp ->
                if (resp.scheduled == true) EventBus.getDefault().post(PassbookDownloadEvent("response_success_create_passbook_report", resp.token)) else EventBus.getDefault().post(PassbookDownloadEvent("response_partial_failure_create_passbook_report", resp.errors))
            }
        }

        override fun handleFailure(call: Call<PassbookReportResponse>?, t: Throwable?) {
            // When t or its message is null, the event carries null.
            EventBus.getDefault().post(PassbookDownloadEvent("response_failure_create_passbook_report", t?.message))
        }
    }

    class PassbookEmailCallback : RetryingCallback<BasicSuccessResponse>() {
        override fun handleSuccess(call: Call<BasicSuccessResponse>?, response: Response<BasicSuccessResponse>?) {
            // The whole response body is posted as the event object, not a string.
            response?.body()?.let { resp ->
                EventBus.getDefault().post(PassbookDownloadEvent("response_success_send_passbook_email", resp))
            }
        }

        override fun handleFailure(call: Call<BasicSuccessResponse>?, t: Throwable?) {
            EventBus.getDefault().post(PassbookDownloadEvent("response_failure_send_passbook_email", t?.message))
        }
    }

    class PassbookUrlCallback : RetryingCallback<PassbookDownloadUrlResponse>() {
        override fun handleSuccess(call: Call<PassbookDownloadUrlResponse>?, response: Response<PassbookDownloadUrlResponse>?) {
            // Only performed == true posts; false or null produce no event, so subscribers hear
            // neither success nor failure.
            response?.body()?.let { resp ->
                if (resp.performed == true)
                    EventBus.getDefault().post(PassbookDownloadEvent("response_success_get_passbook_url", resp.url))
            }
        }

        override fun handleFailure(call: Call<PassbookDownloadUrlResponse>?, t: Throwable?) {
            EventBus.getDefault().post(PassbookDownloadEvent("response_failure_get_passbook_url", t?.message))
        }
    }
}
