/*
 * Renders a pop-up whose icon, title, text and buttons all come from its argument Bundle, and
 * which reports itself as not cancellable. create packs the state, texts and dual-button flag into
 * the arguments. onCreateView inflates the binding and calls setupDialog, which reads the
 * arguments back in bindDialogContent and wires the buttons. Taps go to the optional
 * ButtonClickListener, and only the single positive button also dismisses. Subclasses extend
 * setupDialog, as the auto-dismiss dialog does to start its timer.
 */
package dialog.toast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.DialogPopUpBinding
import app.ui.tint.capitalizeFirst
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.show
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

open class BaseDialog : BaseFilterDialog() {
    /**
     * Assigned in onCreateView before setupDialog runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPopUpBinding

    interface ButtonClickListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onCloseClick()
    }

    /**
     * With no listener set, the dual buttons do nothing and the positive button only dismisses.
     */
    private var buttonClickListener: ButtonClickListener? = null

    fun setButtonClickListener(buttonClickListener: ButtonClickListener) {
        this.buttonClickListener = buttonClickListener
    }

    open fun setupDialog() {
        // When no dialog exists, nothing is bound or wired.
        dialog?.let {
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            applyHorizontalMargins(binding.dialogCard)
            bindDialogContent()

            setupCloseListener()
            setupDualButtonListeners()
        }
    }

    private fun bindDialogContent() {

        val isSuccess = this.requireArguments().getString(ARG_DIALOG_STATE) == STATE_SUCCESS
        val iconResId: Int?
        val defaultTitle: String
        // For example, success gives the success icon and title and hides the animation. A loader
        // gets no icon or title here and is handled below. Any other or missing state leaves
        // iconResId null, which clears the image and leaves the animation's visibility as it was.
        if (isSuccess) {
            iconResId = R.drawable.ic_success_v3
            defaultTitle = getString(R.string.success)
            hideLottieanimation()
        } else if (this.requireArguments().getString(ARG_DIALOG_STATE) == STATE_FAILURE) {
            iconResId = R.drawable.ic_failure_v3
            defaultTitle = getString(R.string.failure)
            hideLottieanimation()
        } else {
            iconResId = null
            defaultTitle = ""
        }

        // The icon is made invisible, which keeps its space, while the animation shows.
        if (this.requireArguments().getString(ARG_DIALOG_STATE) == STATE_LOADER) {
            binding.iconImage.invisible()
            binding.lottieAnimation.show()
        } else {
            binding.iconImage.setImageDrawable(
                iconResId?.let {
                    ContextCompat.getDrawable(
                        requireContext(),
                        it
                    )
                }
            )
        }

        // A caller's title wins, so the default applies only when the title is null; a loader with
        // no title shows an empty title.
        binding.titleText.text = this.requireArguments().getString(ARG_DIALOG_TITLE) ?: defaultTitle
        binding.descriptionText.text = this.requireArguments().getString(ARG_DIALOG_DESCRIPTION)

        // This is false when the key was never put, as with AutoDismissToastDialog.create.
        val showDualButtons = this.requireArguments().getBoolean(ARG_SHOW_DUAL_BUTTONS, false)

        if (showDualButtons) {
            binding.dualButtons.show()
            binding.positiveButton.hide()
            binding.dualButtons.primaryButton.text = this.requireArguments().getString(ARG_PRIMARY_BUTTON_TEXT) ?: ""
            binding.dualButtons.secondaryButton.text = this.requireArguments().getString(ARG_SECONDARY_BUTTON_TEXT) ?: ""
        } else {
            binding.positiveButton.text = getString(R.string.got_it).capitalizeFirst()
            binding.dualButtons.hide()
        }
    }

    private fun setupDualButtonListeners() {
        binding.dualButtons.primaryButton.setOnClickListener { onPrimaryClicked(it) }
        binding.dualButtons.secondaryButton.setOnClickListener { onSecondaryClicked(it) }
    }

    private fun onPrimaryClicked(view: View) {
        buttonClickListener?.onPrimaryClick()
    }

    private fun onSecondaryClicked(view: View) {
        buttonClickListener?.onSecondaryClick()
    }
    private fun setupCloseListener() {
        binding.positiveButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing.
     */
    private fun onCloseClicked(view: View) {
        buttonClickListener?.onCloseClick()
        dismiss()
    }

    private fun hideLottieanimation() {
        binding.lottieAnimation.hide()
        binding.iconImage.show()
    }

    companion object {

        const val ARG_DIALOG_STATE = "dialog_state"
        const val ARG_DIALOG_DESCRIPTION = "dialog_description"
        const val ARG_DIALOG_TITLE = "dialog_title"
        const val ARG_SHOW_DUAL_BUTTONS = "show_dual_buttons"
        const val ARG_PRIMARY_BUTTON_TEXT = "primary_button_text"
        const val ARG_SECONDARY_BUTTON_TEXT = "secondary_button_text"
        
        const val STATE_SUCCESS = "success"
        const val STATE_FAILURE = "failure"
        const val STATE_LOADER = "loader"

        /**
         * The values are stored as fragment arguments for bindDialogContent to read back, and null
         * texts are resolved there.
         */
        fun create(
            status: String,
            description: String,
            title: String?,
            showDualButtons: Boolean,
            primaryButtonText: String?,
            secondaryButtonText: String?
        ): BaseDialog {
            val dialog = BaseDialog()
            val args = Bundle().apply {
                putString(ARG_DIALOG_STATE, status)
                putString(ARG_DIALOG_DESCRIPTION, description)
                putString(ARG_DIALOG_TITLE, title)
                putBoolean(ARG_SHOW_DUAL_BUTTONS, showDualButtons)
                putString(ARG_PRIMARY_BUTTON_TEXT, primaryButtonText)
                putString(ARG_SECONDARY_BUTTON_TEXT, secondaryButtonText)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPopUpBinding.inflate(requireActivity().layoutInflater)
        // This must follow the inflate because setup reads binding; subclass overrides run here
        // too.
        setupDialog()
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_pop_up
    }

    /**
     * This also holds for AutoDismissToastDialog, which does not override it.
     */
    override fun isCancellable(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
