/*
 * Shows a cancellable, non-full-screen dialog that offers camera, gallery and file sources and
 * reports the user's choice as a FilePickerOption. newInstance stores an int source in the
 * arguments. onCreateDialog inflates the binding, hides one row based on that int, wires the three
 * row clicks and wraps the layout in a plain titleless Dialog. Each click passes its option to the
 * listener set through setSourceSelectedListener, then cancels the dialog.
 */
package app.valmebex

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import app.attachment.PickerSource
import app.binding.FilePickerDialogBinding
import app.ui.tint.hide
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class FilePickerDialog() : BaseFilterDialog() {

    /**
     * Assigned only in onCreateDialog, so reading it earlier (for example through
     * createContentView) throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilePickerDialogBinding

    /**
     * When no listener is set, a row click only cancels the dialog.
     */
    private var onSourceSelected: ((FilePickerOption) -> Unit)? = null

    companion object{
        fun newInstance(source:Int) : FilePickerDialog{
            val filePickerDialog = FilePickerDialog()
            val arguments = Bundle()
            // This key must match the one read back in onCreateDialog.
            arguments.putInt("SOURCE_FILE_PICKER", source)

            filePickerDialog.arguments = arguments
            return filePickerDialog
        }
    }

    fun setSourceSelectedListener(listener: ((FilePickerOption) -> Unit)?) {
        onSourceSelected = listener
    }

    override fun createContentView() = binding.root

    override fun getLayoutResId() = 0

    override fun isFullScreen() = false

    override fun isCancellable() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FilePickerDialogBinding.inflate(requireActivity().layoutInflater)
        // The int is compared with PickerSource ordinals. CAMERAGALLERY.ordinal hides the file
        // row, CAMERAFILE.ordinal hides the gallery row, and any other value leaves all three rows
        // visible.
        if (requireArguments().getInt("SOURCE_FILE_PICKER") == PickerSource.CAMERAGALLERY.ordinal)
            binding.fileLayout.hide()
        else if (requireArguments().getInt("SOURCE_FILE_PICKER") == PickerSource.CAMERAFILE.ordinal)
            binding.galleryLayout.hide()

        binding.cameraLayout.setOnClickListener(::onCameraClick)
        binding.galleryLayout.setOnClickListener(::onGalleryClick)
        binding.fileLayout.setOnClickListener(::onFileClick)

        applyHorizontalMargins(binding.dialogCard)

        applyCardBackground()
        return Dialog(requireActivity()).apply {
            // A transparent window lets only the card's own background show.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Android requires requestWindowFeature to be called before setContentView, so this
            // order must be kept.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
    }

    private fun onCameraClick(view: View) {
        // The listener runs before cancel, so the caller learns the choice before the dialog goes
        // away.
        onSourceSelected?.invoke(FilePickerOption.OPEN_DEFAULT_CAMERA)
        requireDialog().cancel()
    }

    private fun onGalleryClick(view: View) {
        onSourceSelected?.invoke(FilePickerOption.OPEN_DEFAULT_GALLERY)
        requireDialog().cancel()
    }

    private fun onFileClick(view: View) {
        onSourceSelected?.invoke(FilePickerOption.OPEN_DEFAULT_FILE)
        requireDialog().cancel()
    }

    private fun applyCardBackground() {
        // The safe cast leaves all icons unchanged when the camera icon's background is not a
        // GradientDrawable.
        val icon = binding.cameraIcon.background as? GradientDrawable

        icon?.apply {
            setColor(ContextCompat.getColor(requireContext(), R.color.grey_06))
            // The stroke width is truncated to whole pixels, and its colour matches the fill.
            this.setStroke(
                resources.getDimension(R.dimen.dimen_01_dp).toInt(),
                ContextCompat.getColor(requireContext(), R.color.grey_06)
            )
            // This one drawable object, taken from the camera icon, is assigned to all three icon
            // views.
            binding.cameraIcon.background = this
            binding.galleryIcon.background = this
            binding.fileBrowseIcon.background = this
        }
    }
}
