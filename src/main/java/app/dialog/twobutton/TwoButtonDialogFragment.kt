/*
 * Non-cancellable two-button confirmation dialog. newInstance stores the title, description and
 * both button labels in the arguments, and bindDialogContent reads them back into the binding when
 * the view is created. Either button sends a fragment result under a fixed request key, then
 * dismisses the dialog: accepted for the primary button and rejected for the secondary. The
 * primary button also calls an optional listener first.
 */
package app.dialog.twobutton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.binding.TwoButtonDialogBinding
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class TwoButtonDialogFragment : BaseFilterDialog() {

    lateinit var binding: TwoButtonDialogBinding
    private var primaryListener: (() -> (Unit))? = null

    companion object {
        fun newInstance(
            title: String,
            description: String,
            primaryButtonText: String,
            secondaryButtonText: String
        ): TwoButtonDialogFragment {
            return TwoButtonDialogFragment().apply {
                // The four keys here must match those read in bindDialogContent; a missing key
                // leaves that text null.
                arguments = Bundle().apply {
                    putString("dialog_title", title)
                    putString("dialog_description", description)
                    putString("dialog_positive_button_text", primaryButtonText)
                    putString("dialog_negative_button_text", secondaryButtonText)
                }
            }
        }
    }

    /**
     * Kept only in this instance, not in the arguments, so it is null in a fragment recreated by
     * the system.
     */
    fun setPrimaryClickListener(listener: () -> Unit) {
        primaryListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so binding is set before anything later reads it; reading
        // the lateinit earlier throws.
        binding = TwoButtonDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindDialogContent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindDialogContent() {
        // Without a dialog, the texts and click listeners are not set at all.
        val dialog = dialog ?: return
        // Make the dialog window background transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        applyHorizontalMargins(binding.dialogCardLayout)
        binding.dualHorizontalBtn.primaryButton.apply {
            // requireArguments throws if the fragment was built without arguments; newInstance
            // always provides them.
            text = requireArguments().getString("dialog_positive_button_text")
            setOnClickListener {
                onPrimaryClicked(it)
            }
        }
        binding.dualHorizontalBtn.secondaryButton.apply {
            text = requireArguments().getString("dialog_negative_button_text")
            setOnClickListener {
                onSecondaryClicked(it)
            }
        }
        binding.dialogTitleTv.text = requireArguments().getString("dialog_title")
        binding.dialogDescriptionTv.text = requireArguments().getString("dialog_description")
    }

    private fun onPrimaryClicked(view: View) {
        // The listener runs before the result is sent and the dialog dismissed.
        primaryListener?.invoke()
        sendResult(true)
    }

    private fun onSecondaryClicked(view: View) {
        sendResult(false)
    }

    private fun sendResult(primaryClicked: Boolean) {
        val bundle = Bundle()
        // Receivers listening on the request key read this entry as RESULT_ACCEPTED or
        // RESULT_REJECTED.
        bundle.putString("LOCO_TWO_BUTTON_RESULT",
            if (primaryClicked)
                "RESULT_ACCEPTED" else "RESULT_REJECTED")
        setFragmentResult(
            "LOCO_TWO_BUTTON_REQUEST_KEY",
            bundle
        )
        dialog?.dismiss()
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_loco_two_button
    }

    override fun isCancellable(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
