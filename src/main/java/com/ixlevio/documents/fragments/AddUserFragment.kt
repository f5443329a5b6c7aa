/*
 * Collects a new user's name, email, phone and two passwords, has the view model validate them,
 * and submits an add request for the entity type in the fragment arguments. initViews2 builds the
 * phone controller and wires the clicks, and onSubmitClicked validates and calls addEntity. The
 * returned result goes to onAddUserResult, which hides the loader and either shows the error or
 * navigates to the template list with the new entity's id and value. The arguments are read with
 * requireArguments throughout, so the fragment must be started with a bundle or these calls throw.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.AddUserBinding
import app.documents.BaseDocumentFragment
import app.documents.forms.AddUserViewModel
import app.documents2.DetailLabels
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.show
import extensions.togglePasswordVisibility
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.DocumentSearch
import viewmodel.Resource

class AddUserFragment : BaseDocumentFragment() {
    private val viewModel: AddUserViewModel by viewModels()
    /**
     * Lateinit: any access before onCreateView assigns it throws.
     */
    lateinit var binding: AddUserBinding

    override fun getScreenName(): String {
        return "Document Add User Fragment"
    }

    /**
     * Stays null until setupPhoneController runs, and onSubmitClicked reads it with safe calls, so
     * a tap before setup passes null phone values to validation.
     */
    private var phoneNumberController: PhoneNumberController? = null

    private fun onSubmitClicked(view: View) {
        // validate(false) yields a triple; takeIf drops it unless the first flag is true, so an
        // invalid phone leaves countryCode and phoneNumber null for validateUserForm to
        // reject.
        val validPhone = phoneNumberController?.validate(false)?.takeIf { it.first }
        val countryCode = validPhone?.second?.country_code
        val phoneNumber = validPhone?.third
        val name = binding.userNameEt.text.toString()
        val email = binding.userEmailEt.text.toString()
        val password = binding.passwordEt.text.toString()
        val confirmPassword = binding.confirmPasswordEt.text.toString()
        val validate = viewModel.validateUserForm(
            name,
            email,
            countryCode,
            phoneNumber,
            password,
            confirmPassword
        )
        if (validate) {
            // The loader is hidden only inside onAddUserResult, when the result carries data or an
            // error; a result with neither leaves it showing.
            binding.progressView.llLoader.show()
            // A missing "entity_type" key falls back to the default string, so addEntity always
            // gets a non-null type.
            val entityType = requireArguments().getString("entity_type", "")
            val addUserResult = viewModel.addEntity(
                entityType, AddUserRequest(
                    binding.userNameEt.text.toString(),
                    binding.userEmailEt.text.toString(),
                    countryCode,
                    phoneNumber,
                    binding.passwordEt.text.toString(),
                    binding.confirmPasswordEt.text.toString()
                )
            )
            // Only observe if nothing is already attached to this result
            if (!addUserResult.hasObservers()) {
                // addEntity returns a LiveData; attaching only when it has no observers keeps
                // repeated taps from registering onAddUserResult more than once on the same
                // result.
                addUserResult.observe(viewLifecycleOwner, ::onAddUserResult)
            }
        }

    }


    /**
     * The data and error branches are checked independently: a result with both set navigates away
     * and also toasts the error.
     */
    private fun onAddUserResult(result: Resource<DocumentSearch>) {
        result.data?.let {
            binding.progressView.llLoader.hide()
            val name = DetailLabels.getNameLabel(requireArguments().getString("entity_type"))
            // The message fills the entity_added format with the type's label and the name field's
            // current text.
            ToastUtils.showToast(
                String.format(
                    getString(R.string.entity_added),
                    name,
                    binding.userNameEt.text
                )
            )

            // Passes the new entity on to the template list: its id as a string, its valuePoint1
            // and its label, with "entry_source" marking that it arrived from the add flow.
            val bundleDocumentList = Bundle().apply {
                putString("entity_type", requireArguments().getString("entity_type"))
                putString("entity_id", it.id.toString())
                putString("entity_value", it.valuePoint1)
                putString("entity_heading", name)
                putString("entry_source", "add_new_entity")
            }

            navigateToDestination(
                R.id.action_addUserFragment_to_documentTemplateListFragment,
                bundleDocumentList
            )
        }

        result.error?.let {
            binding.progressView.llLoader.hide()
            ToastUtils.showToast(it.message)
        }

    }

    private fun onTogglePasswordClicked(view: View) {
        binding.passwordEt.togglePasswordVisibility(binding.showPasswordIv)
    }

    private fun onToggleConfirmPasswordClicked(view: View) {
        binding.confirmPasswordEt.togglePasswordVisibility(binding.showConfirmPasswordIv)
    }


    private fun setupPhoneController() {
        val phoneNumberController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.userPhoneNoLayout
        )
        // Registered on the view lifecycle, so each controller ends with the view it was built on.
        viewLifecycleOwner.lifecycle.addObserver(phoneNumberController)
        // Stored in the field so onSubmitClicked can validate the phone number later.
        this.phoneNumberController = phoneNumberController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, and the root view is returned as this fragment's
        // view.
        binding = AddUserBinding.inflate(inflater)
        return binding.root
    }


    override fun initViews2() {
        setHostTitle(DetailLabels.getDetailsLabel(requireArguments().getString("entity_type")))
        setupPhoneController()
        // Prefills the name field with the "entity_value" argument.
        binding.userNameEt.setText(requireArguments().getString("entity_value"))
        // All three listeners are set after setupPhoneController, so by the time the submit button
        // is wired the controller already exists.
        binding.addUserButton.setOnClickListener(::onSubmitClicked)
        binding.showPasswordIv.setOnClickListener(::onTogglePasswordClicked)
        binding.showConfirmPasswordIv.setOnClickListener(::onToggleConfirmPasswordClicked)
    }


}
