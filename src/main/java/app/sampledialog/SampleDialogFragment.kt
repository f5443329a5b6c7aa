/*
 * Shows a bottom sheet with a heading and a sample image, both passed in as fragment arguments by
 * newInstance. The binding is inflated in onCreateView. onActivityCreated then applies the
 * arguments and wires the close button, and tapping close dismisses the sheet.
 */
package app.sampledialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.binding.DialogSampleKycImageBinding
import app.zenlabex.BottomSheetFragment

class SampleDialogFragment : BottomSheetFragment() {

    companion object {

        /**
         * Fragment arguments are kept when the fragment is recreated, so the heading and image
         * come back with it.
         */
        fun newInstance(
            dialogHeading: String,
            @DrawableRes sampleImageDrawable: Int,
        ): SampleDialogFragment {
            val fragment = SampleDialogFragment()
            val bundle = Bundle()
            bundle.putString("dialog_heading", dialogHeading)
            bundle.putInt("sample_image_resource", sampleImageDrawable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTheme() = 0

    private lateinit var binding: DialogSampleKycImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSampleKycImageBinding.inflate(inflater)
        setView(binding.root)
        applyWindowStyle()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.sampleDialogClose.setOnClickListener {
            handleCloseClick()
        }
        bindSample(
            requireArguments().getString("dialog_heading"),
            requireArguments().getInt("sample_image_resource")
        )
    }

    private fun handleCloseClick() {
        // Allowing state loss means a tap after the state is saved does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * Can be called again to replace the content, but only after onCreateView has set binding.
     */
    fun bindSample(
        sampleHeading: String?,
        @DrawableRes sampleImageDrawableId: Int,
    ) {
        binding.sampleImageHeading.text = sampleHeading
        binding.sampleImage.setImageResource(sampleImageDrawableId)
    }
}
