/*
 * Dialog that lets the user enter a search radius, built on BaseFilterDialog with a view-binding
 * layout. On save, input from 1 to 15 is stored and passed to the parent fragment's
 * OnPositionChangedListener before the dialog is cancelled. Any other input shows an error on the
 * field that names the distance unit. Cancel closes the dialog without notifying the parent.
 */
package mapfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ChangeRadiusDialogBinding
import app.helpers.UserUtil
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

class RadiusInputDialogFragment : BaseFilterDialog() {

    companion object

    private var binding: ChangeRadiusDialogBinding? = null
    private var radius = 5

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it already exists when onCreateView
        // and createContentView use it.
        binding = ChangeRadiusDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The hint is formatted with the user's distance unit from UserUtil.
        binding?.radiusLayout?.hint = getString(R.string.radius_in_unit, UserUtil.getDistanceUnit())
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createContentView(): View? {
        return binding?.root
    }

    private fun bindClickListeners() {
        binding?.saveButton?.setOnClickListener { onConfirmClicked(it) }
        binding?.cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onConfirmClicked(view: View?) {
        // Accepted radius range is 1 to 15
        val isValidRadius = binding?.radiusEditText?.text?.isNotEmpty() == true &&
            binding?.radiusEditText?.text?.toString()?.toIntOrNull() in 1..15
        // Text like "abc" parses to null and "20" falls outside the range, so both show the error;
        // "7" passes.
        if (isValidRadius) {
            // The text has already been validated, so the parsed value is used; 5 only covers the
            // nullable type.
            this@RadiusInputDialogFragment.radius =
                binding?.radiusEditText?.text?.toString()?.toIntOrNull() ?: 5
            (parentFragment as? OnPositionChangedListener)?.onPositionChanged(radius)
            // The parent is notified before the dialog is cancelled; a parent that is not an
            // OnPositionChangedListener receives nothing.
            requireDialog().cancel()
        } else {
            binding?.radiusLayout?.error = getString(
                R.string.radius_validation, (UserUtil.getDistanceUnit())
            )
        }
    }


    private fun onCancelClicked(view: View?) {
        requireDialog().cancel()
    }

    override fun isCancellable(): Boolean {
        return false
    }

}
