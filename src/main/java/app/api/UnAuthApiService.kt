/*
 * Declares Retrofit endpoints for login, cluster lookup, phone-number validation, the
 * forgot-password OTP, version info and locales. Retrofit builds the implementation; every method
 * but one returns a Call the caller must execute or enqueue.
 */
package app.api

import com.ixlevio.landing.updater.model.VersionInfoResponse
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.user.data.model.ValidateNumberResponse
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginResponseData
import com.ixlevio.user.login.model.TrueCallerLoginModel
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.UnAuthResetPasswordResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend calls made before there is a session: NetworkModule builds it on a client without
 * the auth header.
 */
interface UnAuthApiService {
    @POST("login")
    fun login(@Body credentials: Credentials): Call<LoginResponseData>

    /**
     * A null token is not an error here: Retrofit leaves a null query parameter out of the URL.
     */
    @GET("check-cluster")
    fun checkCluster(@Query("token") token: String?): Call<LoginResponseData>

    @POST("login-with-true-caller")
    fun loginWithTrueCaller(@Body trueCallerLoginModel: TrueCallerLoginModel): Call<LoginResponseData>

    @GET("validate-number")
    fun validateNumber(@Query("country_code") countryCode: String, @Query("phone_number") phoneNumber: String): Call<ValidateNumberResponse>

    @POST("generate-forgot-password-otp")
    fun generateForgotPasswordOtp(@Body forgotPasswordRequest: ForgotPasswordRequest): Call<UnAuthResetPasswordResponse>

    @GET("version-info")
    fun getVersionInfo(@Query("v") v: Int): Call<VersionInfoResponse>

    /**
     * Same request as getVersionInfo, but as a suspend call: it runs in a coroutine and hands back
     * the Response, whose status the caller checks.
     */
    @GET("version-info")
    suspend fun getVersionInfoAsync(@Query("v") v: Int): Response<VersionInfoResponse>

    @GET("locales")
    fun getLocales(): Call<List<LanguageResponseModel>>
}
