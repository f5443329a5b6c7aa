/*
 * Non-cancellable dialog that shows the download progress layout on a transparent window with
 * horizontal margins on its card. The binding is readable from outside so other code can update
 * the progress views. It is null before onCreateView and after onDestroyView, so callers must
 * handle null.
 */
package app.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogDownloadProgressBinding
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class DownloadProgressDialog : BaseFilterDialog() {

    companion object {
        val TAG: String = DownloadProgressDialog::class.java.simpleName

        fun newInstance(): DownloadProgressDialog {
            return DownloadProgressDialog()
        }
    }

    var binding: DialogDownloadProgressBinding? = null
        private set

    override fun getLayoutResId(): Int = R.layout.dialog_download_progress

    override fun isFullScreen(): Boolean = false

    override fun isCancellable(): Boolean = false

    private fun setupDialogWindow() {
        filterDialog?.let { dialogWindow ->
            dialogWindow.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding?.downloadProgressCardLayout?.let { cardView ->
                applyHorizontalMargins(cardView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDownloadProgressBinding.inflate(requireActivity().layoutInflater)
        setupDialogWindow()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
