/*
 * Shows a small, non-cancellable confirmation dialog built from a SuccessChangePasswordBinding,
 * which is inflated in onCreate and handed to the base class through createContentView. Its OK
 * button posts a "logout_from_other_accounts" event on the default EventBus, cancels the dialog
 * and finishes the host activity. newInstance is the factory; it stores the caller's source string
 * under "dialog_source".
 */
package app.auth.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SuccessChangePasswordBinding
import app.login.otp.BusEvent
import org.greenrobot.eventbus.EventBus
import ui.dialog.BaseFilterDialog

class LogoutDialog : BaseFilterDialog() {
    lateinit var binding: SuccessChangePasswordBinding

    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already set if the base class
        // calls createContentView during its own onCreate.
        binding = SuccessChangePasswordBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is attached before super.onCreateView, on the binding created in onCreate.
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindClickListeners() {
        binding.okButton.setOnClickListener {
            // The event is posted first, then the dialog is cancelled, and the activity is
            // finished last.
            EventBus.getDefault().post(BusEvent("logout_from_other_accounts"))
            requireDialog().cancel()
            requireActivity().finish()
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancellable(): Boolean {
        return false
    }

    companion object {
        fun newInstance(source: String): LogoutDialog {
            val dialog = LogoutDialog()
            val args = Bundle()
            args.putString("dialog_source", source)
            dialog.arguments = args
            return dialog
        }
    }
}
