/*
 * Bottom sheet about resetting a device, shown in one of three states chosen by
 * ResetBottomSheetType. newInstance stores the state's name in the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated then reads the state back and sets the
 * title, description, visible buttons and their click handlers. Button clicks are forwarded to an
 * ActionCallback given through setListener, which should be set before the user can tap; with none
 * set, clicks do nothing.
 */
package app.resetdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogResetDeviceBottomSheetBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.capitalizeWords
import app.ui.tint.hide
import app.ui.tint.show
import callback.ActionCallback
import com.ixlevio.R

class ResetDeviceBottomSheet : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which clears it so the sheet holds no
     * views after they are destroyed.
     */
    private var binding: DialogResetDeviceBottomSheetBinding? = null

    private var resetDeviceListener: ActionCallback? = null

    companion object {
        fun newInstance(bottomSheetType: ResetBottomSheetType): ResetDeviceBottomSheet {
            val fragment = ResetDeviceBottomSheet()
            val args = Bundle()
            // The enum is stored by name and setupBottomSheet turns it back with valueOf, so the
            // argument key must match on both sides.
            args.putString("RESET_BOTTOM_SHEET_TYPE", bottomSheetType.toString())
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupBottomSheet() {
        // Missing arguments fall back to RESET; a stored string that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        val bottomSheetType =
            arguments?.getString("RESET_BOTTOM_SHEET_TYPE")?.let { bottomSheetTypeString ->
                ResetBottomSheetType.valueOf(bottomSheetTypeString)
            } ?: ResetBottomSheetType.RESET

        binding?.run {
            // Each branch both shows the buttons it uses and hides the other group, so exactly one
            // button layout is visible per state.
            when (bottomSheetType) {
                ResetBottomSheetType.RESET -> {
                    titleTv.text = getString(R.string.incorrect_location_question_mark)
                    descriptionTv.text = getString(R.string.reset_device_description)
                    dualHorizontalButton.hide()
                    primaryButton.show()
                    primaryButton.text = getString(R.string.reset_device)
                    primaryButton.setOnClickListener { onResetClicked(this@ResetDeviceBottomSheet) }
                }

                ResetBottomSheetType.RETRY -> {
                    titleTv.text = getString(R.string.reset_device_command_failed_title)
                    descriptionTv.text =
                        getString(R.string.reset_device_command_failed_description)
                    primaryButton.hide()
                    dualHorizontalButton.run {
                        // Kotlin resolves primaryButton and secondaryButton in this block against
                        // dualHorizontalButton before the outer binding, so where it has its own
                        // buttons the single primaryButton hidden above stays hidden.
                        show()
                        primaryButton.show()
                        secondaryButton.show()
                        primaryButton.text = getString(R.string.retry)
                        secondaryButton.text = getString(R.string.done).capitalizeWords()
                        primaryButton.setOnClickListener { onRetryClicked(this@ResetDeviceBottomSheet) }
                        secondaryButton.setOnClickListener { onDoneClicked(this@ResetDeviceBottomSheet) }
                    }
                }

                ResetBottomSheetType.INFO_STATE -> {
                    titleTv.text = getString(R.string.reset_device_command_sent_title)
                    descriptionTv.text = getString(R.string.reset_device_command_sent_description)
                    dualHorizontalButton.hide()
                    primaryButton.show()
                    primaryButton.text = getString(R.string.done).capitalizeWords()
                    primaryButton.setOnClickListener { onInfoDoneClicked(this@ResetDeviceBottomSheet) }
                }
            }
        }
    }

    // call actionCallbacks based on bottom sheet type
    private fun onResetClicked(bottomSheet: ResetDeviceBottomSheet) {
        // Reset and the info-state Done both call onFirstAction, so a listener cannot tell them
        // apart from the callback alone; Retry calls onSecondAction and the failed-state Done
        // calls onThirdAction.
        bottomSheet.resetDeviceListener?.onFirstAction()
    }

    private fun onRetryClicked(bottomSheet: ResetDeviceBottomSheet) {
        bottomSheet.resetDeviceListener?.onSecondAction()
    }

    private fun onDoneClicked(bottomSheet: ResetDeviceBottomSheet) {
        bottomSheet.resetDeviceListener?.onThirdAction()
    }

    private fun onInfoDoneClicked(bottomSheet: ResetDeviceBottomSheet) {
        bottomSheet.resetDeviceListener?.onFirstAction()
    }

    fun setListener(resetDeviceBottomSheetInterface: ActionCallback) {
        resetDeviceListener = resetDeviceBottomSheetInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogResetDeviceBottomSheetBinding.inflate(layoutInflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getPeekHeight(): Int {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    /**
     *  Called when the fragment view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding; if it were called earlier, binding?.run
        // would skip and leave the sheet unfilled.
        setupBottomSheet()
    }

    enum class ResetBottomSheetType {
        /**
        [RESET] -> Bottom sheet for reset device state
         */
        RESET,

        /**
        [RETRY] -> Bottom sheet for reset command failed state, reset command failed for the user
         */
        RETRY,

        /**
         * [INFO_STATE] -> bottom sheet for reset command sent state
         */
        INFO_STATE
    }
}
