/*
 * Decides whether to prompt for an app update, carries out the chosen path, and reports the
 * outcome through its activity result. onCreate runs the check: the controller's version info and
 * the stored skip record decide whether anything is shown. Play Store builds then ask the Play
 * update manager, and the controller calls back into startFlexibleUpdate, startImmediateUpdate or
 * showUpdateNotAllowed; other builds go straight to the in-app dialog. For the APK route, download
 * progress and outcome arrive as bus events, and the unknown-sources settings screen and the
 * package installer are chained through request codes handled in onActivityResult. The activity
 * finishes with RESULT_CANCELED when nothing is shown or the user skips, with 1 after an immediate
 * flow returns, and with 2 when a Play Store build receives a new intent.
 */
package com.ixlevio.common.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.BuildFlags
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.FileUtils
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.network.result.Result
import app.ui.tint.registerToBus
import app.ui.tint.setStatusBarColorLight
import app.ui.tint.unregisterFromBus
import app.update.AppUpdateController
import app.update.AppUpdateDialog
import app.update.DownloadProgressDialog
import app.update.UnknownSourcesDialog
import app.update.UpdateEvent
import app.update2.AppUpdateHttpService
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.ixlevio.common.application.LocoApplication
import app.message.MessageEvent
import com.ixlevio.common.eventbus.TaggedMessageEvent
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.landing.updater.model.AppUpdateUserActionModel
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * This activity takes care of checking for app updates and updating using the Play Store Apis.
 * If an update is required, the user is asked to update the app.
 */

class AppUpdateActivity : AppCompatActivity(), AppUpdateController.UpdateCallback {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private var updateDialog: AppUpdateDialog? = null
    private lateinit var appUpdateUtil: AppUpdateController
    /**
     * Last download percentage shown; progress events that repeat this value are ignored, so the
     * dialog is not redrawn for duplicates.
     */
    private var lastProgress = 0
    /**
     * One progress dialog is created with the activity and reused for every progress event; the
     * isAdded check keeps it from being shown twice.
     */
    private var progressDialog: DownloadProgressDialog = DownloadProgressDialog.newInstance()

    @Inject
    lateinit var sharedPrefNonDeleting: Lazy<PreferenceStore>
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * True only while an immediate Play update flow was the last one started; the controller reads
     * it through isInProgress.
     */
    private var immediateUpdateInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorLight()
        appUpdateUtil = AppUpdateController(this)
        checkUpdateRequirements()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When relaunched, Play Store builds finish with result 2 instead of running the check
        // again.
        if (BuildFlags.isPlayStoreBuild == true) {
            finishWithNewIntentResult()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request 1003: a grant is announced on the default bus as a download-permission
            // event; a denial sends the user to the app's permission settings.
            1003 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(UpdateEvent("event_permission_granted_download_apk"))
                } else {
                    ActivityNavigator.openPermissionSettings(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the latest update info is fetched again and handed to the controller, so
        // it sees state changes that happened while the activity was in the background.
        AppUpdateController.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            appUpdateUtil.onInstallStateUpdate(info)
        }
    }

