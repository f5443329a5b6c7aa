/*
 * Shows the add-document controls: a floating button, a sticky button and a three-column grid of
 * the document categories the user may add. Which categories appear depends on permission checks
 * made once, when the view is created. Which button shows depends on whether the document list is
 * empty. Picking a category re-runs setButtonsVisible and updateButtonVisibility, and tapping the
 * sticky button shows the sheet and hides both buttons.
 */
package app.dialog.adddocument

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AddDocumentSheetBinding
import app.documents.ui.CategoryAdapter
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.setVisible
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.documents.models.CategoryDocumentModel
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment

class AddDocumentSheetFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use is a safe call, so calls made
     * while there is no view do nothing.
     */
    private var binding: AddDocumentSheetBinding? = null

    private fun onFabClick(view: View) {
        binding?.addFab?.setExpanded(true)
    }

    private fun onRevealCloseClick(view: View) {
        binding?.sheet?.show()
        setButtonsVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddDocumentSheetBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are set up before the listeners and categories, using whatever empty state
        // is known at this point.
        setButtonsVisible(true)
        binding?.addFab?.setOnClickListener {
            onFabClick(it)
        }
        binding?.addDocumentStickyButton?.setOnClickListener {
            onRevealCloseClick(it)
        }
        // Categories are added in a fixed order, each only if its permission check passes.
        // "others" is always added last, with no check, so the list holds one to five entries.
        val categoryList: ArrayList<CategoryDocumentModel> = ArrayList()
        if (VehicleListFragment.hasVehiclePermission()) categoryList.add(
            CategoryDocumentModel(
                getString(R.string.vehicle_document),
                R.drawable.ic_vehicle_document,
                "vehicle"
            )
        )
        if (PermissionsManager.driverPermissions?.isWritable == true) categoryList.add(
            CategoryDocumentModel(
                getString(R.string.driver_document),
                R.drawable.ic_driver_document,
                "driver"
            )
        )
        if (PermissionsManager.consignerPermissions?.isWritable == true) categoryList.add(
            CategoryDocumentModel(
                getString(R.string.consigner_document),
                R.drawable.ic_consigner_document,
                "company"
            )
        )
        if (PermissionsManager.userPermissions?.isWritable == true) categoryList.add(
            CategoryDocumentModel(
                getString(R.string.user_document),
                R.drawable.ic_users_document,
                "user"
            )
        )
        categoryList.add(
            CategoryDocumentModel(
                getString(R.string.other_document),
                R.drawable.ic_other_document,
                "others"
            )
        )
        // With three columns, five categories fill one row of three and a second row of two.
        binding?.addDocumentRv?.layoutManager = GridLayoutManager(requireContext(), 3)
        // The click callback first restores the buttons, then lets updateButtonVisibility hide the
        // sheet or collapse the fab.
        binding?.addDocumentRv?.adapter = CategoryAdapter(categoryList) {
            setButtonsVisible(true)
            updateButtonVisibility()
        }
    }

    /**
     * With an empty document list the sheet is made invisible and the sticky button takes over;
     * otherwise the fab is collapsed when it is expanded.
     */
    fun updateButtonVisibility() {
        if (DocumentListFragment.getIsEmptyState() == true) {
            binding?.sheet?.invisible()
            setButtonsVisible(true)
        } else {
            if (binding?.addFab?.isExpanded == true) binding?.addFab?.setExpanded(false)
        }
    }

    /**
     * Example: with documents writable and getIsEmptyState() returning true, a call with true
     * shows the sticky button and hides the fab. When getIsEmptyState() returns false, the same
     * call shows the fab instead. Any call with false hides both buttons.
     */
    fun setButtonsVisible(justShowSticky: Boolean) {
        // Buttons are shown only once the empty state is known and documents are writable
        if (!justShowSticky || DocumentListFragment.getIsEmptyState() == null || PermissionsManager.documentPermissions?.isWritable != true) {
            binding?.addFab?.hide()
            binding?.addDocumentStickyButton?.hide()
        } else {
            binding?.addDocumentStickyButton?.setVisible(
                DocumentListFragment.getIsEmptyState() == true
            )
            binding?.addFab?.setVisible(
                DocumentListFragment.getIsEmptyState() == false
            )
        }
    }

    override fun setupComponents() {

    }

    override fun getScreenName(): String {
        return "Add Document Sheet Fragment"
    }

    override fun setViewId(): Int {
        return 0
    }

    /**
     * Creates the fragment with no arguments. The companion holds one shared instance of this
     * factory.
     */
    class AddDocumentSheetFactory {
        fun newInstance(): AddDocumentSheetFragment {
            return AddDocumentSheetFragment()
        }
    }

    companion object {
        val companion = AddDocumentSheetFactory()
    }
}
