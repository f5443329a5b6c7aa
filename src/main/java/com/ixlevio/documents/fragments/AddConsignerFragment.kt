/*
 * Collects a new consigner's name, email, phone and password pair and, when AddConsignerViewModel
 * accepts them, submits an AddConsignerRequest for the entity type given in the arguments.
 * initViews2 sets the title, builds the phone controller and wires the button and eye icons.
 * submitForm shows the loader and observes the reply once on the view lifecycle. onConsignerSaved
 * then either opens the template list with the new entity's details or shows the error.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.documents.BaseDocumentFragment
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.DocumentSearch
import app.binding.FragmentAddConsignerBinding
import app.documents2.DetailLabels
import app.ui.tint.hide
import extensions.observeOnce
import app.ui.tint.show
import extensions.togglePasswordVisibility
import app.documents.forms.AddConsignerViewModel
import app.helpers.ToastUtils
import viewmodel.Resource

class AddConsignerFragment : BaseDocumentFragment() {
   /**
    * Assigned in onCreateView; every handler below reads it, so none may run before the view
    * exists.
    */
   lateinit var binding: FragmentAddConsignerBinding
    private val viewModel: AddConsignerViewModel by viewModels()

    /**
     * Non-null only while a view exists: set in setupPhoneController, cleared in onDestroyView.
     */
    private var phoneController: PhoneNumberController? = null

    private fun submitForm(view: View?) {
        var phoneNumber: String? = null
        var ccCode: String? = null

        // validate returns a triple: whether the number passed, the chosen country and the number.
        // If it fails, or the controller is null, ccCode and phoneNumber stay null and the form
        // check decides whether that is acceptable.
        val phoneControllerResult = phoneController?.validate(false)
        if (phoneControllerResult?.first == true) {
            val country = phoneControllerResult.second
            ccCode = country?.country_code
            phoneNumber = phoneControllerResult.third
        }

        val name = binding.consignerNameEt.text.toString()
        val email = binding.consignerEmailEt.text.toString()
        val password = binding.passwordEt.text.toString()
        val confPassword = binding.confirmPasswordEt.text.toString()

        // Nothing is sent unless the view model accepts all six values, and the loader is shown
        // only on this path, so only onConsignerSaved hides it again.
        if (viewModel.validateConsignerForm(
                name,
                email,
                ccCode,
                phoneNumber,
                password,
                confPassword
            )
        ) {
            binding.progressView.llLoader.show()
            viewModel
                .addEntity(
                    requireArguments().getString("entity_type", ""),
                    AddConsignerRequest(
                        name,
                        email,
                        ccCode,
                        phoneNumber,
                        password,
                        confPassword
                    )
                )
                .observeOnce(viewLifecycleOwner, { onConsignerSaved(it) })
        }
    }

    /**
     * The two branches are checked independently: a reply carrying both data and an error runs
     * both, and one carrying neither leaves the loader visible.
     */
    private fun onConsignerSaved(res: Resource<DocumentSearch>) {
        res.data?.let {
            binding.progressView.llLoader.hide()

            val entityHeading = DetailLabels.getNameLabel(
                requireArguments().getString("entity_type")
            )

            // The name is read from the text field when the reply arrives, not taken from the
            // submitted request.
            ToastUtils.showToast(String.format(getString(R.string.entity_added), entityHeading, binding.consignerNameEt.text))

            // entity_id is the new record's id as text, entity_value its valuePoint1, and
            // entry_source marks this add-new flow for the template list.
            val args = Bundle().apply {
                putString("entity_type", requireArguments().getString("entity_type"))
                putString("entity_id", it.id.toString())
                putString("entity_value", it.valuePoint1)
                putString("entity_heading", entityHeading)
                putString("entry_source", "add_new_entity")
            }
            navigateToDestination(R.id.action_addConsignerFragment_to_documentTemplateListFragment, args)
        }
        res.error?.let {
            binding.progressView.llLoader.hide()
            ToastUtils.showToast(it.message)
        }
    }

    private fun onShowPasswordClick(v : View?){
        // Each eye icon toggles only its own field, so the two password fields are shown or hidden
        // separately.
        binding.passwordEt.togglePasswordVisibility(binding.showPasswordIv)

    }

    private fun onShowConfirmPasswordClick(v : View?) {
        binding.confirmPasswordEt.togglePasswordVisibility(binding.showConfirmPasswordIv)
    }

    private fun setupPhoneController() {
        phoneController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.consignerPhoneNoLayout
        ).also {
            // The controller observes the view lifecycle, so it is unregistered when the view is
            // destroyed.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddConsignerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view; the next initViews2 builds a fresh controller for the
        // new layout.
        phoneController = null
    }

    override fun initViews2() {
        // The title uses the details label, while the success toast and the navigation arguments
        // use the name label for the same entity type.
        val entityHeading = DetailLabels.getDetailsLabel(
            requireArguments().getString("entity_type")
        )
        setHostTitle(entityHeading)
        setupPhoneController()

        binding.consignerNameEt.setText(requireArguments().getString("entity_value"))
        binding.addConsignerButton.setOnClickListener(::submitForm)
        binding.showPasswordIv.setOnClickListener(::onShowPasswordClick)
        binding.showConfirmPasswordIv.setOnClickListener(::onShowConfirmPasswordClick)

    }

    override fun getScreenName() = "Document Add Consigner Fragment"
}
