/*
 * Shows a bottom sheet with a go-back link and two option buttons, each of which dismisses the
 * sheet. newInstance stores a flag in the arguments that decides whether the go-back link is
 * visible; onCreateView creates the binding and onViewCreated reads the flag and wires the clicks.
 * Option one then calls the callback's onStop and option two its onStart, while go-back only
 * dismisses; with no callback set, the buttons just close the sheet.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogIssueResolvedBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.setVisibleOrGone
import callbacks.ActionListener
import com.ixlevio.R

class BackButtonBottomSheet : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access uses safe
     * calls.
     */
    private var binding: DialogIssueResolvedBinding? = null

    /**
     * Held only in memory, so a sheet recreated by the framework has no callback until setCallback
     * is called again.
     */
    private var callback: ActionListener? = null

    companion object {
        fun newInstance(showOptionForBackButton: Boolean = false): BackButtonBottomSheet {
            return BackButtonBottomSheet().apply {
                arguments = Bundle().apply {
                    // Must match the key read in updateBackButtonVisibility.
                    putBoolean("SHOW_OPTION_FOR_BACK_BUTTON", showOptionForBackButton)
                }
            }
        }
    }

    fun setCallback(callbackInterface: ActionListener) {
        this.callback = callbackInterface
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        binding = DialogIssueResolvedBinding.inflate(inflater)
        view = binding?.root
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        updateBackButtonVisibility()
        setupClickListeners()
    }

    override fun getTheme() = R.style.LocoBottomSheetDialogTheme

    override fun getPeekHeight() = 0

    private fun setupClickListeners() {
        binding?.goBackTv?.setOnClickListener { onBackClicked(it) }
        binding?.resolvedBtn?.setOnClickListener { onOptionOneClicked(it) }
        binding?.raiseTicketBtn?.setOnClickListener { onOptionTwoClicked(it) }
    }

    private fun updateBackButtonVisibility() {
        // Missing arguments or a missing key both leave the link hidden.
        binding?.goBackTv?.setVisibleOrGone(
            arguments?.getBoolean("SHOW_OPTION_FOR_BACK_BUTTON", false) ?: false
        )
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onOptionOneClicked(view: View) {
        // The sheet is dismissed before the callback runs.
        dismiss()
        callback?.onStop()
    }

    private fun onOptionTwoClicked(view: View) {
        dismiss()
        callback?.onStart()
    }
}
