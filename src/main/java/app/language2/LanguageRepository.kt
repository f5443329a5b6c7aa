/*
 * Loads the server's locale list into a LiveData and sends the app's current language back to the
 * server. fetchLanguages picks the logged-in or anonymous API, enqueues the call and returns at
 * once. LanguageListCallback later fills one Resource and posts it. Codes arrive with dashes and
 * are stored with underscores, while updateUserLanguage turns the app language back into dashes
 * before sending it.
 */
package app.language2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import api.UnAuthApiService
import app.di2.AppComponent
import app.helpers.LocaleUtils
import app.helpers.UserUtil
import app.ui.tint.dashToUnderscore
import app.ui.tint.underscoreToDash
import viewmodel.Resource
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.language.model.UserLanguageModel
import com.ixlevio.network.http.RetryingCallback
import javax.inject.Inject
import okhttp3.ResponseBody

class LanguageRepository(
    private val httpApiService: ApiService,
    private val unAuthHttpApiService: UnAuthApiService
) {

    init {
        // Fills userUtil by injection. fetchLanguages reads it, and an unfilled lateinit would
        // throw there.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var userUtil: UserUtil

    /*
     * Fetches the list of languages from the server
     * */

    fun fetchLanguages(): LiveData<Resource<List<LanguageResponseModel>>> {
        val liveData: MutableLiveData<Resource<List<LanguageResponseModel>>> = MutableLiveData()
        val resource = Resource<List<LanguageResponseModel>>()

        // Logged-in users go through the authenticated service and anyone else uses the
        // unauthenticated one. Both calls feed the same callback.
        if (userUtil.isLoggedIn()) {
            httpApiService.getLocales()

        } else {
            unAuthHttpApiService.getLocales()
        }.enqueue(LanguageListCallback(resource, liveData))
        // Returned before the call completes, so observers see nothing until the callback posts.
        return liveData
    }

    fun updateUserLanguage() {
        val userLanguageModel =
            UserLanguageModel(LocaleUtils.getAppLanguage(LocoApplication.getInstance()).underscoreToDash())
        // NoOpCallback discards both outcomes, so a failed update is not reported.
        httpApiService.updateUserLanguage(userLanguageModel).enqueue(NoOpCallback())
    }

    class LanguageListCallback(
        private val resource: Resource<List<LanguageResponseModel>>,
        private val liveData: MutableLiveData<Resource<List<LanguageResponseModel>>>
    ) : RetryingCallback<List<LanguageResponseModel>>() {

        override fun handleFailure(call: retrofit2.Call<List<LanguageResponseModel>>?, e: Throwable?) {
            resource.error = e
            liveData.postValue(resource)
        }

        override fun handleSuccess(
            call: retrofit2.Call<List<LanguageResponseModel>>?,
            response: retrofit2.Response<List<LanguageResponseModel>>?
        ) {
            // A null response or body posts nothing, so observers keep waiting.
            response?.body()?.let { languageList ->
                for (language in languageList) {
                    // Only codes holding a dash are rewritten, in place, on the model objects that
                    // are then posted.
                    if (language.languageCode?.contains("-") == true) {
                        language.languageCode = language.languageCode?.dashToUnderscore()
                    }
                }

                resource.data = languageList
                liveData.postValue(resource)
            }
        }
    }

    class NoOpCallback : RetryingCallback<ResponseBody>() {
        override fun handleFailure(call: retrofit2.Call<ResponseBody>?, e: Throwable?) {}
        override fun handleSuccess(call: retrofit2.Call<ResponseBody>?, response: retrofit2.Response<ResponseBody>?) {}
    }
}
