/*
 * Lets the user pick one alert category in the create-subscription flow. It shows a loader,
 * observes the category list from a fragment-scoped view model, and then fills a searchable list.
 * A tap stores the chosen filter in a view model shared across the navigation graph, which also
 * holds the fields of later steps. It then tells the outer step host and navigates to the details
 * screen. The binding lives only between onCreateView and onDestroyView.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.SearchController
import app.alerts.SubscriptionAlertAdapter
import app.binding.CreateSubscriptionPickCategoryBinding
import app.helpers.ToastUtils
import app.stepper.StepListener
import app.ui.tint.show
import extensions.toggleVisibility
import alerts.viewmodel.CreateSubscriptionNavViewModel
import alerts.viewmodel.SubscriptionFilterListViewModel
import viewmodel.LoaderListener
import viewmodel.Resource

class CreateSubscriptionPickCategoryFragment : BaseNavigationFragment(), LoaderListener {

    /**
     * Null outside the view lifecycle, so every access uses safe calls that do nothing once the
     * view is gone.
     */
    private var binding: CreateSubscriptionPickCategoryBinding? = null

    /**
     * Scoped to the create-subscription graph, so the chosen filter and entered fields survive
     * moving between steps, unlike categoryViewModel below.
     */
    private val filterViewModel: CreateSubscriptionNavViewModel by navGraphViewModels(R.id.nav_graph_create_subscription)
    private val categoryViewModel: SubscriptionFilterListViewModel by viewModels()

    override fun getFragmentScreenName(): String {
        return "Create subscription pick category"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CreateSubscriptionPickCategoryBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * True shows only the loader, and false shows the list and search box instead.
     */
    override fun setLoading(isFlag: Boolean) {
        binding?.alertCategoriesLoaderLl?.toggleVisibility(isFlag)
        binding?.alertCategoriesListRv?.toggleVisibility(!isFlag)
        binding?.searchView?.toggleVisibility(!isFlag)
    }

    override fun initViews2() {
        observeFilters()
        // The hosting CreateSubscriptionFragment sits above the NavHostFragment
        setHostTitle(
            ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
                ?.getScreenTitle()
        )
    }

    private fun observeFilters() {
        setLoading(true)
        val subscriptionFilterList = categoryViewModel.getSubscriptionFilterList()
        // Skips observing when the LiveData already has an active observer, so a repeated call
        // does not attach a second one.
        if (!subscriptionFilterList.hasActiveObservers()) {
            subscriptionFilterList.observe(viewLifecycleOwner) {
                handleFilterResponse(it)
            }
        }
    }

    private fun handleFilterResponse(resource: Resource<SubscriptionFilterListResponse>) {
        setLoading(false)
        // A missing list counts as failure and toasts the error, while an empty list still
        // populates.
        val list = resource.data?.alertFilterDataList
        if (list != null) {
            populateCategories(list)
        } else {
            ToastUtils.showError(resource.error?.message)
        }
    }

    private fun populateCategories(list: List<SubscriptionAlertFilter>) {
        binding?.alertCategoriesListRv?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        val adapter = SubscriptionAlertAdapter(list, this) {
            selectedAlert(it)
        }
        binding?.alertCategoriesListRv?.adapter = adapter
        setupSearch(adapter)
    }


    private fun selectedAlert(alertFilter: SubscriptionAlertFilter) {
        // Choosing a different filter, by equals, clears fields entered for the previous one, and
        // reselecting the same filter keeps them.
        if (alertFilter != filterViewModel.alertFilter) {
            filterViewModel.resetFields()
        }
        filterViewModel.alertFilter = alertFilter
        openEnterDetails()
    }

    private fun setupSearch(adapter: SubscriptionAlertAdapter) {
        binding?.searchView?.show()
        SearchController<SubscriptionAlertFilter> { query ->
            query?.let {
                adapter.isFilteringEnabled = true
                adapter.searchQuery = query
            }
        }.apply {
            bindView(binding?.searchView)
            // Starts each new list with an empty query.
            clearQuery()
            setQueryHint(getString(R.string.search_alert_categories))
        }.also {
            // Ties the controller to the view lifecycle, not the fragment's.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    private fun openEnterDetails() {
        ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? StepListener)?.onHidden()
        navigateToDestination(R.id.action_createSubscriptionPickCategoryFragment_to_createSubscriptionEnterDetailsFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
