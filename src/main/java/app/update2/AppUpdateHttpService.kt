/*
 * Looks up the server's version info for the app's current version code, calling the authenticated
 * API when the user is logged in and the unauthenticated one otherwise. getVersionInfo does this
 * as a suspend call wrapped in a Result, while requestUpdateInfo enqueues a retrying callback
 * whose non-null body goes to onVersionInfo. onVersionInfo compares the response with the copy
 * saved under "VERSION_INFO_RESPONSE" and calls the listener only for a newer version whose
 * details differ from that copy. Dependencies are injected during construction, so the app
 * component must exist before an instance is created.
 */
package app.update2

import app.api.ApiService
import app.api.UnAuthApiService
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import app.network.result.Result
import com.ixlevio.landing.updater.model.VersionInfoResponse
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dagger.Lazy
import storage.prefs.PreferenceStore
import retrofit2.Call
import retrofit2.Response

class AppUpdateHttpService {

    companion object {

        private var instance: AppUpdateHttpService? = null

        /**
         * Creates the instance on first call and keeps returning that same object until
         * clearInstance sets it back to null.
         */
        fun getInstance(): AppUpdateHttpService? {
            if (instance == null) {
                instance = AppUpdateHttpService()
            }
            return instance
        }

        fun clearInstance() {
            instance = null
        }
    }

    @Inject
    lateinit var httpApiService: ApiService

    @Inject
    lateinit var unAuthHttpApiService: UnAuthApiService

    @Inject
    lateinit var sharedNonDeletingPref: Lazy<PreferenceStore>

    @Inject
    lateinit var activityNavigator: Lazy<ActivityNavigator>

    @Inject
    lateinit var userUtil: UserUtil

    /**
     * Fills every lateinit field, so none of them may be read before this injection runs.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this);
    }

    suspend fun getVersionInfo(): Result<VersionInfoResponse> {
        val versionCode = DimensionUtils.getAppVersionCode()

        return RetrofitResponse.makeApiCall {
            when {
                userUtil.isLoggedIn() -> httpApiService.getVersionInfoAsync(versionCode)
                else -> unAuthHttpApiService.getVersionInfoAsync(versionCode)
            }
        }
    }

    fun requestUpdateInfo(listener: (ActivityNavigator, Boolean) -> Unit) {
        GlobalScope.launch {
            val versionCode = DimensionUtils.getAppVersionCode()

            when {
                userUtil.isLoggedIn() -> httpApiService.getVersionInfo(versionCode)
                else -> unAuthHttpApiService.getVersionInfo(versionCode)
            }.enqueue(object : RetryingCallback<VersionInfoResponse>(true, 5) {

                override fun handleSuccess(call: Call<VersionInfoResponse>, updateResponse: Response<VersionInfoResponse>) {
                    val versionInfoResponse = updateResponse.body()
                    // A successful call with an empty body is dropped, and the listener is not
                    // called.
                    if (versionInfoResponse != null) {
                        onVersionInfo(versionInfoResponse, versionCode, listener)
                    }
                }

                override fun handleFailure(call: Call<VersionInfoResponse>, t: Throwable) {
                    "API Error ${t.message}"
                }
            });
        }
    }

    private fun onVersionInfo(newVersionResponse: VersionInfoResponse,
                              currentVersionCode: Int,
                              listener: (ActivityNavigator, Boolean) -> Unit) {

        // Only a strictly higher next version proceeds: with current 40, a next version of 42
        // continues, while 40 returns without touching the stored copy.
        if (currentVersionCode < newVersionResponse.nextVersion) {
            val savedVersionResponse: VersionInfoResponse? = sharedNonDeletingPref.get()?.getObject("VERSION_INFO_RESPONSE", VersionInfoResponse::class.java)

            val savedForceUpdate = savedVersionResponse?.forceUpdate
            val savedUpdateAvailable = savedVersionResponse?.updateAvailable
            val savedVersion = savedVersionResponse?.nextVersion

            val forceUpdateAvailable = newVersionResponse.forceUpdate
            val updateAvailable = newVersionResponse.updateAvailable
            val availableVersion = newVersionResponse.nextVersion

            "Available Version: ${newVersionResponse.nextVersion} force: $forceUpdateAvailable"

            // With no saved copy this always passes, and a response identical to the saved one is
            // skipped, so repeated checks notify once per change.
            if (savedVersion == null ||
                    savedVersion != availableVersion ||
                    savedForceUpdate != forceUpdateAvailable ||
                    savedUpdateAvailable != updateAvailable) {
                // Saved before notifying, so the next matching response is treated as already
                // seen.
                sharedNonDeletingPref.get().putObject(newVersionResponse, "VERSION_INFO_RESPONSE")
                listener(activityNavigator.get(), forceUpdateAvailable)
            }
        }
    }
}
