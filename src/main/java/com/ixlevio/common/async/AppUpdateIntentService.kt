/*
 * Background job that asks the update API whether a newer version exists. When the answer differs
 * from what was last stored, it saves the answer and opens an update screen. onHandleWork injects
 * its dependencies, then hands checkForUpdate an UpdateCallback that holds the current version
 * code, the preferences and the service itself. The three stored keys remember the last answer, so
 * the same update is not shown again on every run. Forced updates open through ActivityNavigator,
 * and optional ones start AppUpdateActivity.
 */
package com.ixlevio.common.async

import android.content.Intent
import androidx.core.app.JobIntentService
import app.di2.AppComponent
import app.base.common.navigation.ActivityNavigator
import app.base.common.preferences.AppPreferences
import app.base.common.util.AppUtils
import app.base.updater.api.ApiCallback
import app.base.updater.api.UpdateHttpApiService
import app.base.updater.api.UpdateKeys
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.landing.updater.model.UpdateResponse

class AppUpdateIntentService : JobIntentService() {

    lateinit var updateHttpApiService: UpdateHttpApiService
    lateinit var activityNavigator: ActivityNavigator

    override fun onHandleWork(intent: Intent) {
        val preferences = AppPreferences.getInstance()
        // Injection has to precede the call below, which reads the lateinit updateHttpApiService.
        AppComponent.getInstance().getComponent().inject(this)
        val versionCode = AppUtils.getVersionCode()
        updateHttpApiService.checkForUpdate(
            versionCode,
            UpdateCallback(versionCode, preferences, this)
        )
    }

    private class UpdateCallback(
        private val versionCode: Int,
        private val preferences: AppPreferences,
        private val service: AppUpdateIntentService
    ) :
        ApiCallback<UpdateResponse> {
        /**
         * Failures are ignored, so stored update state and screens stay untouched.
         */
        override fun onError(message: String) {
            // Nothing
        }

        override fun onSuccess(response: UpdateResponse) {
            val keys = UpdateKeys
            // For example, with versionCode 40 and nextVersion 42 the check continues; with 42 and
            // 42 nothing happens.
            if (versionCode < response.nextVersion) {
                val availableVersion =
                    "Available Version: ${response.nextVersion}, force: ${response.forceUpdate}"

                val storedUpdateAvailable =
                    preferences.getBoolean(keys.updateAvailableKey(), false)
                val storedForceUpdate = preferences.getBoolean(keys.forceUpdateKey(), false)
                // Defaults to -1 when nothing is stored, so the first response with a real version
                // counts as new.
                val storedNextVersion =
                    preferences.getInt(keys.nextVersionKey(), -1)
                // If any of the three stored values differs from the response, it is saved and a
                // screen is shown; an identical repeat response does nothing.
                if (storedNextVersion != response.nextVersion || storedForceUpdate != response.forceUpdate
                    || storedUpdateAvailable != response.updateAvailable
                ) {
                    preferences.putBoolean(keys.forceUpdateKey(), response.forceUpdate)
                    preferences.putBoolean(keys.updateAvailableKey(), response.updateAvailable)
                    preferences.putInt(keys.nextVersionKey(), response.nextVersion)

                    if (response.forceUpdate) {
                        service.activityNavigator.openForceUpdate(service.baseContext)
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // service context, not from an activity.
                        service.startActivity(
                            Intent(
                                service.baseContext,
                                AppUpdateActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        }
    }

    companion object {
    }
}
