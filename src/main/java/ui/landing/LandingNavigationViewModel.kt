/*
 * Backs the landing screen with network data. Third-party links arrive through the HTTP service's
 * flow and are re-posted as one-shot LiveData. The Amazon link and customer care number are
 * fetched and written to preferences, and the notification count is polled on a fixed interval.
 * initialize must run before thirdPartyLink can emit, because it starts the collector of the
 * service flow. Failures from the suspend fetches are shown as toasts rather than kept as state.
 */
package ui.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.newNavigation.landing.models.AmazonLinkAndCustomerCareNumberResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.notificationCentre.model.NotificationCountResponse
import app.di2.AppComponent
import app.helpers.ToastUtils
import javax.inject.Inject
import app.landing.http.LandingHttpApiService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.landing.banner.ThirdPartyLink
import app.network.result.Outcome
import app.network.result.Result
import viewmodel.SingleLiveEvent
import consent.ConsentAgreementRepository
import app.landing2.FeatureManager
import storage.prefs.PreferenceStore

class LandingNavigationViewModel : ViewModel() {
    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>
    @Inject
    lateinit var landingHttpApiService: LandingHttpApiService

    @Inject
    lateinit var consentAgreementRepository: ConsentAgreementRepository

    init {
        // Fills the three lateinit fields during construction, before any public method can be
        // called.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private val thirdPartyLinkLiveData = SingleLiveEvent<ThirdPartyLink>()
    val thirdPartyLink: LiveData<ThirdPartyLink> get() = thirdPartyLinkLiveData

    /**
     * Only triggers the contact-info request; any result is handled inside the service, not here.
     */
    fun refreshLandingData() {
        landingHttpApiService.fetchContactInfo()
    }

    /**
     * Starts the collector before requesting the links so their outcomes can reach thirdPartyLink;
     * each call launches another collector.
     */
    fun initialize() {
        setupThirdPartyLinkObserver()
        landingHttpApiService.fetchThirdPartyLinks()
    }

    private fun setupThirdPartyLinkObserver() {
        viewModelScope.launch {
            landingHttpApiService.flow.collect(ThirdPartyLinkCollector(this@LandingNavigationViewModel))
        }
    }

    fun fetchAndSaveAmazonLinkAndCustomerCareNumber() {
        viewModelScope.launch {
            val result = landingHttpApiService.fetchAmazonLinkAndCustomerCareNumber()

            when (result) {
                is Result.Success -> {
                    // A Success with a null value or null data skips saving without any message.
                    val linksData =
                        (result.value as AmazonLinkAndCustomerCareNumberResponseModel?)?.amazonLinkAndCustomerCareNumberData

                    linksData?.let {
                        saveLinks(
                            amazonLink = it.amazonLink,
                            customerCareNumber = it.customerCareNumber
                        )
                    }
                }

                is Result.RandomFailure -> {
                    result.message?.let { ToastUtils.showToast(it) }
                }

                is Result.ServerFailure -> {
                    // Prefers the server's own message and otherwise parses one out of the raw
                    // error body.
                    val errorMessage = result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }

    /**
     * Writes both values under fixed keys, passing nulls through as given; the lazy store is
     * obtained through get() at this point.
     */
    private fun saveLinks(amazonLink: String?, customerCareNumber: String?) {
        sharedPref.get().apply {
            putString("AMAZON_LINK_FOR_IXLEVIO_PRODUCTS", amazonLink)
            putString("CUSTOMER_CARE_NUMBER", customerCareNumber)
        }
    }

    /**
     * 20000 ms, so the count is requested again roughly every 20 seconds.
     */
    private val refreshIntervalMs = 20000L

    private val notificationCountLiveData = SingleLiveEvent<Int>()
    val notificationCount: LiveData<Int> get() = notificationCountLiveData

    /**
     * Returns the polling Job; the loop runs until that Job or viewModelScope is cancelled, and
     * each call starts an independent loop.
     */
    fun getNotificationCount() = viewModelScope.launch {
        while (isActive) {
            // Every outcome, failures included, is followed by the same delay, so a failing
            // request is retried and toasted once per interval.
            when (val result = landingHttpApiService.getNotificationCount()) {
                is Result.Success -> {
                    val count =
                        (result.value as NotificationCountResponse?)?.count
                    // Posts null when the response or its count is missing.
                    notificationCountLiveData.postValue(count)
                }

                is Result.RandomFailure -> {
                    result.message?.let { ToastUtils.showToast(it) }
                }

                is Result.ServerFailure -> {
                    val errorMessage = result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    ToastUtils.showToast(errorMessage)
                }

                null -> {}
            }
            delay(refreshIntervalMs)
        }
    }

    // Collects third-party link outcomes and posts the successful ones
    private class ThirdPartyLinkCollector(private val viewModel: LandingNavigationViewModel) :
        FlowCollector<Outcome<ThirdPartyLink>> {
        /**
         * Non-Success outcomes are dropped with no message; successes go to the outer class's
         * private LiveData through the held reference.
         */
        override suspend fun emit(value: Outcome<ThirdPartyLink>) {
            if (value is Outcome.Success) {
                val thirdPartyLinkResponse = value.value
                viewModel.thirdPartyLinkLiveData.postValue(thirdPartyLinkResponse)
            }
        }
    }

    /**
     * Does nothing unless the agreements_consent feature flag is enabled.
     */
    fun checkConsentAgreement() {
        if (FeatureManager.getInstance().isFeatureEnabled("agreements_consent")) {
            consentAgreementRepository.loadConsent()
        }
    }
}
