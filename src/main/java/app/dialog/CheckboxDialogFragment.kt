/*
 * Non-cancellable dialog showing a heading, one checkbox and two buttons, all texts coming from
 * four strings stored as fragment arguments by newInstance. The binding is inflated in onCreate
 * before the base class runs, so createContentView can hand its root to BaseFilterDialog.
 * onCreateView fills the texts and wires the buttons before the base view is built. Each button
 * reports to the host activity only when it implements CheckboxDialogListener, passing the
 * checkbox state on the positive path, and then dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogWithCheckboxBinding
import com.ixlevio.R
import com.ixlevio.common.widget.LocoCheckbox
import ui.dialog.BaseFilterDialog

class CheckboxDialogFragment : BaseFilterDialog() {

    companion object {
        /**
         * The strings go into a Bundle rather than constructor parameters, so the system can
         * recreate the fragment with its arguments intact.
         */
        fun newInstance(
            title: String,
            checkBoxMessage: String,
            positiveButton: String,
            negativeButton: String
        ): CheckboxDialogFragment {
            val dialog = CheckboxDialogFragment()
            val bundle = Bundle().apply {
                putString("dialog_title", title)
                putString("dialog_checkbox_text", checkBoxMessage)
                putString("dialog_positive_button_text", positiveButton)
                putString("dialog_negative_button_text", negativeButton)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogWithCheckboxBinding

    override fun isCancellable(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.dialog_with_checkbox

    /**
     * The binding is assigned before super.onCreate, so it is already set if the base class calls
     * createContentView from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogWithCheckboxBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setUpViews runs first; a DialogFragment builds its dialog before onCreateView, and if
        // dialog were null nothing would be filled in.
        setUpViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setUpViews() {
        dialog?.let { dialog ->
            val checkbox = binding.checkbox
            val positiveButton = binding.positiveButton
            val negativeButton = binding.negativeButton

            // requireArguments throws when no arguments were set; a missing key gives null, which
            // shows as empty text.
            val dialogTitle = requireArguments().getString("dialog_title")
            val dialogCheckbox = requireArguments().getString("dialog_checkbox_text")
            val dialogPositiveButton = requireArguments().getString("dialog_positive_button_text")
            val dialogNegativeButton = requireArguments().getString("dialog_negative_button_text")

            binding.heading.text = dialogTitle
            checkbox.text = dialogCheckbox
            positiveButton.text = dialogPositiveButton
            negativeButton.text = dialogNegativeButton

            // The checkbox state is read when the button is clicked, not when the listener is
            // attached.
            positiveButton.setOnClickListener { onPositiveClicked(checkbox, dialog, it) }
            negativeButton.setOnClickListener { onNegativeClicked(dialog, it) }
        }
    }

    /**
     * The safe cast skips the callback when the activity does not implement
     * CheckboxDialogListener, but the dialog is dismissed either way.
     */
    private fun onPositiveClicked(checkbox: LocoCheckbox, dialog: Dialog, view: View) {
        val activityListener = requireActivity() as? CheckboxDialogListener
        activityListener?.onPositiveClick(checkbox.isChecked)
        dialog.dismiss()
    }

    /**
     * Same soft cast as the positive path; no checkbox state is passed here.
     */
    private fun onNegativeClicked(dialog: Dialog, view: View) {
        val activityListener = requireActivity() as? CheckboxDialogListener
        activityListener?.onNegativeClick()
        dialog.dismiss()
    }
}
