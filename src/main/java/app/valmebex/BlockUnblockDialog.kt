/*
 * Shows a non-cancellable confirmation dialog whose title, message and posted events all depend on
 * the dialog_type argument: 0 selects the block wording and events, and any other value selects
 * the unblock ones. newInstance puts the type and the vehicle id into the arguments bundle.
 * onCreate inflates the binding before the base onCreate runs, and onCreateView wires the buttons
 * and fills in the text before handing over to the base class, which takes its content from
 * createContentView. Either button dismisses the dialog first and then posts a
 * TaltazoManagerNotifier string on the default EventBus.
 */
package app.valmebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBlockUnblockConfirmationBinding
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus
import ui.dialog.BaseFilterDialog

class BlockUnblockDialog : BaseFilterDialog() {
    companion object {
        /**
         * The vehicle id is stored under the key "vehicle_number", which bindDialogText reads
         * back.
         */
        fun newInstance(dialogType: Int, vehicleId: String): BlockUnblockDialog {
            val bundle = Bundle()
            bundle.putInt("dialog_type", dialogType)
            bundle.putString("vehicle_number", vehicleId)
            val dialog = BlockUnblockDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    lateinit var binding: DialogBlockUnblockConfirmationBinding
    private fun onCancelClick(view: View) {
        dismiss()
        // Bundle.getInt returns 0 for a missing key, so a bundle without a type counts as block.
        // If arguments is null, the comparison is false and the unblock event is posted.
        if (arguments?.getInt("dialog_type") == 0)
            EventBus.getDefault().post(TaltazoManagerNotifier("block_cancel"))
        else
            EventBus.getDefault().post(TaltazoManagerNotifier("unblock_cancel"))
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        if (arguments?.getInt("dialog_type") == 0)
            EventBus.getDefault().post(TaltazoManagerNotifier("block_taltazo"))
        else
            EventBus.getDefault().post(TaltazoManagerNotifier("unblock_taltazo"))
    }

    private fun initViews() {
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.tvConfirm.setOnClickListener { view -> onConfirmClick(view) }
    }

    private fun bindDialogText() {
        val vehicleId = arguments?.getString("vehicle_number")
        if (arguments?.getInt("dialog_type") == 0) {
            binding.tvTitle.text = getString(R.string.block_taltazo)
            // For example, with vehicle id "X1" the message is the block prompt string, then a
            // space, "X1" and "?". A null id is inserted as the text "null".
            val message =
                getString(R.string.are_you_sure_block_taltazo) + " " + vehicleId + "?"
            binding.tvMessage.text = message
        } else {
            binding.tvTitle.text = getString(R.string.unblock_taltazo)
            val message =
                getString(R.string.are_you_sure_unblock_taltazo) + " " + vehicleId + "?"
            binding.tvMessage.text = message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already set when
        // createContentView and onCreateView read it.
        binding = DialogBlockUnblockConfirmationBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners and text are applied to the binding before super.onCreateView returns the
        // view.
        initViews()
        bindDialogText()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_block_unblock_confirmation
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancellable(): Boolean {
        return false
    }
}
