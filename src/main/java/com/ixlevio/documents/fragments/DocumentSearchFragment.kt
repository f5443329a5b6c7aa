/*
 * Shows a searchable list of drivers, companies, users or vehicles, picked by the "entity_type"
 * argument, and navigates either to a template list for the chosen item or to an add screen.
 * initViews2 turns the argument into a search config and then observes the view model's search
 * results. An empty result for a writable entity goes straight to the add screen. Otherwise a
 * SearchAdapter fills the list and a SearchController feeds typed queries into its filter.
 * setSearchConfig must run before observeEntities or hasWritePermission, because both read the
 * lateinit searchEntity.
 */
package com.ixlevio.documents.fragments

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DocumentSearchBinding
import app.documents.forms.DocumentSearchViewModel
import app.documents.ui.SearchAdapter
import app.documents2.DetailLabels
import extensions.setVisible
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.models.DocumentSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.LoaderListener
import viewmodel.Resource

open class DocumentSearchFragment : BaseNavigationFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    private var binding: DocumentSearchBinding? = null
    /**
     * Navigation action for the add screen; stays 0 until setSearchConfig runs.
     */
    private var actionId: Int = 0
    private lateinit var searchHint: String
    private lateinit var searchEntity: String
    private lateinit var addNewText: String
    /**
     * Kept so dismissSearch can clear the query after navigating; nulled with the view.
     */
    private var searchController: SearchController<DocumentSearch>? = null
    private val viewModel by viewModels<DocumentSearchViewModel>()

    private fun setSearchConfig(
        actionId: Int,
        searchHint: String,
        searchEntity: String,
        addNewText: String
    ) {
        this.actionId = actionId
        this.searchHint = searchHint
        this.searchEntity = searchEntity
        this.addNewText = addNewText
    }

    private fun dismissSearch() {
        searchController?.clearQuery()
    }

    /**
     * Keys are the plural entity names set by setSearchConfig. A null permission object counts as
     * not writable, because null == true is false; any other key also yields false.
     */
    private fun hasWritePermission() = when (searchEntity) {
        "drivers" -> PermissionsManager.driverPermissions?.isWritable == true
        "companies" -> PermissionsManager.consignerPermissions?.isWritable == true
        "users" -> PermissionsManager.userPermissions?.isWritable == true
        // vehicles are not checked against a permission
        "vehicles" -> true
        else -> false
    }

    /**
     * Loader visibility, the "add new" view and item selection are all routed back into this
     * fragment; selecting an item navigates first and then clears the query.
     */
    private fun createSearchAdapter(documentSearchList: List<DocumentSearch>): SearchAdapter<DocumentSearch> {
        return SearchAdapter(
            searchList = documentSearchList,
            showLoaderListener = object : LoaderListener {
                override fun setLoading(isLoading: Boolean) {
                    binding?.documentLoaderLayout?.setVisible(isLoading)
                }
            },
            addNewEntityListener = { isVisible, text ->
                setAddNewEntityView(isVisible, text)
            },
            navigationListener = { item ->
                navigateToTemplateList(item)
                dismissSearch()
            }
        )
    }

    private fun observeEntities() {
        val liveData = viewModel.searchDocuments(searchEntity)
        // Registers only when the returned LiveData has no active observer, so the same instance
        // is not observed twice.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(viewLifecycleOwner) { response: Resource<List<DocumentSearch>> ->
                onEntitiesChanged(response)
            }
        }
    }

    private fun onEntitiesChanged(resource: Resource<List<DocumentSearch>>) {
        // Resources whose data is null are ignored; only a delivered list changes the screen.
        resource.data?.let { documentSearchList ->
            if (documentSearchList.isEmpty() && hasWritePermission()) {
                // With no entity value the add screen receives entry_source
                // "add_new_entity_from_add_document". An empty list without write permission falls
                // through and shows an empty adapter.
                navigateToAddEntity()
            } else {
                // Each new result replaces the layout manager, the adapter and the search
                // controller.
                val searchAdapter = createSearchAdapter(documentSearchList)
                binding?.list?.layoutManager = LinearLayoutManager(requireContext())
                binding?.list?.adapter = searchAdapter
                attachSearchController(searchAdapter)
            }
        }
    }

    private fun navigateToAddEntity(entityValue : String? = null) {
        val bundle = Bundle().apply {
            val requestedEntityType = requireArguments().getString("entity_type")
            putString(
                "entity_value", entityValue
            )
            putString(
                "entity_type", requestedEntityType
            )
            // entry_source depends on entityValue: null gives the fixed add-document source, while
            // text typed into the search (e.g. "ABC") forwards this fragment's own entry_source
            // argument.
            putString(
                "entry_source", if (entityValue == null) "add_new_entity_from_add_document" else requireArguments().getString("entry_source")
            )
        }
        navigateToDestination(actionId, bundle)
    }

    private fun navigateToTemplateList(searchDocument: DocumentSearch) {
        val bundle = Bundle().apply {
            // Passes on the singular argument (e.g. "driver"), not the plural searchEntity.
            val requestedEntityType = requireArguments().getString("entity_type")
            putString(
                "entity_type", requestedEntityType
            )
            putString(
                "entity_id", searchDocument.id.toString()
            )
            putString(
                "entity_value", searchDocument.valuePoint1
            )
            putString(
                "entity_heading", DetailLabels.getNameLabel(requireArguments().getString("entity_type"))
            )
        }
        navigateToDestination(
            R.id.action_documentSearchFragment_to_documentTemplateListFragment, bundle
        )
    }

    private fun setAddNewEntityView(isVisible: Boolean, text: String) {
        // Posts the view changes to the main dispatcher. The scope is not tied to the lifecycle,
        // so a run after onDestroyView finds binding null and skips every update.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.addNewLayout?.setVisible(isVisible)
            binding?.list?.setVisible(!isVisible)
            // Without write permission the add layout can still show with the list hidden, but it
            // gets no title, text or click listener.
            if (isVisible && hasWritePermission()) {
                binding?.title?.text = text
                binding?.addText?.text = addNewText
                binding?.addText?.setOnClickListener {
                    // The typed query becomes entity_value, so entry_source is copied from the
                    // arguments.
                    navigateToAddEntity(text)
                    dismissSearch()
                }
            }
        }
    }

    private fun attachSearchController(searchAdapter: SearchAdapter<DocumentSearch>) {
        val searchController = SearchController<DocumentSearch>(searchListener = { query ->
            query?.let {
                searchAdapter.isFilteringEnabled = true
                searchAdapter.searchQuery = query
            }
        })
        searchController.bindView(binding?.searchView)
        searchController.setQueryHint(searchHint)
        // Ties the controller to the view lifecycle rather than the fragment's, matching the
        // binding it was bound to.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
        this.searchController = searchController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DocumentSearchBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not retained by the fragment.
        binding = null
        searchController = null
    }

    override fun initViews2() {
        // Maps the singular argument to a navigation action, hint, plural search key and add text;
        // any other value leaves the config unset.
        when (requireArguments().getString("entity_type")) {
            "driver" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addDriverFragment,
                    getString(R.string.search_driver),
                    "drivers",
                    getString(R.string.taptoadd_driver)
                )
            }

            "company" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addConsignerFragment,
                    getString(R.string.search_consigner),
                    "companies",
                    getString(R.string.taptoadd_consigner)
                )
            }

            "user" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addUserFragment,
                    getString(R.string.search_user),
                    "users",
                    getString(R.string.taptoadd_user)
                )
            }

            "vehicle" -> {
                setSearchConfig(
                    R.id.action_documentSearchFragment_to_addVehicleFragment,
                    getString(R.string.search_vehicle),
                    "vehicles",
                    getString(R.string.taptoadd_vehicle)
                )
            }
        }
        // Must follow the config step, since the search request and the permission check read
        // searchEntity.
        observeEntities()
        // The host title comes from the separate "category" argument.
        setHostTitle(requireArguments().getString("category"))
    }

    override fun getScreenName(): String {
        return "Document Search Fragment"
    }
}