    override fun onStart() {
        super.onStart()
        // Bus registration follows onStart/onStop, so both subscribers below only receive events
        // while the activity is visible.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    /**
     * Sticky, so the most recent download event is still delivered when it was posted while the
     * activity was stopped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun apkDownloadResult(locoDownloadEventBus: TaggedMessageEvent) {
        when (locoDownloadEventBus.message) {
            "event_download_progress" -> {
                // A missing or non-Int payload counts as 0.
                val progress = locoDownloadEventBus.`object` as? Int ?: 0
                if (progress != lastProgress) {
                    lastProgress = progress
                    if (!progressDialog.isAdded) {
                        progressDialog.show(
                            supportFragmentManager,
                            DownloadProgressDialog.TAG
                        )
                    }
                    // At 100 the bars are not updated; the success event then dismisses the dialog
                    // and starts the install.
                    if (lastProgress != 100)
                        progressDialog.binding?.apply {
                            downloadProgress.setProgress(lastProgress)
                            downloadPercentageTv.text =
                                String.format(
                                    getString(com.ixlevio.R.string.int_percentage),
                                    lastProgress
                                )
                        }

                }
            }
            "event_download_apk_success" -> {
                progressDialog.dismiss()
                launchApkInstall()
            }
            "event_download_apk_failed" -> {
                // After a failed download the version info is fetched again and the whole check is
                // repeated.
                fetchAppVersionInfoDetails()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 0 is the flexible Play flow, 1 the immediate Play flow, 2 the package
        // installer, 3 the unknown-sources settings screen.
        when (requestCode) {
            1 -> {
                // Whatever the result of the immediate flow, the activity finishes with result 1.
                finishAfterUpdate()
            }
            2 -> {
                // If the installer does not report success, the in-app dialog is shown again so
                // the user can retry.
                if (resultCode != Activity.RESULT_OK) {
                    showUpdateNotAllowed()
                }
            }
            0 -> {
                // Only an explicit cancel of the flexible flow is saved as a skip; in every case
                // the prompt is marked handled and the activity finishes canceled.
                if (resultCode == Activity.RESULT_CANCELED) {
                    appUpdateUtil.saveUserAction()
                }
                LocoApplication.setUpdatePromptHandled(true)
                finishWithCanceled()
            }
            3 -> {
                // Returning from settings with OK installs directly; otherwise launchApkInstall
                // checks the permission again and reopens the dialog if it is still missing.
                if (resultCode == Activity.RESULT_OK) {
                    installDownloadedApk()
                } else {
                    launchApkInstall()
                }
            }
        }
    }

    private fun checkUpdateRequirements() {
        // Finishes at once when the controller reports no update or the skip record suppresses the
        // prompt; otherwise Play builds request update info and other builds show the in-app
        // dialog.
        if (!appUpdateUtil.checkUpdateAvailable() || !shouldShowUpdate()) {
            finishWithCanceled()
        } else {
            if (BuildFlags.isPlayStoreBuild == true) {
                requestAppUpdateInfo()
            } else {
                showUpdateNotAllowed()
            }
        }
    }

    /**
     * Returns whether to prompt. A forced update, missing preferences, or an absent or unreadable
     * record all return true. A different next version clears the record and returns true. For the
     * same skipped version, fewer than three skips return true; from three on, skippedAt decides.
     */
    private fun shouldShowUpdate(): Boolean {
        val versionInfoResponse = appUpdateUtil.versionInfo
        if (versionInfoResponse?.forceUpdate == true) return true
        val preferenceStore = sharedPrefNonDeleting.get() ?: return true
        val userActionJson = preferenceStore.getStringOrDefault("APP_UPDATE_USER_ACTIONS", "")
        // Malformed JSON yields null, which is treated as having no saved action.
        val userActionModel = try {
            preferenceStore.gson.fromJson(userActionJson, AppUpdateUserActionModel::class.java)
        } catch (e: Exception) {
            null
        }
        // Show update if user action is null, no saved action.
        if (userActionModel == null) return true
        // Compare the next version with the version the user skipped before.
        return when (appUpdateUtil.versionInfo?.nextVersion) {
            userActionModel.skippedVersion -> {
                when {
                    // Show below 3 will return true.
                    userActionModel.skipCount < 3 -> true
                    // Show above 3 will return true if 24 hours have passed.
                    // Else it will return false and not show the dialog.
                    else -> {
                        // A record without skippedAt does not block the prompt. Example: skipCount
                        // 3 and skipped 10 hours ago gives false; skipped 30 hours ago clears the
                        // record and gives true.
                        userActionModel.skippedAt?.let {
                            if (TimeUtils.hoursBetween(it.toLong(), Date().time) >= 24) {
                                // If 24 hours have passed, remove the previous user action
                                // And return true.
                                sharedPrefNonDeleting.get()?.remove("APP_UPDATE_USER_ACTIONS")
                                true
                            } else {
                                false
                            }
                        } ?: true

                    }
                }
            }
            else -> {
                // The next version has changed, so the stored user action is removed.
                sharedPrefNonDeleting.get()?.remove("APP_UPDATE_USER_ACTIONS")
                true
            }
        }


    }

    override fun showUpdateNotAllowed() {
        // Clears the immediate flag so isInProgress reports false while the in-app dialog is up.
        immediateUpdateInProgress = false
        showUpdateDialog()
    }

    private fun requestAppUpdateInfo() {
        // If fetching the info fails, or the controller declines to handle it, the activity
        // finishes canceled.
        AppUpdateController.appUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener {
                if (!appUpdateUtil
                        .handleUpdateInfo(it)
                ) {
                    finishWithCanceled()
                }
            }
            .addOnFailureListener {
                finishWithCanceled()
            }
    }

    /**
     * Not sticky, so a skip click counts only while the activity is registered; any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLaterClick(updateEvent: UpdateEvent?) {
        when (updateEvent?.message) {
            "event_update_skip" -> {
                LocoApplication.setUpdatePromptHandled(true)
                finishWithCanceled()
            }
        }
    }

    override fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        immediateUpdateInProgress = false
        startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE, 0)
    }

    override fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        immediateUpdateInProgress = true
        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE, 1)
    }

    override fun onFlexibleUpdateDownloaded() {
        // Posted sticky so that a subscriber registering later still receives the downloaded
        // notice.
        EventBus.getDefault().postSticky(MessageEvent("DO_UPDATE"))
    }


    override val isInProgress: Boolean
        get() = immediateUpdateInProgress

    /**
     * The requestCode comes back in onActivityResult; if launching the flow throws, the activity
     * finishes canceled.
     */
    private fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        requestCode: Int
    ) {
        try {
            AppUpdateController.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                this,
                requestCode
            )
        } catch (e: Exception) {
            finishWithCanceled()
        }
    }

    private fun finishWithCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showUpdateDialog() {
        try {

            // Any previous dialog is dismissed first so only one is shown. If newInstance returns
            // null, nothing is shown and updateDialog becomes null. Any exception here finishes
            // the activity canceled.
            updateDialog?.dismiss()
            updateDialog = AppUpdateDialog.newInstance(appUpdateUtil.versionInfo)?.apply {
                show(supportFragmentManager, AppUpdateDialog.TAG)
            }

        } catch (e: Exception) {
            finishWithCanceled()
        }
    }

    private fun finishWithNewIntentResult() {
        setResult(2)
        finish()
    }

    private fun finishAfterUpdate() {
        setResult(1)
        finish()
    }

    private fun launchApkInstall() {
        // Before Android O no per-app permission is needed. From O on, installing requires
        // canRequestPackageInstalls; otherwise the unknown-sources dialog asks first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls())
            installDownloadedApk()
        else {
            showUnknownSourcesDialog()
        }
    }

    private fun installDownloadedApk() {
        // The APK is looked up in the public Downloads folder under a name built from the
        // apk_extension string and the package id. FileUtils turns it into a Uri the installer
        // reads through the granted permission.
        val apkFileName =
            getString(com.ixlevio.R.string.apk_extension, DimensionUtils.getPackageId())
        val sourceApk =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                apkFileName
            )
        val installIntent = Intent(Intent.ACTION_VIEW)
        val file = FileUtils.getUriForFile(sourceApk, this)
        installIntent.setDataAndType(file, "application/vnd.android.package-archive")
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // EXTRA_RETURN_RESULT makes the installer report back, and its answer is handled as
        // request 2.
        installIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        startActivityForResult(installIntent, 2)
    }

