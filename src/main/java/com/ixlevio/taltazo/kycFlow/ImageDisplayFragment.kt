/*
 * Shows one image full screen inside a BaseFilterDialog. newInstance stores the image URI as a
 * string argument. onCreate inflates the binding before calling the base onCreate. onCreateView
 * then tints the close icon white, wires it to cancel the dialog, loads the image from the
 * argument and returns whatever the base class builds.
 */
package com.ixlevio.taltazo.kycFlow

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ixlevio.R
import app.binding.DialogImageDisplayFullBinding
import ui.dialog.BaseFilterDialog
import app.ui.tint.loadUrl
import app.ui.tint.tintImage

class ImageDisplayFragment : BaseFilterDialog() {

    lateinit var imageDisplayBinding: DialogImageDisplayFullBinding
    override fun createContentView(): View {
        return imageDisplayBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must stay before super.onCreate, because createContentView reads this lateinit
        // field and throws if it is still unset.
        imageDisplayBinding =
            DialogImageDisplayFullBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        imageDisplayBinding.closeIv.apply {
            val color = ContextCompat.getColor(requireContext(), R.color.white)
            tintImage(color)
            setOnClickListener(::onCloseClick)
        }
        // The key matches the one set in newInstance; if the argument is missing, this yields null
        // and no image is loaded.
        val imageUrl = requireArguments().getString("image_uri")
        imageUrl?.let { imageDisplayBinding.displayIv.loadUrl(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    private fun onCloseClick(view: View) {
        // Does nothing while filterDialog is null.
        filterDialog?.cancel()
    }

    override fun getLayoutResId(): Int {
        return Resources.ID_NULL
    }

    override fun isCancellable(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        fun newInstance(imageUri: Uri): ImageDisplayFragment {
            return ImageDisplayFragment().also {
                it.arguments = bundleOf("image_uri" to imageUri.toString())
            }
        }
    }
}
