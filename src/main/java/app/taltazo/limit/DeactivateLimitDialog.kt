/*
 * Confirmation dialog that, on OK, asks LimitRepository to deactivate the limit of the taltazo id
 * passed to newInstance and then closes itself. Cancel just closes it. The repository is injected
 * in setupDialog, the binding is inflated in onCreate, and the texts and click listeners are set
 * in onCreateView.
 */
package app.taltazo.limit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DeactivateLimitDialogBinding
import app.di2.AppComponent
import ui.dialog.BaseFilterDialog
import com.ixlevio.R
import javax.inject.Inject

class DeactivateLimitDialog : BaseFilterDialog() {

    lateinit var binding: DeactivateLimitDialogBinding
    @Inject
    lateinit var limitingTaltazoApiService: LimitRepository

    companion object Factory {
        fun newInstance(taltazoId: String) =
                DeactivateLimitDialog().apply {
                    arguments = Bundle().apply {
                        putString("taltazo_id", taltazoId)
                    }
                }

        private fun DeactivateLimitDialog.onConfirmClick(dialog: DeactivateLimitDialog, view: View) = with(dialog)
        {
            // A missing id is sent as an empty string. The dialog closes without waiting for the
            // result; LimitDetailFragment's event handler reacts to the deactivate success and
            // failure events.
            val tagId = arguments?.getString("taltazo_id") ?: ""
            limitingTaltazoApiService.deactivateLimit(tagId)
            dismiss()
        }

        private fun DeactivateLimitDialog.onCancelClick(dialog: DeactivateLimitDialog, view: View) = with(dialog) {
            dismiss()
        }
    }
    private fun setupViews() {
        binding.messageTv.text = getString(R.string.are_you_sure_deactivate_limit)
        binding.titleTv.text = getString(R.string.deactivating_taltazo_limit)
        binding.okTv.setOnClickListener { view -> onConfirmClick(this, view) }
        binding.cancelTv.setOnClickListener { view -> onCancelClick(this, view) }
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        AppComponent.getInstance().getNetworkService().injectDialog(this)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_deactivate_limit

    override fun createContentView(): View? {
        return binding.getRoot()
    }

    override fun isCancellable(): Boolean = false

    override fun isFullScreen(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        binding = DeactivateLimitDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