    private fun fetchAppVersionInfoDetails() {
        // The fetch runs on defaultDispatcher, then returns to the lifecycle scope's context to
        // dismiss progress and branch on the result; a null service or result skips the block. On
        // success the info is stored under VERSION_INFO_RESPONSE and the check runs again. Either
        // failure shows a toast when a message exists, then opens the splash screen.
        lifecycleScope.launch {
            withContext(defaultDispatcher) {
                AppUpdateHttpService.getInstance()?.getVersionInfo()
            }?.also { result ->
                progressDialog.dismiss()
                when (result) {
                    is Result.Success -> {
                        sharedPrefNonDeleting.get().putObject(result.value, "VERSION_INFO_RESPONSE")
                        checkUpdateRequirements()
                    }
                    is Result.ServerFailure -> {
                        ToastUtils.showToast(
                            result.errorMessage
                                ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                        )
                        activityNavigator.openSplash(this@AppUpdateActivity)
                    }
                    is Result.RandomFailure -> {
                        result.message?.let { ToastUtils.showToast(getString(it)) }
                        activityNavigator.openSplash(this@AppUpdateActivity)
                    }
                }
            }
        }
    }

    private fun showUnknownSourcesDialog() {
        UnknownSourcesDialog.newInstance().apply {
            // The result listener is registered before the dialog is shown, so its answer is not
            // missed.
            registerUnknownSourcesListener()
            show(supportFragmentManager, "UNKNOWN_SOURCES_PERMISSION_DIALOG_TAG")
        }
    }

    private fun registerUnknownSourcesListener() {
        supportFragmentManager.setFragmentResultListener(
            "UNKNOWN_SOURCES_PERMISSION_REQUEST_KEY",
            this
        ) { _, bundle ->
            onUnknownSourcesResult(bundle)
        }
    }

    /**
     * Accepted opens this package's unknown-sources settings page as request 3; rejected falls
     * back to the in-app dialog; any other value does nothing.
     */
    private fun onUnknownSourcesResult(bundle: Bundle) {
        val result = bundle.getString("UNKNOWN_SOURCES_PERMISSION_RESULT")
        if (result == "RESULT_ACCEPTED") {
            val intent = Intent()
                .setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                .setData(Uri.parse(String.format("package:%s", packageName)))
            startActivityForResult(intent, 3)
        } else if (result == "RESULT_REJECTED") {
            showUpdateNotAllowed()
        }
    }


    companion object
}
