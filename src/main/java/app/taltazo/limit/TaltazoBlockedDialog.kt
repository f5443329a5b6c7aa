/*
 * Message dialog telling the user the taltazo is blocked, with a single OK button that only
 * dismisses it. LimitDetailFragment shows it in place of either button action when its
 * "IS_BLOCKED" argument is 1. The binding is inflated in onCreate before super.onCreate, and the
 * texts and OK listener are set in onCreateView before the base class's onCreateView runs.
 */
package app.taltazo.limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TaltazoBlockedDialogBinding
import ui.dialog.BaseFilterDialog
import com.ixlevio.R

class TaltazoBlockedDialog() : BaseFilterDialog() {

    lateinit var binding: TaltazoBlockedDialogBinding

    companion object Factory {
        fun newInstance() = TaltazoBlockedDialog()

        private fun TaltazoBlockedDialog.onOkClick(dialog: TaltazoBlockedDialog, view: View) = with(dialog) {
            dismiss()
        }
    }

    private fun setupViews() {
        binding.okTv.setOnClickListener { view -> onOkClick(this, view) }
        binding.titleTv.text = getString(R.string.taltazo_is_blocked)
        binding.messageTv.text = getString(R.string.unblock_to_set_limit)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_taltazo_blocked

    override fun createContentView(): View? {
        return binding.root
    }

    override fun isCancellable(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TaltazoBlockedDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
