/*
 * A full-screen dialog that asks for the notification permission. The notification button starts
 * the permission request and the skip text does not; each logs its own analytics event and then
 * dismisses the dialog.
 */
package notificationpermission

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.analytics.EventParams
import app.binding.NotificationPermissionBinding
import app.helpers.InstallPermissionHelper
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class NotificationPermissionDialog : BaseFilterDialog() {

    companion object {
        fun newInstance() = NotificationPermissionDialog()
    }

    private var binding: NotificationPermissionBinding? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_notification_permission
    }

    private fun requestNotificationPermission() {

        // The request is made on the host activity, so the dialog must still be attached when this
        // runs, or requireActivity throws.
        InstallPermissionHelper.requestPermission(
            requireActivity(),
            Manifest.permission.POST_NOTIFICATIONS,
            1003
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the activity's inflater, and the listeners are wired here before the view
        // is returned.
        binding = NotificationPermissionBinding.inflate(requireActivity().layoutInflater)
        setupClickListeners()
        return binding?.root
    }

    private fun setupClickListeners() {
        binding?.let {
            it.notificationButton.setOnClickListener {
                requestNotificationPermission()
                trackEvent("App_Permission_GetNotification_CTA_CLICK")
                // Both buttons leave only through dismiss, because isCancellable returns
                // false.
                dismiss()
            }
            it.skipText.setOnClickListener {
                trackEvent("App_Permission_Skip_CTA_Click")
                dismiss()
            }
        }
    }

    /**
     * Every event goes only to Firebase, with a single Platform parameter fixed to Android.
     */
    private fun trackEvent(eventName: String) {
        Analytics.logEvent(
            eventName,
            EventParams()
                .putString("Platform", "Android"),
            Analytics.Provider.FIREBASE
        )
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCancellable(): Boolean {
        return false
    }

    /**
     * Clearing the binding here lets the view be released; setupClickListeners does nothing while
     * binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
