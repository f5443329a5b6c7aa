/*
 * Shows the document templates for one entity, whose id, type, optional value and optional heading
 * come from the fragment arguments. Templates load from the view model as LiveData and are shown
 * in a RecyclerView. Tapping a template opens document creation when it has zero documents, and
 * otherwise opens the per-template document list. Each route either opens another activity through
 * activityNavigator, when entry_source is "vehicle_details_to_per_template", or navigates inside
 * the current nav graph. Views are reached only through the nullable binding, which exists between
 * onCreateView and onDestroyView.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DocumentTemplateListBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.documents.forms.TemplateListViewModel
import app.documents.ui.TemplateAdapter
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import javax.inject.Inject

class TemplateListFragment : BaseNavigationFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val viewModel: TemplateListViewModel by viewModels()
    /**
     * Cleared in onDestroyView, so any later safe-call access through it does nothing instead of
     * touching a destroyed view.
     */
    private var binding: DocumentTemplateListBinding? = null

    /**
     * Injection runs during construction, so activityNavigator is set before any lifecycle
     * callback or click handler can use it.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectTemplateListFragment(this)
    }


    private fun navigateToPerTemplate(
        category: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ) {
        // requireArguments throws if the fragment has no arguments; a missing key yields null,
        // which fails the check below and keeps navigation inside this graph.
        val fromDocSummary = requireArguments().getString("entry_source")

        if (fromDocSummary == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                args = createTemplateArgs(
                    category,
                    entityId,
                    entityValue,
                    entityHeading,
                    documentTypeId,
                    templateName
                ).apply {
                    // The new activity gets the same entry_source back together with the document
                    // templates nav graph resource id.
                    putString("entry_source",  "vehicle_details_to_per_template")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates )
                }
            )
        }else {
            navigateToDestination(
                actionId = R.id.action_templateListFragment_to_perTemplateDocumentsListFragment,
                args = createTemplateArgs(
                    category,entityId,entityValue,entityHeading,documentTypeId,templateName
                )
            )
        }
    }

    /**
     * Builds the bundle shared by both navigation routes; for example, the category parameter is
     * stored under "entity_type", and a null value or heading is stored as a null entry.
     */
    private fun createTemplateArgs(
        category: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ): Bundle {
        return Bundle().apply {
            putString("entity_type", category)
            putString("entity_id", entityId)
            putString("entity_value", entityValue)
            putString("entity_heading", entityHeading)
            putString("document_type_id", documentTypeId)
            putString("template_name", templateName)
        }
    }

    private fun loadTemplates(
        entityId: String,  entityValue: String?, entityHeading: String?, entityType: String, onDone: (() -> Unit)?
    ) {
        // The loader stays visible until an emission carries non-null data; emissions with null
        // data leave it shown.
        binding?.documentLoaderBinding?.loaderLayout?.show()
        val templates = viewModel.getTemplatesFor(entityType, entityId)
        val owner = viewLifecycleOwner
        // Observe the returned LiveData only while it has no observers yet
        if (!templates.hasActiveObservers()) {
            // If getTemplatesFor hands back a LiveData that already has an active observer,
            // nothing is registered and onDone is never called for this request.
            templates.observe(owner) {
                // Called on every emission before the data check, so it fires even when data is
                // null.
                onDone?.invoke()
                val data = (it).data
                if (data != null) {
                    binding?.documentLoaderBinding?.loaderLayout?.hide()
                    binding?.templatesRecycler?.layoutManager =
                        LinearLayoutManager(requireContext())
                    // The listener gets an index into data; for example, tapping position 2 reads
                    // data[2] and passes its id and documentName as strings.
                    binding?.templatesRecycler?.adapter = TemplateAdapter(data, navigationListener = { id ->
                        val template = data[id]

                        // Templates without any documents open document creation directly
                        val shouldNavigateToCreateDocument = template.documentCount == 0

                        if (shouldNavigateToCreateDocument) {
                            navigateToCreateDocument(
                                entityType, entityId, entityValue, entityHeading,
                                data[id].id.toString(), data[id].documentName.toString()
                            )
                        } else {
                            navigateToPerTemplate(
                                entityType, entityId, entityValue, entityHeading,
                                data[id].id.toString(), data[id].documentName.toString()
                            )
                        }
                    })
                }
            }
        }
    }

    private fun navigateToCreateDocument(
        category: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ) {
        val fromDocSummary = requireArguments().getString("entry_source")

        // The entry_source check matches navigateToPerTemplate, but the outgoing bundle carries
        // the different entry_source "vehicle_details_to_doc_details".
        if (fromDocSummary == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                args = createTemplateArgs(
                    category,
                    entityId,
                    entityValue,
                    entityHeading,
                    documentTypeId,
                    templateName
                ).apply {
                    putString("entry_source",  "vehicle_details_to_doc_details")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                    putString("open_details_type", "create_document")
                }
            )
        }else {
            navigateToDestination(
                actionId = R.id.action_templateListFragment_to_documentDetailsFragment,
                args = createTemplateArgs(
                    category,
                    entityId,
                    entityValue,
                    entityHeading,
                    documentTypeId,
                    templateName
                ).apply {
                    // Both branches mark the details screen with open_details_type
                    // "create_document"; only the cross-activity branch also adds entry_source and
                    // the nav graph id.
                    putString("open_details_type", "create_document")
                }
            )
        }
    }

    private fun showEntityAndLoad(
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        category: String,
        onDone: (() -> Unit)? = null
    ) {
        // A null value or heading hides its label instead of showing empty text. onEntityClicked
        // passes both as null, so both labels are hidden.
        if (entityValue != null) {
            binding?.categoryValueText?.show()
            binding?.categoryValueText?.text = entityValue
        } else {
            binding?.categoryValueText?.hide()
        }
        if (entityHeading != null) {
            binding?.categoryHeadingText?.show()
            // The heading is placed into the R.string.str_colon format string rather than shown
            // raw.
            binding?.categoryHeadingText?.text = String.format(getString(R.string.str_colon), entityHeading)
        } else {
            binding?.categoryHeadingText?.hide()
        }
        loadTemplates(
            entityId,  entityValue, entityHeading, category, onDone
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root view gets no layout params from the parent
        // at this point.
        binding = DocumentTemplateListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun handleBackPress() {
        // A missing entry_source defaults to "", which reaches the else branch and pops a single
        // entry.
        val fromPreviousPage = arguments?.getString("entry_source","")
        when (fromPreviousPage) {
            "add_new_entity" -> {
                // Pops back to documentSearchFragment and keeps it on the stack, because inclusive
                // is false.
                findNavController().popBackStack(R.id.documentSearchFragment, false)
            }

            "driver_profile", "document_sheet_other" -> {
                // These entry sources finish the whole activity rather than popping inside the
                // graph.
                requireActivity().finish()
            }

            else -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun onEntityClicked(entityId: String, entity: String, onDone: (() -> Unit)?) {
        super.onEntityClicked(entityId, entity, onDone)
        // After the base handling, templates reload for the clicked entity, with the clicked
        // entity string used as the entity type.
        showEntityAndLoad(entityId,null,null, entity, onDone)
    }


    override fun initViews2() {
        // For "others", loadTemplates runs here and then again through showEntityAndLoad with the
        // same id and type. The second call registers an observer only if the returned LiveData
        // has no active observers.
        when (requireArguments().getString("entity_type")) {
            "others" -> {
                val entityId = requireArguments().getString("entity_id", "")
                val category = requireArguments().getString("entity_type", "")
                loadTemplates(
                    entityId,null,null,category, null
                )
            }
        }
        val entityId = requireArguments().getString("entity_id", "")
        val entityValue = requireArguments().getString("entity_value")
        val entityHeading = requireArguments().getString("entity_heading")
        val category = requireArguments().getString("entity_type", "")
        showEntityAndLoad(entityId,entityValue,entityHeading, category)
        // The title comes from the "category" argument, which is a different key from the
        // "entity_type" used for loading.
        setHostTitle(requireArguments().getString("category"))
    }

    override fun getScreenName(): String {
        return "Document Template List Fragment"
    }
}
