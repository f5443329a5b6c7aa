/*
 * Non-cancellable dialog that asks the user about installing from unknown sources and reports the
 * choice through the Fragment Result API. Both buttons go through sendResult, which posts the
 * outcome under a fixed request key and then dismisses. The host must register a result listener
 * for that key to receive the answer.
 */
package app.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.binding.UnknownSourcesBinding
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class UnknownSourcesDialog : BaseFilterDialog() {

    companion object {
        fun newInstance(): UnknownSourcesDialog {
            return UnknownSourcesDialog()
        }
    }

    private var binding: UnknownSourcesBinding? = null

    override fun getLayoutResId(): Int = R.layout.dialog_unknown_sources_permission

    override fun isFullScreen(): Boolean = false

    override fun isCancellable(): Boolean = false

    private fun setupDialog() {
        // Listeners are attached only when the base dialog exists.
        filterDialog?.let { dialogWindow ->
            dialogWindow.window?.setBackgroundDrawableResource(android.R.color.transparent)
            binding?.card?.let { applyHorizontalMargins(it) }

            binding?.cancelButton?.setOnClickListener {
                onRejectClicked(it)
            }

            binding?.settingsButton?.setOnClickListener {
                onAcceptClicked(it)
            }
        }
    }

    private fun onRejectClicked(view: View) {
        sendResult(false)
    }

    private fun onAcceptClicked(view: View) {
        sendResult(true)
    }

    private fun sendResult(accepted: Boolean) {
        val result = Bundle().apply {
            // The choice is stored as "RESULT_ACCEPTED" or "RESULT_REJECTED" under one bundle key.
            putString(
                "UNKNOWN_SOURCES_PERMISSION_RESULT",
                if (accepted) "RESULT_ACCEPTED" else "RESULT_REJECTED"
            )
        }
        // The result is set before dismissing so the choice is delivered even though the dialog
        // then closes.
        setFragmentResult(
            "UNKNOWN_SOURCES_PERMISSION_REQUEST_KEY",
            result
        )
        dialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UnknownSourcesBinding.inflate(requireActivity().layoutInflater)
        setupDialog()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
