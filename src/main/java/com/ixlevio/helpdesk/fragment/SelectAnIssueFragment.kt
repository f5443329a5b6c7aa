/*
 * Lets the user pick an issue category and then a subcategory for a support ticket, each through a
 * picker sheet, and keeps both choices in a view model shared across the nav graph. Observers and
 * the resume hook copy those choices into the two fields. The subcategory field is shown only once
 * a category exists. Pressing the primary button validates both picks. It then either opens an FAQ
 * sheet or moves to the details step with a vehicle-mandatory flag added to the arguments.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import callbacks.StateListener
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.helpdesk.models.IssueCategoryModel
import app.binding.SelectIssueBinding
import app.ui.tint.hide
import extensions.setViewVisible
import app.ui.tint.show
import app.dialogs.SupportFaqFragment
import app.stepper.StepListener
import helpdesk.viewmodel.HelpdeskNavGraphViewModel

class SelectAnIssueFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so callbacks that
     * arrive without a view do nothing.
     */
    private var binding: SelectIssueBinding? = null

    /**
     * Scoped to the nav graph, so the chosen category and subcategory are shared with the other
     * destinations in that graph and survive moving between them.
     */
    private val viewModel: HelpdeskNavGraphViewModel by navGraphViewModels(R.id.nav_graph_support_ticket_host)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SelectIssueBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values chosen in a sheet or kept from a later step are written
        // back into the fields.
        updateDropDowns()
    }

    override fun initViews2() {
        setupClickListeners()
        observeCategories()
    }

    private fun setupClickListeners() {
        binding?.apply {
            issueCategory.setOnClickListener { showCategoryPicker("SELECT_ISSUE_CATEGORY_TAG") }
            issueSubCategory.setOnClickListener {
                showCategoryPicker("SELECT_ISSUE_SUB_CATEGORY_TAG")
            }

            dualHorizontalButtons.apply {
                getPrimaryButton()?.setOnClickListener {
                    if (validateSelection()) handleNext()
                }
                getSecondaryButton()?.setOnClickListener { requireActivity().onBackPressed() }
            }
        }
    }

    /**
     * Checks the category before the subcategory and stops at the first miss, so only one field
     * shows an error at a time. For example, a category set with a null subcategory id marks only
     * the subcategory field and returns false.
     */
    private fun validateSelection(): Boolean {
        val hasCategory = viewModel.getIssueCategories().value?.categoryId != null
        if (!hasCategory) {
            binding?.issueCategory?.setError(getString(R.string.please_select_issue_category))
            return false
        }
        val hasSubCategory = viewModel.getIssueSubCategories().value?.categoryId != null
        if (!hasSubCategory) {
            binding?.issueSubCategory?.setError(getString(R.string.please_select_sub_category))
            return false
        }
        return true
    }

    private fun updateDropDowns() {
        val categoryName = viewModel.getIssueCategories().value?.categoryName
        // A null or blank category name hides the subcategory field, because a subcategory is
        // offered only after a category.
        if (!categoryName.isNullOrBlank()) {
            binding?.issueCategory?.setText(categoryName)
            binding?.issueCategory?.clearError()
            binding?.issueSubCategory?.show()
        } else {
            binding?.issueSubCategory?.hide()
        }
        viewModel.getIssueSubCategories().value?.let { subCategory ->
            if (!subCategory.categoryName.isNullOrBlank()) {
                binding?.issueSubCategory?.setText(subCategory.categoryName)
                binding?.issueSubCategory?.clearError()
            }
        }
    }

    /**
     * The tag check stops a second sheet from being added while one with the same tag is still
     * attached, such as after a quick double tap. newInstance takes no argument, so the tag is the
     * only difference between the two pickers.
     */
    private fun showCategoryPicker(tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            CategoryPickerSheets.newInstance().show(childFragmentManager, tag)
        }
    }

    private fun observeCategories() {
        // The LiveData lives in the nav graph scope, so attach an observer only if none is attached yet
        val categories = viewModel.getIssueCategories()
        val categoryObserver = Observer<IssueCategoryModel?> { bindCategory(it) }
        if (!categories.hasObservers()) {
            categories.observe(viewLifecycleOwner, categoryObserver)
        }
        val subCategories = viewModel.getIssueSubCategories()
        val subCategoryObserver = Observer<IssueCategoryModel?> { bindSubCategory(it) }
        if (!subCategories.hasObservers()) {
            subCategories.observe(viewLifecycleOwner, subCategoryObserver)
        }
    }

    private fun bindCategory(category: IssueCategoryModel?) {
        category?.let {
            binding?.issueCategory?.setText(it.categoryName)
            binding?.issueCategory?.clearError()
        }
        // Ties the subcategory field to whether a category exists, so a null category hides it
        // again.
        binding?.issueSubCategory?.setViewVisible(visible = category != null)
    }

    private fun bindSubCategory(subCategory: IssueCategoryModel?) {
        binding?.issueSubCategory?.setText(subCategory?.categoryName)
    }

    private fun handleNext() {
        val category = viewModel.getIssueCategories().value
        // Only an explicit true shows the FAQ; a null category or a false flag goes straight to
        // the details step.
        if (category?.isFAQAvailable == true) {
            showFaqBottomSheet()
        } else {
            navigateToAddDetails()
        }
    }

    private fun showFaqBottomSheet() {
        val category = viewModel.getIssueCategories().value
        val sheet = SupportFaqFragment.newInstance(category?.categoryName).apply {
            // onShow moves on to the details step. onHide looks three parents up and closes the
            // screen only if that ancestor is a SupportTicketFragment; otherwise nothing happens.
            setResolutionCallback(object : StateListener {
                override fun onShow() {
                    navigateToAddDetails()
                }

                override fun onHide() {
                    (parentFragment?.parentFragment?.parentFragment as? SupportTicketFragment)
                        ?.closeScreen()
                }
            })
        }
        sheet.show(childFragmentManager, "SUPPORT_FAQ_BOTTOM_SHEET")
    }

    private fun navigateToAddDetails() {
        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let {
            (it as? StepListener)?.onHidden()
        }
        // requireArguments throws if the fragment has no arguments. The same bundle is changed in
        // place and forwarded, so it carries every incoming key plus the vehicle flag.
        val data = requireArguments()
        // Falls back to false when no subcategory is selected.
        val mandatoryField =
            viewModel.getIssueSubCategories().value?.let { category ->
                category.isVehicleMandatory
            } ?: false
        data.putBoolean(
            "is_vehicle_field_mandatory",
            mandatoryField,
        )
        navigateToDestination(
            R.id.action_selectAnIssueFragment_to_addDetailsSupportTicketFragment,
            data,
        )
    }

    override fun canGoBack(): Boolean = false

    override fun getScreenName(): String = "Select An Issue Fragment"
}
