package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ChangeLanguageDialogBinding
import ui.dialog.BaseFilterDialog
import app.ui.tint.insertImageAt
import com.ixlevio.R

class LanguageDialogFragment : BaseFilterDialog() {

    companion object

    lateinit var binding: ChangeLanguageDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so createContentView can return its root.
        binding = ChangeLanguageDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners and text are set on the binding made in onCreate, not on the inflater passed
        // here.
        bindClickListeners()
        binding.descriptionTv.text = getString(R.string.language_dialog_desc)
        // Replaces the "[three_dot_icon]" marker in the description with the three-dots drawable.
        binding.descriptionTv.insertImageAt(atText = "[three_dot_icon]", resId = R.drawable.ic_three_dots_box)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returns 0 because the content comes from createContentView.
     */
    override fun getLayoutResId(): Int = 0
    override fun isFullScreen(): Boolean = false
    override fun isCancellable(): Boolean = true

    private fun bindClickListeners() {
        binding.cancelIv.setOnClickListener { onCancelClick(it) }
        binding.changeLanguageTv.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        requireDialog().cancel()

    }

    private fun onConfirmClick(view: View) {
        // Only a host activity that implements LanguageDialogListener is told; the dialog closes
        // either way.
        if (requireActivity() is LanguageDialogListener) {
            (requireActivity() as LanguageDialogListener).onConfirm()
        }
        requireDialog().cancel()
    }


    override fun createContentView(): View {
        return binding.root
    }

}
