/*
 * Shows a bottom sheet with a heading, a subheading and a single footer button. newInstance packs
 * the title, description and button string resource into the arguments Bundle. onCreateView
 * inflates the binding and passes its root to setView before setupBottomSheet runs. onViewCreated
 * then copies the arguments into the views and attaches the listener. The listener is held only in
 * a field, so setClickListener must be called before onViewCreated to have any effect.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.binding.SuccessInfoBottomSheetBinding
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView

class ConfirmationBottomSheet : BaseBottomSheet() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through a safe
     * call.
     */
    private var binding: SuccessInfoBottomSheetBinding? = null
    private var clickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = 0

    /**
     * Created on first access with requireContext, so it needs an attached fragment. The lazy
     * holder is never reset, so the same button view is reused if the view is recreated.
     */
    private val button by lazy {
        LocoPrimaryStickyButtonView(requireContext())
    }

    override fun getFooterView(): View = button

    override fun getContentContainer(): ViewGroup? = binding?.root

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuccessInfoBottomSheetBinding.inflate(layoutInflater)

        setView(binding?.root)

        setupBottomSheet()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener means a recreated view gets a button with no listener and a
        // cancelable sheet unless setClickListener is called again.
        binding = null
        clickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        // Turns off dismissal by back press or outside tap while a listener is set, so only the
        // button can act; without one the sheet stays cancelable.
        setSheetCancelable(clickListener == null)
    }

    private fun bindContent() {
        binding?.headingText?.text = requireArguments().getString(DIALOG_TITLE)
        binding?.subHeadingText?.text = requireArguments().getString(DIALOG_DESCRIPTION)
        button.setText(requireArguments().getInt(BUTTON_TEXT_RES))

        clickListener?.let { button.setOnClickListener(it) }
    }

    companion object {
        private const val DIALOG_TITLE = "dialog_title"
        private const val DIALOG_DESCRIPTION = "dialog_description"
        private const val BUTTON_TEXT_RES = "button_text_res"

        fun newInstance(
            title: String,
            description: String,
            @StringRes buttonText: Int
        ): ConfirmationBottomSheet {
            return ConfirmationBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(DIALOG_TITLE, title)
                    putString(DIALOG_DESCRIPTION, description)
                    putInt(BUTTON_TEXT_RES, buttonText)
                }
            }
        }
    }
}
