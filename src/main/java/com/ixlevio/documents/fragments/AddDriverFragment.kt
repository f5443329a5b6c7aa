/*
 * Collects a driver's name and phone number and, once AddDriverViewModel accepts them, submits an
 * AddDriverRequest for the entity type given in the arguments. submitForm shows the loader and
 * observes the reply once on the view lifecycle. onDriverSaved hides it and either opens the
 * template list with the new entity's details or shows the error. The phone controller exists only
 * between setupPhoneController and onDestroyView.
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
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.DocumentSearch
import app.binding.AddDriverBinding
import app.documents2.DetailLabels
import app.ui.tint.hide
import extensions.observeOnce
import app.ui.tint.show
import app.documents.forms.AddDriverViewModel
import app.helpers.ToastUtils
import viewmodel.Resource

class AddDriverFragment : BaseDocumentFragment() {
    lateinit var binding: AddDriverBinding
    private val viewModel: AddDriverViewModel by viewModels()

    private var phoneController: PhoneNumberController? = null

    private fun submitForm(view: View?) {
        var phoneNumber: String? = null
        var ccCode: String? = null

        // A failed phone check, or a null controller after the view is gone, leaves ccCode and
        // phoneNumber null; validateDriverForm then decides whether the name alone is enough.
        val phoneControllerResult = phoneController?.validate(false)
        if (phoneControllerResult?.first == true) {
            val country = phoneControllerResult.second
            ccCode = country?.country_code
            phoneNumber = phoneControllerResult.third
        }

        val name = binding.driverNameEdit.text.toString()

        // The loader is shown only when the form passes, and only onDriverSaved hides it.
        if (viewModel.validateDriverForm(name, ccCode, phoneNumber)) {
            binding.progressView.llLoader.show()
            viewModel
                .addEntity(
                    requireArguments().getString("entity_type", ""),
                    AddDriverRequest(name, ccCode, phoneNumber)
                )
                .observeOnce(viewLifecycleOwner, { onDriverSaved(it) })
        }
    }

    /**
     * Data and error are handled independently, so a reply with neither leaves the loader on
     * screen.
     */
    private fun onDriverSaved(res: Resource<DocumentSearch>) {
        res.data?.let {
            binding.progressView.llLoader.hide()

            val entityHeading = DetailLabels.getNameLabel(
                requireArguments().getString("entity_type")
            )
            // The toast uses the name field's current text, which may differ from the submitted
            // name if it was edited while waiting.
            ToastUtils.showToast(String.format(getString(R.string.entity_added), entityHeading, binding.driverNameEdit.text))

            // The same keys the consigner screen sends, so the template list receives the new
            // entity's id, value, heading and this add-new entry source.
            val args = Bundle().apply {
                putString("entity_type", requireArguments().getString("entity_type"))
                putString("entity_id", it.id.toString())
                putString("entity_value", it.valuePoint1)
                putString("entity_heading", entityHeading)
                putString("entry_source", "add_new_entity")
            }
            navigateToDestination(R.id.action_addDriverFragment_to_documentTemplateListFragment, args)
        }
        res.error?.let {
            binding.progressView.llLoader.hide()
            ToastUtils.showToast(it.message)
        }
    }

    private fun setupPhoneController() {
        phoneController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.driverPhoneLayout
        ).also {
            // Registered on the view lifecycle, so it ends with each view, and onDestroyView
            // drops the reference.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddDriverBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no controller outlives the view whose layout it was built on.
        phoneController = null
    }

    override fun initViews2() {
        val entityHeading = DetailLabels.getDetailsLabel(
            requireArguments().getString("entity_type")
        )
        setHostTitle(entityHeading)

        setupPhoneController()

        // Prefills the name from the entity_value argument before the submit button is wired.
        binding.driverNameEdit.setText(requireArguments().getString("entity_value"))
        binding.addDriverButton.setOnClickListener(::submitForm)
    }

    override fun getScreenName() = "Document Add Driver Fragment"
}
