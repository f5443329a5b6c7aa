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

    override val layoutResId: Int
        get() = R.layout.dialog_download_progress

    override val isFullScreen: Boolean
        get() = false

    override val isCancellable: Boolean
        get() = false

    private fun setupDialogWindow() {
        currentDialog()?.let { dialogWindow ->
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
