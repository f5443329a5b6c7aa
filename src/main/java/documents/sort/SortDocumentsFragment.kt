/*
 * Shows a cancellable, non-full-screen dialog that lists sort options for an entity type and
 * reports the chosen row index to the parent fragment. createFragment puts the entity type and
 * current selection into the arguments. onCreate inflates the binding, and onCreateView fills in
 * the title and list before handing off to the base dialog, whose content view is the binding
 * root. Picking a row sends its position to the parent's IntCallback and then dismisses the
 * dialog.
 */
package documents.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.SortingDialogBinding

import app.documents.ui.SortingAdapter

import com.ixlevio.R

import ui.dialog.BaseFilterDialog

import callbacks2.IntCallback

class SortDocumentsFragment : BaseFilterDialog() {

    lateinit var binding: SortingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the binding already exists when onCreateView and
        // createContentView read it.
        binding = SortingDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title and list are set up on the binding before the base class creates the view.
        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isCancellable(): Boolean = true

    /**
     * Returns 0 because the content is supplied by createContentView from the binding, not from a
     * layout resource.
     */
    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View = binding.root

    override fun isFullScreen(): Boolean {
        return false
    }

    private fun getSortLabels(): List<String> {
        val entityType = requireArguments().getString("entity_type")
        // The row order is the position sent back to the parent: 0 is last modified, 1 is expiring
        // date and 2 is the entity's name field; "others" has only rows 0 and 1.
        return when (entityType) {
            "vehicle" ->
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.vehicle_number)
                )
            "driver" ->
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.driver_name)
                )
            "company" ->
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.consigner_name)
                )
            "user" ->
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.user_name)
                )
            // others only sort by modified and expiring date
            "others" ->
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date)
                )
            else -> {
                // Any other or missing entity type gets the same labels as "vehicle".
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.vehicle_number)
                )
            }
        }
    }

    private fun initViews() {
        binding.title.setText(R.string.sort_by_text)
        val adapter = SortingAdapter(
            getSortLabels(),
            requireArguments().getInt("selected_position")
        ) { position ->
            (requireParentFragment() as? IntCallback)?.onResult(position)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Both values must be set here because getSortLabels and initViews read them through
         * requireArguments; for example, createFragment("driver", 1) shows three labels and passes
         * 1 to the adapter as the selected position.
         */
        fun createFragment(entityType: String, selectedPos: Int): SortDocumentsFragment {
            val bundle = Bundle()
            bundle.putString("entity_type", entityType)
            bundle.putInt("selected_position", selectedPos)

            val sortBottomSheetFragment = SortDocumentsFragment()
            sortBottomSheetFragment.arguments = bundle
            return sortBottomSheetFragment
        }
    }
}
