/*
 * Lets the user get a passbook report either as a download or by email, with two radio buttons
 * that switch the submit label and show or hide the email field. Submitting first checks the
 * chosen mode (install permission or email format), then calls the parent fragment's
 * refreshController through PassbookParentListener and shows a progress bar. Results come back as
 * PassbookDownloadEvent posts on the EventBus. A report token starts PassbookDownloadService in
 * download mode, or goes back to the parent with the typed email in email mode. Failures restore
 * the submit button, and a sent email closes the dialog.
 */
package app.passbook

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogWalletPassbookDownloadBinding
import app.binding.EmailInputBinding
import app.helpers.EmailValidator
import app.helpers.InstallPermissionHelper
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.wallet.PassbookDownloadService
import events.PassbookDownloadEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.callback2.PassbookParentListener
import ui.dialog.BaseFilterDialog

class PassbookDownloadDialog : BaseFilterDialog() {

    private val downloadMode = "download"
    private val emailMode = "email"
    /**
     * Starts in download mode; only the radio buttons' click handlers change it.
     */
    private var currentMode = downloadMode
    lateinit var dialogBinding: DialogWalletPassbookDownloadBinding
    lateinit var editEmailBinding: EmailInputBinding

    companion object {}


    override fun getLayoutResId(): Int = R.layout.dialog_wallet_passbook_download

    override fun isFullScreen() = false

    override fun isCancellable(): Boolean {
        return true
    }

    override fun createContentView(): View {
        return dialogBinding.root
    }

    /**
     * createContentView reads dialogBinding, so both bindings must exist before any base-class
     * step calls it, because reading an unset lateinit throws
     * UninitializedPropertyAccessException. EmailInputBinding binds to the same root, so it
     * reaches the email views inside this layout instead of inflating new ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialogBinding = DialogWalletPassbookDownloadBinding.inflate(requireActivity().layoutInflater)
        editEmailBinding = EmailInputBinding.bind(dialogBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindListeners()
        // Paired with unregisterFromBus in onDestroyView, so events reach the dialog only while
        // its view exists.
        registerToBus(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
    }

    /**
     * In download mode without permission, this only requests it; the progress state starts later,
     * when a "permission_success_download" event arrives. In email mode an invalid address shows
     * the error text and nothing is submitted.
     */
    private fun submitRequest() {
        if (currentMode == downloadMode) {
            val context = requireContext()
            if (InstallPermissionHelper.isPermissionGranted(context)) {
                showSubmitSuccess()
            } else {
                val activity = requireActivity()
                InstallPermissionHelper.requestPermission(activity, 1003)
            }
        } else {
            val email = editEmailBinding.usernameInput.text?.toString()
            if (EmailValidator.isValid(email)) {
                showSubmitSuccess()
            } else {
                editEmailBinding.invalidEmailText.show()
            }
        }
    }

    private fun showSubmitSuccess() {
        // requireParentFragment throws IllegalStateException when the dialog has no parent
        // fragment; the as? cast then skips the call if the parent does not implement
        // PassbookParentListener. The progress bar stays until a failure event restores the submit
        // button or the dialog is dismissed.
        val parentListener = requireParentFragment() as? PassbookParentListener
        parentListener?.refreshController()
        dialogBinding.progressBar.show()
        dialogBinding.submitButton.hide()
    }

    private fun showEmailMode() {
        currentMode = emailMode
        dialogBinding.emailEditLayout.root.show()
        dialogBinding.progressBar.hide()
        dialogBinding.submitButton.show()
        dialogBinding.submitButton.text = resources.getString(R.string.send_button_text)
        editEmailBinding.editImage.show()
        // This refills the field from the stored "user_email" preference, or an empty string, on
        // every email-radio click, overwriting edits. setText also fires emailTextWatcher, which
        // hides a leftover invalid-email message.
        editEmailBinding.usernameInput.setText(SharedPrefs.getInstance().getString("user_email", ""))
    }

    private fun showDownloadMode(view: View) {
        currentMode = downloadMode
        // The clicked radio button serves as the view for hiding the keyboard.
        KeyboardUtils.hideKeyboard(view, requireContext())
        dialogBinding.emailEditLayout.root.hide()
        dialogBinding.submitButton.text = resources.getString(R.string.download_button_text)
    }

    private fun bindListeners() {
        dialogBinding.submitButton.setOnClickListener {
            submitRequest()
        }
        dialogBinding.emailRadioButton.setOnClickListener { showEmailMode() }
        dialogBinding.pdfRadioButton.setOnClickListener { showDownloadMode(it) }
        dialogBinding.closeDownloadDialog.setOnClickListener {
            dialog?.dismiss()
        }
        // The edit icon hidden here comes back only when showEmailMode runs again.
        editEmailBinding.usernameInput.setOnClickListener { editEmailBinding.editImage.hide() }
        editEmailBinding.usernameInput.addTextChangedListener(emailTextWatcher)
    }

    /**
     * Every text change hides the invalid-email message, so it stays visible only until the user
     * edits the field.
     */
    private val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            editEmailBinding.invalidEmailText.hide()
        }
    }

    /**
     * Delivered on the main thread. Messages not listed in the when, such as the passbook URL
     * events that PassbookRepository posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePassbookDownloadEvent(passbookDownloadEvent: PassbookDownloadEvent) {
        when (passbookDownloadEvent.message) {
            "response_success_create_passbook_report" -> {
                // The success event must carry a non-null String token, as PassbookReportCallback
                // posts resp.token.
                val token = passbookDownloadEvent.`object` as String
                if (currentMode == downloadMode) {
                    val intent = Intent(requireContext(), PassbookDownloadService::class.java)
                    val bundle = Bundle()
                    bundle.putString("DOWNLOAD_TOKEN", token)
                    intent.putExtras(bundle)
                    requireContext().startService(intent)
                    dismiss()
                } else {
                    // The dialog stays open with its progress bar until a send-email event
                    // arrives.
                    val parentListener = requireParentFragment() as? PassbookParentListener
                    parentListener?.onTokenReceived(token, editEmailBinding.usernameInput.text?.toString())
                }
            }
            "response_failure_create_passbook_report",
            "response_partial_failure_create_passbook_report",
            "response_failure_send_passbook_email" -> {
                // as? gives null when the object is not a String, and that null is passed on to
                // ToastUtils.
                val message = passbookDownloadEvent.`object` as? String
                ToastUtils.showToast(message)
                dialogBinding.progressBar.hide()
                dialogBinding.submitButton.show()
            }
            "response_success_send_passbook_email" -> {
                ToastUtils.showToast(resources.getString(R.string.report_sent_on_email))
                dismiss()
            }
            "permission_success_download" -> {
                // This is the same progress step that submitRequest runs when the permission is
                // already granted.
                showSubmitSuccess()
            }
        }
    }
}
