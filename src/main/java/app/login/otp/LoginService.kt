/*
 * Wraps the authenticated and unauthenticated API services for the phone-number and login flows,
 * and reports results as BusEvents rather than return values. Each asynchronous method enqueues
 * its call with a callback. That callback posts a success event with the response body or a
 * failure event with an error message, so a screen must be registered on the default EventBus to
 * see results. Failure messages in the anonymous callbacks fall back to a generic string resource
 * through postFailure. checkClusterLogin is the one synchronous path: it blocks on the request,
 * stores the cluster URL in ListenerHolder and reports through a lambda.
 */
package app.login.otp

import app.api.ApiService
import app.api.UnAuthApiService
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.LocaleUtils
import app.helpers.UserUtil
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.network.http.RetrofitCallback
import com.ixlevio.user.data.model.ValidateNumberResponse
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginResponseData
import com.ixlevio.user.login.model.TrueCallerLoginModel
import com.truecaller.android.sdk.TrueProfile
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.ListenerHolder

class LoginService(
    private val httpApiService: ApiService,
    private val unAuthHttpApiService: UnAuthApiService
) {
    @Inject
    lateinit var userUtil: UserUtil

    init {
        // Injection runs during construction, so userUtil is set before any method of the instance
        // can be called.
        AppComponent.getInstance().component().inject(this)
    }

    /**
     * addViaOtp, country code and number are passed to the server unchanged, and the result
     * arrives as number_added_success or number_added_failure.
     */
    fun addNumber(addViaOtp: Boolean, countryCode: String, number: String) {
        httpApiService.createPhoneNumber(addViaOtp, countryCode, number).enqueue(AddNumberCallback())
    }

    fun sendOtp(phoneNoId: Long?) {
        httpApiService.sendOtp(phoneNoId).enqueue(SendOtpCallback())
    }

    /**
     * Issues the same request as sendOtp and differs only in its callback, so the events use
     * otp_request_re_sent_* keys instead of otp_request_sent_*.
     */
    fun resendOtp(phoneNoId: Long?) {
        httpApiService.sendOtp(phoneNoId).enqueue(ResendOtpCallback())
    }

    /**
     * The device id and current locale are sent along with the OTP, and SignInOtpCallback posts
     * the outcome as otp_validation_success or otp_validation_failure.
     */
    fun verifyOtp(phoneNoId: Long?, otp: String) {
        httpApiService.verifyOtp(
            phoneNoId,
            otp,
            DimensionUtils.getDeviceId(),
            LocaleUtils.getLocale(LocoApplication.instance())
        ).enqueue(SignInOtpCallback())
    }

    /**
     * Posts on_login_success with the body, or on_login_failure with the error message or the
     * generic fallback string.
     */
    fun login(credentials: Credentials) {
        unAuthHttpApiService.login(credentials).enqueue(object : RetrofitCallback<LoginResponseData>() {

            override fun handleSuccess(
                call: Call<LoginResponseData>?,
                response: Response<LoginResponseData>?
            ) {
                EventBus.getDefault()
                    .post(
                        BusEvent(
                            "on_login_success",
                            response?.body()
                        )
                    )
            }

            override fun handleFailure(call: Call<LoginResponseData>?, t: Throwable?) {
                postFailure("on_login_failure", t?.message)
            }
        })
    }

    // Synchronous request; the callback is not invoked when no session token is stored.
    fun checkClusterLogin(clusterSuccessCallback: (Boolean) -> Unit) {
        val token = UserUtil.getAuthToken()
        if (token.isNullOrEmpty().not()) {
            try {
                // execute() blocks the calling thread until the response arrives, and Android
                // rejects network calls made on the main thread.
                val response = unAuthHttpApiService.checkCluster(token).execute()
                // Success needs an HTTP 2xx status and dataBody.success equal to true. A missing
                // body or dataBody compares as not true and leads to false.
                if (response.isSuccessful && response.body()?.dataBody?.success == true) {
                    // The URL is stored and saved before the callback runs, so a caller told true
                    // can read it from ListenerHolder.
                    ListenerHolder.instance().clusterUrl = response.body()?.clusterUrl
                    ListenerHolder.instance().save()
                    clusterSuccessCallback.invoke(true)
                    // Returning here keeps the callback from also being invoked with false.
                    return
                }
                clusterSuccessCallback.invoke(false)
            } catch (exception: Exception) {
                // Any exception, including a network error, is reported as false instead of
                // propagating.
                clusterSuccessCallback.invoke(false)
            }
        }
    }

    fun loginWithTrueCaller(phoneNumber: String, trueProfile: TrueProfile) {
        // The whole TrueCaller profile is sent with its country code and the given phone number,
        // and results post as TRUECALLER_LOGIN_SUCCESS or TRUECALLER_LOGIN_FAILURE.
        unAuthHttpApiService.loginWithTrueCaller(
            TrueCallerLoginModel(
                phoneNumber,
                trueProfile.countryCode, trueProfile
            )
        )
            .enqueue(object : RetrofitCallback<LoginResponseData>() {
                override fun handleSuccess(
                    call: Call<LoginResponseData>?,
                    response: Response<LoginResponseData>?
                ) {
                    EventBus.getDefault().post(
                        BusEvent(
                            "TRUECALLER_LOGIN_SUCCESS",
                            response?.body()
                        )
                    )
                }

                override fun handleFailure(call: Call<LoginResponseData>?, t: Throwable?) {
                    postFailure("TRUECALLER_LOGIN_FAILURE", t?.message)
                }
            })
    }

    fun validateNumber(countryCode: String, phoneNumber: String) {
        // Asks the unauthenticated service about the number, and the outcome posts as
        // number_received_success or number_received_failure.
        unAuthHttpApiService.validateNumber(countryCode, phoneNumber)
            .enqueue(object : RetrofitCallback<ValidateNumberResponse>() {
                override fun handleSuccess(
                    call: Call<ValidateNumberResponse>?,
                    response: Response<ValidateNumberResponse>?
                ) {
                    EventBus.getDefault().post(
                        BusEvent(
                            "number_received_success",
                            response?.body()
                        )
                    )
                }

                override fun handleFailure(call: Call<ValidateNumberResponse>?, t: Throwable?) {
                    postFailure("number_received_failure", t?.message)
                }
            })
    }

    /**
     * Example: a failure whose message is null posts the error_something_went_wrong string under
     * busEventType, so failure payloads from these callbacks are never null.
     */
    private fun postFailure(busEventType: String, message: String?) {
        EventBus.getDefault()
            .post(
                BusEvent(
                    busEventType, message
                        ?: getAppString(R.string.error_something_went_wrong)
                )
            )
    }
}
