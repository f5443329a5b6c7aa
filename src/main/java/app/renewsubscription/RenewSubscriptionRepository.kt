package app.renewsubscription

import app.api.ApiService
import app.billing.SubscriptionData
import app.common.tabs.ExpiryState
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import viewmodel.Resource

/**
 * expiredSubscriptions and currentSubscriptions are passed in and filled from here, so the caller
 * that owns them sees every page that was loaded.
 */
class RenewSubscriptionRepository(
        private val defaultDispatcher: CoroutineDispatcher,
        private val httpApiService: ApiService,
        private val expiredSubscriptions: MutableList<SubscriptionData>,
        private val currentSubscriptions: MutableList<SubscriptionData>
) {

    suspend fun getSubscriptionList(
            expiryState: ExpiryState, pageSize: Int, page: Int,
            filterBy: String?, restartAllCount: Boolean,
            count: Int?
    ): Flow<Resource<SubscriptionListDataModel>> = flow {
        var data: SubscriptionListDataModel? = null
        val response = RetrofitResponse.makeApiCall {
            // A null or non-numeric filterBy becomes 0, so for example "abc" and null both send
            // invoiceId 0.
            val invoiceId = filterBy?.toIntOrNull() ?: 0

            if (expiryState == ExpiryState.EXPIRED) {
                httpApiService.getSubscriptionList(
                        pageSize,
                        page,
                        invoiceId,
                        ExpiryState.EXPIRED.value.uppercase(),
                        true,
                        count,
                        true
                )
            } else {
                httpApiService.getExpiringSubscriptionList(pageSize, page, invoiceId, count)
            }
        }
        var errorMessage: String? = null
        when (response) {
            is Result.Success -> {
                if (response.value?.data != null) {
                    if (expiryState == ExpiryState.EXPIRED) {
                        // Pages are appended and never cleared here, so calling again with the
                        // same page adds duplicate entries to this list.
                        expiredSubscriptions.addAll(response.value.data)
                    } else {
                        currentSubscriptions.addAll(response.value.data)
                    }
                    // A full page means more may follow: load the next page before emitting
                    if (response.value.data.size >= pageSize && restartAllCount) {
                        // Runs only when this page came back full and restartAllCount is set; each
                        // recursive call passes true again, so paging continues until a short or
                        // empty page. Every page is appended to the shared list before the next
                        // request is made.
                        getSubscriptionList(expiryState, pageSize, page + 1, filterBy, true, count)
                                .collect {
                                    // The value gathered here is built from this page's response,
                                    // not from the deeper pages, which only fill
                                    // expiredSubscriptions or currentSubscriptions.
                                    data = filterSubscriptionList(response.value, expiryState)
                                }
                    } else {
                        data = filterSubscriptionList(response.value, expiryState)
                    }
                }
            }
            is Result.ServerFailure -> {
                errorMessage = response.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
            }
            is Result.NetworkFailure -> {
                // If errorMsgResId is null, errorMessage stays null, and the failure is emitted as
                // an empty success.
                errorMessage = response.errorMsgResId?.let { getAppString(it) }
            }
            else -> {
            }
        }
        val r = Resource<SubscriptionListDataModel>()
        // When there is no error and no data, as with null data or an unmatched result type, the
        // emitted Resource carries neither a value nor an error.
        if (errorMessage == null) {
            r.value = data
        } else r.error = Throwable(errorMessage)
        emit(r)
    }

    private fun filterSubscriptionList(data: SubscriptionListDataModel, expiryState: ExpiryState):
            SubscriptionListDataModel? {

        return data
    }

    private suspend inline fun fetchAccountBillingStatus(
            organizationId: Int?
    ): Result<BillingStatusModel?> {
        return RetrofitResponse.makeApiCall {
            this@RenewSubscriptionRepository.httpApiService.fetchAccountBillingStatus(
                    organizationId
            )
        }
    }
}
