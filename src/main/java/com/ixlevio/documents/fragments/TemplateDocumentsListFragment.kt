/*
 * Shows a paged list of documents for one template and entity, taking its context from the
 * fragment arguments and passing that context on when it navigates. initViews2 copies the entity
 * and query arguments into the view model and calls bindUi. bindUi fills the header, rebuilds the
 * list and requests the first page. Loaded templates hide the loader and go to the view model's
 * setData, while action and flagged events open the details screen or the navigateToValraVex
 * destination. onEntityClicked reruns bindUi with a callback that fires on the next template load.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.TemplateDocumentsListBinding
import app.documents2.DetailLabels
import app.documents2.DocumentDataManager
import app.ui.tint.hide
import app.ui.tint.show
import app.reminders.ReminderBundleFactory
import app.documents.forms.TemplateDocumentListViewModel

import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment

class TemplateDocumentsListFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var binding: TemplateDocumentsListBinding? = null
    private val viewModel: TemplateDocumentListViewModel by viewModels()
    /**
     * Set by bindUi and taken then cleared by the templates observer, so a given callback runs at
     * most once, on the first load after it was set.
     */
    private var entityChangedCallback: (() -> Unit)? = null

    private fun setupRecyclerView() {

        // The adapter belongs to the view model and outlives the view, so old rows are cleared
        // before the list is attached again.
        viewModel.templateDocumentAdapter.clearItems()

        val layoutManager = LinearLayoutManager(requireContext())
        binding?.templateDocsList?.layoutManager = layoutManager


        viewModel.templateDocumentAdapter.updateTemplateName(
            requireArguments().getString("template_name", "")
        )

        binding?.templateDocsList?.adapter = viewModel.concatAdapter


        binding?.templateDocsList?.addOnScrollListener(
            viewModel.createScrollListener(layoutManager)
        )
        // The scroll listener only asks for later pages, so the first page is fetched here.
        viewModel.refresh()
    }

    private fun navigateToDocumentDetails(openDetailsType: String?, documentId: Int?) {
        val bundle = Bundle()
        // Every context argument is forwarded so the details screen sees the same entity and
        // template; missing ones are stored as null.
        bundle.putString("document_type_id", requireArguments().getString("document_type_id"))
        bundle.putString("entity_value", requireArguments().getString("entity_value"))
        bundle.putString("entity_heading", requireArguments().getString("entity_heading"))
        bundle.putString("template_name", requireArguments().getString("template_name"))
        bundle.putString("entity_type", requireArguments().getString("entity_type"))
        bundle.putString("entity_id", requireArguments().getString("entity_id"))
        // The id is added only when present, as text; for example 42 becomes "42".
        documentId?.let {
            bundle.putString("document_id", documentId.toString())
        }
        bundle.putString("open_details_type", openDetailsType)
        navigateToDestination(
            R.id.action_templateDocumentsListFragment_to_documentDetailsFragment,
            bundle
        )
    }

    override fun handleBackPress() {

        // When the activity was opened from vehicle details with either entry source, back closes
        // the whole activity. Otherwise it pops back to templateListFragment, which stays on the
        // stack because inclusive is false.
        if (requireActivity().intent.extras?.getString("entry_source") == "vehicle_details_to_per_template"
            || requireActivity().intent.extras?.getString("entry_source") == "vehicle_details_to_doc_details"
        ) {
            requireActivity().finish()
        } else
            findNavController()
                .popBackStack(R.id.templateListFragment, false)
    }

    private fun navigateToValraVex(documentId: Int, isUpdate: Boolean) {

        // If no document matches the id, reminderDoc is null and every field built from it is
        // null; only documentId and isUpdate still carry values.
        val reminderDoc =
            DocumentDataManager.getCurrentInstance().getDocument(documentId.toString())
        val params = ReminderBundleFactory.buildArgs(
            vehicleName = reminderDoc?.name,
            entityType = DetailLabels.getNameLabel(reminderDoc?.entityType),
            templateName = reminderDoc?.documentTypeName,
            documentId = documentId.toString(),
            valraVexId = reminderDoc?.reminder?.id?.toString(),
            documentExpiryDate = reminderDoc?.expiryDate,
            valraVexDate = reminderDoc?.reminder?.overDueDate,
            isUpdate = isUpdate,
        )
        navigateToDestination(
            R.id.action_perTemplateDocumentsListFragment_to_valraVexFragment,
            params
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TemplateDocumentsListBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clears the view model's adapter so it keeps no rows for a destroyed view.
        viewModel.templateDocumentAdapter.clearItems()

    }

    override fun getScreenName() = "Template Documents List Fragment"


    override fun onEntityClicked(entityId: String, entity: String, onEntityChanged: (() -> Unit)?) {
        super.onEntityClicked(entityId, entity, onEntityChanged)
        bindUi(onEntityChanged)
    }

    override fun initViews2() {
        viewModel.entityId = requireArguments().getString("entity_id", null)
        viewModel.entityName = requireArguments().getString("entity_type", null)
        // The search query comes from document_type_id, with an empty string as the default when
        // the argument is missing.
        viewModel.searchQuery = requireArguments().getString("document_type_id", "")
        bindUi(null)
    }

    private fun bindUi(onEntityChanged: (() -> Unit)?) {

        entityChangedCallback = onEntityChanged
        // The loader stays visible until the templates observer receives a result.
        binding?.documentLoader?.loaderLayout?.show()
        setHostTitle(requireArguments().getString("template_name"))

        // The value text is shown only when entity_value is present and hidden otherwise; the
        // heading below follows the same rule.
        requireArguments().getString("entity_value")?.let {

            binding?.categoryValueTv?.show()
            binding?.categoryValueTv?.text = it
        } ?: kotlin.run {

            binding?.categoryValueTv?.hide()
        }

        requireArguments().getString("entity_heading")?.let {
            binding?.categoryHeadingTv?.show()
            // The heading is passed through the str_colon format resource before display.
            binding?.categoryHeadingTv?.text =
                String.format(getString(R.string.str_colon), it)
        } ?: kotlin.run {

            binding?.categoryHeadingTv?.hide()
        }

        setupRecyclerView()

        // bindUi runs again when the entity changes, so each observer is registered only once
        val templates = viewModel.templatesEvents
        val templatesOwner = viewLifecycleOwner
        if (!templates.hasActiveObservers()) {
            templates.observe(templatesOwner) {
                // The callback is read and cleared before it is invoked, so later loads do not run
                // it again.
                val callback = entityChangedCallback
                entityChangedCallback = null
                callback?.invoke()

                binding?.documentLoader?.loaderLayout?.hide()
                viewModel.setData(it)
            }
        }

        val actionEvents = viewModel.actionEvents
        val actionOwner = viewLifecycleOwner
        if (!actionEvents.hasActiveObservers()) {
            actionEvents.observe(actionOwner) {
                navigateToDocumentDetails(it.first, it.second)
            }
        }

        val flaggedEvents = viewModel.flaggedEvents
        val flaggedOwner = viewLifecycleOwner
        if (!flaggedEvents.hasActiveObservers()) {
            flaggedEvents.observe(flaggedOwner) {
                val flagged = it.first
                val id = it.second
                // Events that lack either the flag or the id are ignored. Otherwise the flag is
                // passed on as isUpdate.
                if (flagged == null || id == null) return@observe

                navigateToValraVex(id, flagged)
            }
        }

    }

}
