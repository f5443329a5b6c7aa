/*
 * Shows a status dialog that is neither full-screen nor cancellable, with heading text,
 * description, icon and heading colour taken from resource IDs in its arguments. newInstance
 * stores the four IDs in a Bundle. onCreate inflates the binding, and onCreateView fills the views
 * from the arguments and wires both buttons. createContentView then hands the binding root to the
 * base dialog. The close icon and the OK button both cancel the underlying dialog.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.DialogKycStatusBinding
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class KycStatusDialog : BaseFilterDialog() {
    lateinit var binding: DialogKycStatusBinding

    companion object {
        /**
         * Each parameter is a resource ID: string, string, colour and drawable. Each is stored
         * under its own key so populateFromArguments can read it back.
         */
        fun newInstance(
            heading: Int,
            description: Int,
            color: Int,
            icon: Int,
        ): KycStatusDialog {
            val dialog = KycStatusDialog()
            val args = Bundle()
            args.putInt("heading", heading)
            args.putInt("description", description)
            args.putInt("color", color)
            args.putInt("icon", icon)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_kyc_status
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancellable(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so binding is ready whenever the base class asks for
        // createContentView.
        binding = DialogKycStatusBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        populateFromArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onDismissClicked(view: View) {
        // Nothing happens if filterDialog is null.
        filterDialog?.cancel()
    }

    private fun onCancelClicked(view: View) {
        filterDialog?.cancel()
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun populateFromArguments() {
        binding.heading.setText(requireArguments().getInt("heading"))
        binding.description.setText(requireArguments().getInt("description"))
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), requireArguments().getInt("icon")),
        )
        binding.heading.setTextColor(
            ContextCompat.getColor(requireContext(), requireArguments().getInt("color")),
        )
        binding.closeDialog.setOnClickListener(::onCancelClicked)
        binding.buttonOk.setOnClickListener(::onDismissClicked)
    }
}
