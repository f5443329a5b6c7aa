/*
 * Sends password reset, change, OTP verification, logout and forgot-password requests over
 * Retrofit and hands each result back as LiveData. Each public method builds a request model,
 * enqueues the call with a nested callback, and returns a fresh MutableLiveData. That callback
 * later fills the LiveData with a single Resource object, setting data on success or error on
 * failure. The forgot-password path picks the authenticated or unauthenticated service from the
 * login state read through the injected userUtil, so injection in init must finish before that
 * method runs. The unauthenticated callback also publishes the returned clusterUrl to
 * ListenerHolder listeners.
 */
package app.user.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.api.UnAuthApiService
import app.di2.AppComponent
import app.helpers.UserUtil
import com.ixlevio.network.http.RetrofitCallback
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.model.UnAuthResetPasswordResponse
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response
import viewmodel.ListenerHolder
import viewmodel.Resource

/**
 * Both services come from the caller; unAuthHttpApiService is used only by forgotPassword when no
 * user is logged in.
 */
class ResetPasswordRepository(private val httpApiService: ApiService,
                              private var unAuthHttpApiService:UnAuthApiService) {

    @Inject
    lateinit var userUtil: UserUtil

    init {
        // Fills userUtil at construction; forgotPassword reads it, and reading the lateinit
        // property before this injection throws UninitializedPropertyAccessException.
        AppComponent.getInstance().getComponent().inject(this)
    }


    /**
     * Reset password code
     */
    fun resetPassword(userId:Int,password:String):LiveData<Resource<ResetPasswordResponse>>{

        // A new Resource is created per call and handed to the callback, which mutates and posts
        // this same instance, so each request gets its own holder.
        val callResponse = Resource<ResetPasswordResponse>()
        val liveData = MutableLiveData<Resource<ResetPasswordResponse>>()
        val resetpwd = ResetPasswordRequest(userId,password)
        val call = httpApiService.changePasswordAfterReset(resetpwd)
        // The call runs asynchronously, so the LiveData returned below has no value until the
        // callback posts one.
        call.enqueue(ResetPasswordCallback(callResponse,liveData))
        return liveData
    }

    /**
     * Change password code
     */
    fun changePassword(loginId : String,password : String,currentPassword : String):LiveData<Resource<ChangePasswordResponse>>{

        val callResponse = Resource<ChangePasswordResponse>()
        val liveData = MutableLiveData<Resource<ChangePasswordResponse>>()
        val reqObject = ChangePasswordRequest(loginId,password,currentPassword)
        val call = httpApiService.changePassword(reqObject)
        call.enqueue(ChangePasswordCallback(callResponse,liveData))
        return liveData
    }

    /**
     * Verify OTP
     */
    fun verifyAccount(userId:Int,otp:String):LiveData<Resource<ResetPasswordResponse>>{

        val callResponse = Resource<ResetPasswordResponse>()
        val liveData = MutableLiveData<Resource<ResetPasswordResponse>>()
        val reqObject = VerifyAccountRequest(userId,otp)
        val call = httpApiService.verifyForgotPasswordOtp(reqObject)
        call.enqueue(VerifyAccountCallback(callResponse,liveData))
        return liveData
    }

    /**
     * Logout account
     */
    fun logoutAccount(userId:Int):LiveData<Resource<ResetPasswordResponse>>{

        val callResponse = Resource<ResetPasswordResponse>()
        val liveData = MutableLiveData<Resource<ResetPasswordResponse>>()
        val reqObject = LogoutAccountRequest(userId)
        val call = httpApiService.logoutAccount(reqObject)
        call.enqueue(LogoutAccountCallback(callResponse,liveData))
        return liveData
    }

    /**
     * Forgot Password
     */
    fun forgotPassword(loginId: String?,serverId:String?,type:String?):LiveData<Resource<ResetPasswordResponse>>{

        val callResponse = Resource<ResetPasswordResponse>()
        val liveData = MutableLiveData<Resource<ResetPasswordResponse>>()
        val reqObject = ForgotPasswordRequest(loginId,serverId,type)
        // Logged-in users go through httpApiService with a retrying callback; otherwise the
        // unauthenticated service is used, whose response wraps the payload in dataBody next to a
        // clusterUrl.
        if(userUtil.isLoggedIn()){
            val call = httpApiService.generateForgotPasswordOtp(reqObject)
            call.enqueue(ForgotPasswordCallback(callResponse,liveData))
        }else{
            val call = unAuthHttpApiService.generateForgotPasswordOtp(reqObject)
            // Although this call returns UnAuthResetPasswordResponse, the callback unwraps
            // dataBody, so the caller sees the same ResetPasswordResponse type as in the logged-in
            // branch.
            call.enqueue( UnAuthResetPasswordCallback(callResponse,liveData))
        }
        return liveData
    }


    /**
     * Writes the outcome into the shared Resource and posts it; the other nested callbacks below
     * follow the same pattern for their response types.
     */
    class ChangePasswordCallback(val response : Resource<ChangePasswordResponse>,
                                val liveData: MutableLiveData<Resource<ChangePasswordResponse>>)
        : RetryingCallback<ChangePasswordResponse>() {

        override fun handleFailure(call: Call<ChangePasswordResponse>?, t: Throwable?) {
            // A failure leaves data unset and posts the Resource with only error filled in.
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<ChangePasswordResponse>?, response: Response<ChangePasswordResponse>?) {
            response?.let {
                // A response whose body is null posts nothing, so observers receive no value at
                // all in that case.
                response.body()?.let {
                    this.response.data = it
                    // Assigning value calls LiveData's setValue, which must run on the main
                    // thread.
                    liveData.value = this.response
                }
            }
        }
    }

    class LogoutAccountCallback(val response : Resource<ResetPasswordResponse>,
                                val liveData: MutableLiveData<Resource<ResetPasswordResponse>>)
        : RetryingCallback<ResetPasswordResponse>() {

        override fun handleFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
            response?.let {
                response.body()?.let {
                    this.response.data = it
                    liveData.value = this.response
                }
            }
        }
    }


    class ResetPasswordCallback(val response : Resource<ResetPasswordResponse>,
                           val liveData: MutableLiveData<Resource<ResetPasswordResponse>>)
                        : RetryingCallback<ResetPasswordResponse>() {

        override fun handleFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
            response?.let {
                response.body()?.let {
                    this.response.data = it
                    liveData.value = this.response
                }
            }
        }
    }

    class ForgotPasswordCallback(val response : Resource<ResetPasswordResponse>,
                                val liveData: MutableLiveData<Resource<ResetPasswordResponse>>)
        : RetryingCallback<ResetPasswordResponse>() {

        override fun handleFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
            response?.let {
                response.body()?.let {
                    this.response.data = it
                    liveData.value = this.response
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, this one extends RetrofitCallback rather than RetryingCallback,
     * and its response type differs from the Resource type it fills.
     */
    class UnAuthResetPasswordCallback(val response : Resource<ResetPasswordResponse>,
                                 val liveData: MutableLiveData<Resource<ResetPasswordResponse>>)
        : RetrofitCallback<UnAuthResetPasswordResponse>() {

        override fun handleFailure(call: Call<UnAuthResetPasswordResponse>?, t: Throwable?) {
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<UnAuthResetPasswordResponse>?, response: Response<UnAuthResetPasswordResponse>?) {

            // The cluster URL is stored and listeners are notified before the body checks, so a
            // null response or body stores a null clusterUrl and still notifies.
            ListenerHolder.getInstance().clusterUrl = response?.body()?.clusterUrl
            ListenerHolder.getInstance().notifyListeners()
            response?.let {
                response.body()?.let {
                    // Only the nested dataBody is delivered; a body without dataBody posts
                    // nothing.
                    response.body()?.dataBody?.let {
                        this.response.data = it
                        liveData.value = this.response
                    }
                }
            }
        }
    }

    /**
     * Handles the OTP verification result the same way as the other retrying callbacks.
     */
    class VerifyAccountCallback(val response : Resource<ResetPasswordResponse>,
                                val liveData: MutableLiveData<Resource<ResetPasswordResponse>>)
        : RetryingCallback<ResetPasswordResponse>() {

        override fun handleFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
            response.error = t
            liveData.value = response
        }

        override fun handleSuccess(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
            response?.let {
                response.body()?.let {
                    this.response.data = it
                    liveData.value = this.response
                }
            }
        }
    }
}
