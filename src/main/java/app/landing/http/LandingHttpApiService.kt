/*
 * Wraps the app's ApiService for landing-screen calls in three styles: suspend calls handed to
 * RetrofitResponse.makeApiCall, a suspend notification-count call that maps the raw response
 * itself, and enqueued Retrofit callbacks. Third-party link results are relayed into a shared
 * flow, while contact info and referrer results go into SharedPrefs. The referrer methods share
 * two preference keys: fetchReferrerId runs only once a referrer URL is stored, and a successful
 * trackInstallReferrer sets both keys to empty strings, so later fetchReferrerId calls return
 * early.
 */
package app.landing.http

import android.text.TextUtils
import app.api.ApiService
import app.helpers.DimensionUtils
import app.landing.banner.ThirdPartyLink
import app.network.result.Outcome
import app.network.result.Result
import app.prefs.SharedPrefs
import com.ixlevio.R
import com.ixlevio.common.model.ReferrerDetailModel
import com.ixlevio.common.model.ReferrerDetails
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.landing.landingdashboard.model.ContactInfo
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.notificationCentre.model.NotificationCountResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notification.NotificationHelper

class LandingHttpApiService(
        val httpApiService: ApiService,
        val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Created with no replay or buffer, so outcomes emitted while nothing collects are dropped;
     * collect flow before calling fetchThirdPartyLinks.
     */
    private val channel = MutableSharedFlow<Outcome<ThirdPartyLink>>()
    /**
     * Read-only view, so only this class can emit.
     */
    val flow: Flow<Outcome<ThirdPartyLink>> = channel

    suspend fun fetchAmazonLinkAndCustomerCareNumber() = RetrofitResponse.makeApiCall {
        httpApiService.getAmazonBuyInfo()
    }

    suspend fun getEntityBranding() = RetrofitResponse.makeApiCall {
        httpApiService.getVersionInfoAsync()
    }

    /**
     * Returns null if building or mapping the request throws. Otherwise a 2xx with a body gives
     * Success, a 2xx without a body gives RandomFailure, a non-2xx gives ServerFailure with the
     * error body, and a null response gives RandomFailure with a string resource.
     */
    suspend fun getNotificationCount(): Result<NotificationCountResponse>? {
        val response = try {
            val deviceId = DimensionUtils.getDeviceId()
            val notificationCountTimestamp = NotificationHelper.notificationCountTimestamp
            httpApiService.getNotificationCount(deviceId, notificationCountTimestamp)
        } catch (e: Exception) {
            // This return exits the whole function with null and skips the mapping below.
            return null
        }

        return try {
            response?.run {
                if (isSuccessful) {
                    val body = body()
                    // A 2xx with an empty body, such as a 204, becomes RandomFailure with no
                    // message.
                    body?.run { Result.Success(body) } ?: Result.RandomFailure()
                } else {
                    Result.ServerFailure(errorBody())
                }
            } ?: Result.RandomFailure(R.string.error_something_went_wrong)
        } catch (e: Exception) {
            null
        }
    }

    fun fetchThirdPartyLinks() {
        httpApiService.getThirdPartyLinks().enqueue(object :
            retrofit2.Callback<ThirdPartyLink> {
            override fun onFailure(call: retrofit2.Call<ThirdPartyLink>, t: Throwable) {
                // Retrofit callbacks are not suspending, so emit runs in a new scope on the given
                // dispatcher; nothing here cancels that scope.
                CoroutineScope(defaultDispatcher).launch {
                    channel.emit(Outcome.ServerFailure(t.message))
                }
            }

            override fun onResponse(
                call: retrofit2.Call<ThirdPartyLink>,
                response: retrofit2.Response<ThirdPartyLink>
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    val body = response.body()
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors also end up
                    // as RandomFailure rather than ServerFailure.
                    if (body == null) {
                        channel.emit(Outcome.RandomFailure())
                    } else {
                        channel.emit(Outcome.Success(body))
                    }
                }
            }
        })
    }

    fun fetchContactInfo() {
        httpApiService.getContactInfo().enqueue(object : retrofit2.Callback<ContactInfo> {
            override fun onResponse(
                call: retrofit2.Call<ContactInfo>,
                response: retrofit2.Response<ContactInfo>
            ) {
                // On an error response the body is null, so null is passed for both stored values.
                val contactInfo: ContactInfo? = response.body()
                SharedPrefs.getInstance().putNonDeletingString(
                    "phone_number",
                    contactInfo?.phoneNumber
                )
                SharedPrefs.getInstance().putNonDeletingString("email_id", contactInfo?.emailId)
            }

            // A network failure leaves the stored contact info as it was.
            override fun onFailure(call: retrofit2.Call<ContactInfo>, t: Throwable) {
            }
        })
    }


    /**
     * The callback runs only after a successful response with a body; in every other case it is
     * never called.
     */
    fun fetchReferrerId(referrerIdCallback: (String?) -> Unit) {
        val referrerUrl = SharedPrefs.getInstance().getString("INSTALL_REFERRER_FETCHED", null)
        // isEmpty is true for both null and "", so no request is made until a referrer URL has
        // been stored.
        if (TextUtils.isEmpty(referrerUrl)) return
        val deviceId = DimensionUtils.getDeviceId()
        val referrerDetails = ReferrerDetails(referrerUrl, deviceId)
        httpApiService.postAppInstallationSource(referrerDetails)
            .enqueue(object : retrofit2.Callback<ReferrerDetailModel> {
                override fun onResponse(
                    call: retrofit2.Call<ReferrerDetailModel>,
                    response: retrofit2.Response<ReferrerDetailModel>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        // The id is saved before the callback runs, so the callback can already
                        // read it from preferences.
                        SharedPrefs.getInstance().putString("REFERRER_DETAILS_ID", response.body()?.id)
                        referrerIdCallback(response.body()?.id)
                    }
                }

                override fun onFailure(call: retrofit2.Call<ReferrerDetailModel>, t: Throwable) {
                }

            })
    }

    fun trackInstallReferrer(referrer: String?) {
        // A null or empty referrer sends nothing.
        if (TextUtils.isEmpty(referrer)) return

        httpApiService.deleteInstallationSource(referrer)
            .enqueue(object : retrofit2.Callback<SuccessMessageResponse> {
                override fun onResponse(
                    call: retrofit2.Call<SuccessMessageResponse>,
                    response: retrofit2.Response<SuccessMessageResponse>
                ) {

                    // On a non-2xx response or a failure the keys stay set, so the referrer can be
                    // posted and deleted again later.
                    if (response.isSuccessful) {
                        SharedPrefs.getInstance().putString("INSTALL_REFERRER_FETCHED", "")
                        SharedPrefs.getInstance().putString("REFERRER_DETAILS_ID", "")
                    }

                }

                override fun onFailure(call: retrofit2.Call<SuccessMessageResponse>, t: Throwable) {

                }
            })
    }

}
