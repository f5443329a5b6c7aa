/*
 * Shows a bottom sheet with one text, given as a string resource id, and a button that dismisses
 * the sheet. The factory stores the id in the arguments. onCreateView inflates the layout and
 * hands it to the base class, and onViewCreated then fills in the text and wires up the button.
 */
package app.dialog.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogOutOfOrderBinding
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R

class DescriptionBottomSheet : BaseBottomSheetFragment() {

    private var binding: DialogOutOfOrderBinding? = null

    companion object {
        val factory = DescriptionBottomSheetFactory()
        private const val DIALOG_DESCRIPTION = "Dialog Description"
    }

    private fun bindViews() {
        // requireArguments throws if the sheet was created without arguments, so the sheet must
        // come from DescriptionBottomSheetFactory.
        binding?.descriptionTv?.setText(requireArguments().getInt(DIALOG_DESCRIPTION))
        binding?.gotItButton?.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the activity's inflater rather than the one passed in, and the container
        // is not used.
        binding = DialogOutOfOrderBinding.inflate(requireActivity().layoutInflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    class DescriptionBottomSheetFactory {
        fun newInstance(description: Int): DescriptionBottomSheet {
            val fragment = DescriptionBottomSheet()
            val bundle = Bundle()
            // The description is stored as a resource id, not as text, and bindViews passes it to
            // setText as an id.
            bundle.putInt(DIALOG_DESCRIPTION, description)
            fragment.arguments = bundle
            return fragment
        }
    }
}
