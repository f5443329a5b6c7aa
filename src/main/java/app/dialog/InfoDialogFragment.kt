/*
 * Non-cancellable dialog with a heading and body text taken from fragment arguments, closed by
 * either a close icon or an acknowledgement button. The binding is inflated in onCreate before the
 * base class runs, and texts and click handlers are set in onCreateView before the base view is
 * built. Neither button reports anything to the host; both only dismiss the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InfoDialogBinding
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class InfoDialogFragment : BaseFilterDialog() {

    /**
     * Title and description travel in the argument Bundle, so a recreated fragment shows the same
     * texts.
     */
    companion object {
        fun newInstance(
            title: String,
            description: String
        ): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            val bundle = Bundle().apply {
                putString("dialog_title", title)
                putString("dialog_description", description)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    lateinit var binding: InfoDialogBinding

    override fun isCancellable(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.dialog_info

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so createContentView has a root to return to the base
        // class.
        binding = InfoDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists at this point, so setUpViews can fill the texts before the
        // base view is created.
        setUpViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setUpViews() {
        dialog?.let { dialog ->

            val dialogTitle = requireArguments().getString("dialog_title")
            val dialogDescription = requireArguments().getString("dialog_description")

            binding.dialogHeadingTv.text = dialogTitle
            binding.dialogContentTv.text = dialogDescription

            // Both controls end in dialog.dismiss; no result is delivered to the activity.
            binding.ivClose.setOnClickListener {
                onPositiveClicked(
                    dialog,
                    it
                )
            }
            binding.dialogGotItTv.setOnClickListener {
                onNegativeClicked(
                    dialog,
                    it
                )
            }
        }
    }

    private fun onPositiveClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onNegativeClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
