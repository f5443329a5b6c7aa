/*
 * Shows a paged list of subscriptions backed by SubscriptionListViewModel. onCreateView inflates
 * the binding and gets the view model. onViewCreated then adds the optional orders toolbar action,
 * wires the recycler view to the view model's adapter and scroll listener, attaches observers and
 * triggers a refresh. These steps need the viewModel field already set. Result pages clear the
 * adapter on a first call, then append data. Loading state swaps the loader with the list.
 * onDestroyView drops both the binding and the view model reference.
 */
package subscription.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSubscriptionListBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.UserUtil
import app.landing.tabs.SecondaryTabFragment
import extensions.setVisible
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import javax.inject.Inject
import landing.base.LandingBaseFragment
import orders.viewmodel.SubscriptionListViewModel
import accesscontrol.PermissionsManager

class SubscriptionListFragment : LandingBaseFragment() {
    private var binding: FragmentSubscriptionListBinding? = null
    private var viewModel: SubscriptionListViewModel? = null

    init {
        // Injects activityNavigator when the fragment is constructed, before any lifecycle
        // callback can use it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private fun setupRecyclerView() {
        binding?.run {
            recyclerView.apply {
                val manager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                layoutManager = manager
                adapter = viewModel?.pagingAdapter
                viewModel?.createScrollListener(manager)?.let { addOnScrollListener(it) }
            }
        }
    }

    private fun initViewModel() {
        // Scoping to this fragment returns the same instance each time the view is recreated, so
        // the adapter and its items survive clearing the field in onDestroyView.
        viewModel = ViewModelProvider(this).get(SubscriptionListViewModel::class.java)
    }


    private fun showLoader(show: Boolean) {
        binding?.run {
            llLoader.setVisible(show)
            recyclerView.setVisible(!show)
        }
    }

    private fun addOrdersAction() {
        val fragment = parentFragment as? SecondaryTabFragment
        // Nothing is added when the parent is not a SecondaryTabFragment.
        fragment?.setToolbarAction(getString(R.string.my_orders)) {
            openOrderList(it)
        }
    }

    private fun openOrderList(view: View) {
        activityNavigator.navigateTo(requireContext(), "order_list")
    }

    private fun loadSubscriptions() {
        viewModel?.refresh()
    }

    private fun observeData() {
        viewModel?.run {
            // Observers are only attached once per LiveData
            subscriptionsResult?.let {
                // Attaches only when no observer is present, so a repeated call does not register
                // a duplicate callback.
                if (!it.hasObservers()) {
                    it.observe(viewLifecycleOwner, ::onSubscriptionResult)
                }
            }
            getLoadingLiveData()?.let {
                if (!it.hasObservers()) {
                    it.observe(viewLifecycleOwner, ::onLoadingChanged)
                }
            }
        }
    }

    private fun onSubscriptionResult(page: PaginatedResponse<OrderSubscriptionsData>) {
        // A null isFirstCall counts as not first, so that page is appended to the existing items.
        if (page.isFirstCall() == true) {
            viewModel?.pagingAdapter?.clearItems()
        }
        viewModel?.setData(page.responseList)
        // The empty state is shown only if the adapter still holds no items after merging. Nothing
        // here hides it again.
        if (viewModel?.pagingAdapter?.getItems()?.isEmpty() == true) {
            binding?.layoutNoDataView?.root?.show()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        showLoader(loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionListBinding.inflate(inflater)
        initViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null permission set or a false orders flag leaves the toolbar without the orders
        // action.
        PermissionsManager.orderManagementPermissions?.orders?.let {
            if (it) {
                addOrdersAction()
            }
        }

        setupRecyclerView()
        observeData()
        loadSubscriptions()

        binding?.layoutNoDataView?.noDataHeadingTv?.text = getString(R.string.no_subscription_found)
    }

    companion object {
        fun newInstance() = SubscriptionListFragment()

        fun isFeatureEnabled(): Boolean {
            return UserUtil.canManageSubscriptions()
        }
    }

    /**
     * Fixed identifier returned for this screen.
     */
    override fun getScreenName(): String = "SUBSCRIPTION_LIST_FRAGMENT"

    override fun getBindingRootView(): View? = binding?.root
}
