/*
 * Non-cancellable dialog that offers the update described by a VersionInfoResponse passed in its
 * arguments. Play Store builds send the user to the store. Other builds check install permission,
 * then download the APK through FileDownloader and dismiss so the progress events can be shown
 * elsewhere. Skipping records the skipped version and skip count in preferences, posts an
 * UpdateEvent and dismisses. The dialog listens on EventBus between onCreateView and
 * onDestroyView, so a later permission grant can resume the download.
 */
package app.update

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AppUpdateDialogBinding
import com.ixlevio.R
import com.ixlevio.taltazo.FileDownloader
import com.ixlevio.landing.updater.model.AppUpdateUserActionModel
import com.ixlevio.landing.updater.model.VersionInfoResponse
import app.config.BuildFlags
import dagger.Lazy
import app.di2.AppComponent
import ui.dialog.BaseFilterDialog
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.helpers.DimensionUtils
import app.helpers.InstallPermissionHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.SharedPrefs
import storage.prefs.PreferenceStore
import util.validateUrl
import java.io.File
import java.util.Date
import javax.inject.Inject

class AppUpdateDialog : BaseFilterDialog() {

    companion object {
        val TAG: String = AppUpdateDialog::class.java.simpleName

        /**
         * Version info travels as a Parcelable argument. A null value is allowed; startDownload
         * then falls back to the skip path.
         */
        fun newInstance(versionInfoResponse: VersionInfoResponse?): AppUpdateDialog {
            val dialog = AppUpdateDialog()
            val args = Bundle()
            args.putParcelable("VERSION_INFO_RESPONSE", versionInfoResponse)
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: AppUpdateDialogBinding? = null
    private var versionInfo: VersionInfoResponse? = null

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    /**
     * Lazy because requireContext needs an attached fragment; it is first used in startDownload.
     */
    private val fastTag by lazy {
        FileDownloader(requireContext())
    }

    override fun getLayoutResId(): Int = R.layout.dialog_app_update

    override fun isFullScreen(): Boolean = false

    override fun isCancellable(): Boolean = false

    init {
        // Injecting in init means sharedPref is set before any click handler can read it.
        AppComponent.instance.component.inject(this)
    }

    private fun setupDialog() {
        // Everything here, including the click listeners, runs only when the base dialog exists;
        // otherwise the buttons have no handlers.
        filterDialog?.let { dialogWindow ->
            dialogWindow.window?.setBackgroundDrawableResource(android.R.color.transparent)
            binding?.appUpdateCard?.let { applyHorizontalMargins(it) }

            // For a forced update the skip button is hidden and cancelling is blocked, so update
            // is the only action.
            if (versionInfo?.forceUpdate == true) {
                binding?.skipButton?.hide()
                isCancelable = false
            }

            when (BuildFlags.isPlayStoreBuild) {
                true -> binding?.okButton?.text = getString(R.string.update_from_play_store)
                else -> Unit
            }

            setClickListeners()
        }
    }

    private fun setClickListeners() {
        binding?.okButton?.setOnClickListener { onUpdateClicked(it) }
        binding?.skipButton?.setOnClickListener { onSkipClicked(it) }
    }

    private fun onUpdateClicked(view: View) {
        when (BuildFlags.isPlayStoreBuild) {
            true -> DimensionUtils.openPlayStore(requireActivity())
            else -> checkInstallPermission()
        }
    }

    private fun onSkipClicked(view: View) {
        // The skip is recorded only when nextVersion is known, but the event is posted and the
        // dialog dismissed either way. Example: stored skipCount 1 and nextVersion 120 store
        // "later" as 120 and a new model with count 2.
        versionInfo?.let { versionInfo ->
            versionInfo.nextVersion?.let { availableVersion ->
                SharedPrefs.getInstance().putInt("later", availableVersion)

                val existingActions = sharedPref.get()?.getObject("APP_UPDATE_USER_ACTIONS", AppUpdateUserActionModel::class.java)
                val skipCount = (existingActions?.skipCount ?: 0) + 1

                val userAction = AppUpdateUserActionModel(skipCount, availableVersion, Date().time)
                sharedPref.get().putObject(userAction, "APP_UPDATE_USER_ACTIONS")

            }
        }
        EventBus.getDefault().post(UpdateEvent("event_update_skip"))
        dismiss()
    }

    private fun checkInstallPermission() {
        InstallPermissionHelper.run {
            // Without install permission, a request is made with code 1003. The download resumes
            // when "event_permission_granted_download_apk" arrives in
            // onReceivePermissionGrantedEvent.
            if (isInstallAllowed(requireContext())) startDownload()
            else requestInstallPermission(requireActivity(), 1003)
        }
    }

    private fun startDownload() {
        // With no appLink, a click on skip is simulated, so the skip bookkeeping, event and
        // dismissal happen instead.
        versionInfo?.appLink?.let { url ->
            url.validateUrl()
            val fileName = getString(R.string.apk_extension, DimensionUtils.getPackageId())
            // Any earlier APK with the same name in public Downloads is deleted before the new
            // download starts.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            if (file.exists()) {
                file.delete()
            }
            // The three event names tell the downloader which messages to post for success,
            // failure and progress.
            fastTag.startDownload(
                url, "file_type_any", fileName,
                "event_download_apk_success",
                "event_download_apk_failed",
                "event_download_progress"
            )
            showDownloadProgress()
        } ?: binding?.skipButton?.performClick()
    }

    private fun showDownloadProgress() {
        // AppUpdateActivity shows DownloadProgressDialog on the download's progress events.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // versionInfo must be read before setupDialog, which checks forceUpdate.
        binding = AppUpdateDialogBinding.inflate(requireActivity().layoutInflater)
        arguments?.let {
            versionInfo = it.getParcelable("VERSION_INFO_RESPONSE")
        }
        setupDialog()
        // Registration is paired with unregisterFromBus in onDestroyView, so events arrive only
        // while the view exists.
        registerToBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePermissionGrantedEvent(appUpdateEvent: UpdateEvent) {
        // Other UpdateEvent messages, including the skip event this dialog posts, are ignored.
        when (appUpdateEvent.message) {
            "event_permission_granted_download_apk" -> startDownload()
            else -> Unit
        }
    }
}
