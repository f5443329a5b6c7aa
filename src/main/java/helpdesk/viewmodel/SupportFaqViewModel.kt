/*
 * Fetches FAQ articles for one category through the injected SupportRepository and publishes the
 * whole response on faq. Failures leave faq unchanged and only show a toast.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.helpdesk.models.SupportFAQResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.network.result.Result
import app.helpdesk.repository.SupportRepository
import javax.inject.Inject

class SupportFaqViewModel : ViewModel() {
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    private val faqData = MutableLiveData<SupportFAQResponseModel>()
    val faq: LiveData<SupportFAQResponseModel> = faqData

    fun fetchQueryArticles(category: String) {
        viewModelScope.launch {
            when (val result = helpdeskSupportRepository.getFaqArticles(category)) {
                is Result.Success -> {
                    // The whole response is stored without checking a success flag or unwrapping
                    // its data.
                    faqData.value = result.value
                }
                is Result.RandomFailure -> result.message?.let {
                    ToastUtils.showToast(it)
                }
                is Result.ServerFailure -> ToastUtils.showToast(
                    result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                )
            }
        }
    }
}
