/*
 * Shows a paged list of alert subscriptions, with a filter sheet, a details sheet and edit or
 * delete actions. onViewCreated registers the fragment on the event bus, builds the list and its
 * observers, then asks SubscriptionViewModel to apply the filters held by the activity-scoped
 * SubscriptionFilterViewModel. Loaded pages come back as bus events and are handed to
 * onSubscriptionsLoaded. Adapter callbacks store the tapped subscription in the shared filter view
 * model, and the menu actions read it from there. A delete goes through a confirm dialog and then
 * the view model, and a success reloads the list with the current filters.
 */
package alerts2

import accesscontrol.PermissionsManager
import app.alerts.SubscriptionAdapter
import alerts.viewmodel.SubscriptionFilterViewModel
import alerts.viewmodel.SubscriptionViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionsBinding
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.Subscription
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.PaginatedResponseModel
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.helpers.ToastUtils
import landing.LandingListener
import app.ui.menu.CustomMenuItem
import com.skydoves.powermenu.OnMenuItemClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.Resource

class SubscriptionFragment : BaseFragment() {

    /**
     * Must be assigned before an edit menu action runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigator

    companion object {
        /**
         * A null permission flag counts as disabled.
         */
        fun isEnabled() : Boolean {
            return PermissionsManager.alertSubscription ?: false
        }
    }

    /**
     * Runs in the constructor, so the injection request comes before every lifecycle callback.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectViewModelDelegate(this)
    }

    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for this type
     * gets this instance and its selected filters and subscription.
     */
    private val filterViewModel: SubscriptionFilterViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses a safe call, so
     * callbacks that arrive outside that span change nothing.
     */
    private var binding: SubscriptionsBinding? = null
    private var filterDialog: SubscriptionFilterBottomSheetDialog? = null

    private var detailsDialog: SubscriptionDetailsBottomSheetDialog? = null

    /**
     * Shows the progress view, which onDeleteResponse hides. A new observer is added only when the
     * returned LiveData has none, so repeated deletes that return the same LiveData do not stack
     * handlers. The observer is tied to the fragment's lifecycle, not the view's.
     */
    private fun deleteSubscription(subscriptionTitle: String, subscriptionId: Long) {
        binding?.progressView?.root?.show()
        val liveData = subscriptionViewModel.deleteSubscription(subscriptionId)
        if (!liveData.hasObservers()) {
            liveData.observe(this) { result ->
                onDeleteResponse(subscriptionTitle, result)
            }
        }
    }

    private fun onDeleteResponse(
        subscriptionTitle: String,
        result: Resource<RequestSuccessDataResponse>
    ) {
        // On success the list reloads with the current filters and a toast names the deleted
        // subscription. An error is toasted only if it carries a message.
        if (result.data != null) {
            subscriptionViewModel.applyAlertFilters(filterViewModel.selectedFilters)
            ToastUtils.showToast(getString(R.string.deleted_message, subscriptionTitle))
        }

        result.error?.let {
            it.message?.let {
                ToastUtils.showToast(it)
            }
        }
        // Runs for every result this receives, whether it holds data, an error or neither.
        binding?.progressView?.root?.hide()
    }

    private fun getSubscriptionAdapter(onFilterActionClick: (position: Int, filter: CustomMenuItem) -> Unit):
            SubscriptionAdapter {
        // A new adapter is built for each view so its callbacks target the current fragment; it
        // is stored on the view model, replacing any earlier instance.
        return SubscriptionAdapter(
            subscriptionMenuOpenedListener = { subscription ->
                filterViewModel.selectSubscription(subscription)
            },
            subscriptionClickListener = { subscription ->
                filterViewModel.selectSubscription(subscription)
                showDetailsSheet()
            },
            onMenuItemClickListener = OnMenuItemClickListener { position, item -> onFilterActionClick(position, item) },

            ).also {
            subscriptionViewModel.subscriptionAdapter = it
        }
    }

    /**
     * The same layout manager is given to the view model's scroll listener, which gets the
     * manager's position data for paging.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(binding?.root?.context, RecyclerView.VERTICAL, false)
        binding?.subscriptionsRv?.layoutManager = linearLayoutManager
        binding?.subscriptionsRv?.adapter = getSubscriptionAdapter(itemClickListener)
        binding?.subscriptionsRv?.addOnScrollListener(
            subscriptionViewModel.createScrollListener(
                linearLayoutManager
            )
        )

    }

    /**
     * Property initializers run during construction, so this is set before onViewCreated calls
     * setupRecyclerView, even though it is declared after it.
     */
    private val itemClickListener: (position: Int, filter: CustomMenuItem) -> Unit =
        { position, filter ->
            onFilterAction(position, filter)

        }

    private fun observeProgressHidden() {
        // Whenever the loading value is true, a parent that implements LandingListener is asked to
        // refresh. Any other parent is skipped.
        subscriptionViewModel.getLoadingLiveData().observe(viewLifecycleOwner) { hidden ->
            if (hidden) (parentFragment as? LandingListener)?.onRefresh()
        }
    }

    private fun observeFilterVisibility() {
        subscriptionViewModel.getEmptyLiveData().observe(viewLifecycleOwner) { setVisible ->
            binding?.subscriptionLlLoader?.setVisible(setVisible)
        }
    }

    /**
     * LiveData drops an observer when its owner is destroyed. After the view is recreated the
     * guard therefore passes again and a new observer is added.
     */
    private fun observeProgressBar() {
        subscriptionViewModel.getLoadingMoreLiveData().let { live ->
            if (!live.hasObservers()) {
                live.observe(viewLifecycleOwner) { setVisible ->
                    updateProgressBar(setVisible)
                }
            }
        }
    }

    private fun updateProgressBar(setVisible: Boolean) {
        binding?.loadMoreProgress?.setVisible(setVisible)
    }

    private fun observeLoadingState() {
        subscriptionViewModel.getNoDataLiveData().let { live ->
            if (!live.hasObservers()) {
                live.observe(viewLifecycleOwner) { isEmpty ->
                    handleLoadingState(isEmpty)
                }
            }
        }
    }

    private fun handleLoadingState(isEmpty: Boolean) {
        updateEmptyState(isEmpty)
    }

    private fun observeCount() {
        subscriptionViewModel.selectedCount.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { count ->
                    updateCount(count)
                }
            }
        }
    }

    /**
     * A count of 0 hides the badge, and 3 shows "3".
     */
    private fun updateCount(count: Int) {
        binding?.filtersCountTv?.setVisible(count > 0)
        binding?.filtersCountTv?.text = count.toString()
    }

    private fun observeRefresh() {
        filterViewModel.filterChanged.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { refresh ->
                    handleRefresh(refresh)
                }
            }
        }
    }

    /**
     * The flag is reset after the filters are applied. Otherwise LiveData would deliver the stored
     * true to the next observer and reload a second time.
     */
    private fun handleRefresh(refresh: Boolean) {
        if (refresh) {
            subscriptionViewModel.applyAlertFilters(filterViewModel.selectedFilters)
            filterViewModel.setFilterChanged(false)
        }
    }

    private fun observeFilteredCount() {
        subscriptionViewModel.totalCount.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { count ->
                    updateFilteredCount(count)
                }
            }
        }
    }

    private fun updateFilteredCount(count: Int?) {
        // A null count clears the text.
        binding?.subscriptionsCountTv?.text = count?.toString()
    }

    private fun onFilterAction(position: Int, item: CustomMenuItem) {
        // Set by the adapter callbacks when a row or its menu is opened. It may be null if neither
        // has happened.
        val subscriptionData = filterViewModel.selectedSubscription.value

        // Runs before the menu item is checked, so any menu action, including an unknown one,
        // dismisses the power menu.
        subscriptionViewModel.dismissPowerMenu()
        // The comparison ignores case, so "subscription_edit" also matches.
        if ("SUBSCRIPTION_EDIT".equals(
                item.itemId,
                ignoreCase = true
            )
        ) {
            // Any of these fields may be passed as null.
            activityNavigator.openCreateSubscription(
                requireContext(),
                subscriptionData?.subscriptionId,
                subscriptionData?.alertName,
                subscriptionData?.alertKind,
                subscriptionData?.alertId
            )
        } else if ("SUBSCRIPTION_DELETE".equals(
                item.itemId,
                ignoreCase = true
            )
        ) {

            // The confirm dialog opens only when both the name and the id are non-null. Otherwise
            // the delete action does nothing.
            subscriptionData?.alertName?.let { name ->
                subscriptionData.subscriptionId?.let { id ->
                    confirmDelete(
                        name, id
                    )
                }
            }
        }
    }

    private fun setupFilterClick() {
        binding?.filterButtonIv?.setOnClickListener { view ->
            onFilterClick(view)
        }
    }

    private fun onFilterClick(view: View) {
        showFilterDialog()
    }

    private fun showDetailsSheet() {
        // The instance is reused. The isAdded check keeps a second tap from showing it twice.
        detailsDialog = detailsDialog ?: SubscriptionDetailsBottomSheetDialog.newInstance()
        if (detailsDialog?.isAdded == true) return
        detailsDialog?.show(
            childFragmentManager,
            "SUBSCRIPTION_DETAILS_BOTTOM_SHEET_DIALOG"
        )
    }

    private fun showFilterDialog() {
        filterDialog = filterDialog ?: SubscriptionFilterBottomSheetDialog.newInstance()
        if (filterDialog?.isAdded == true) return
        filterDialog?.show(childFragmentManager, "SUBSCRIPTION_FILTER_DIALOG")
    }

    override fun setupComponents() {}

    override fun setViewId() = R.layout.fragment_subscriptions

    override fun getScreenName() = "Subscription fragment"
    /**
     * Only the positive button starts the delete. Cancelling does nothing.
     */
    private fun confirmDelete(alertName: String, subscriptionId: Long) {
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.delete_subscription_confirmation_title),
            getString(R.string.yes_delete),
            getString(R.string.cancel_text),
            object : DialogActions {
                override fun onPositiveClick() {
                    deleteSubscription(alertName, subscriptionId)
                }

                override fun onNegativeClick() {}
            })
    }

    /**
     * The icon is set on every call, and the text depends on whether alert filters are selected.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding?.noSubscriptionOccurredLayout?.root?.setVisible(isEmpty)
        binding?.subscriptionsRv?.setVisible(!isEmpty)
        binding?.noSubscriptionOccurredLayout?.icon?.setImageResource(R.drawable.ic_bell_add)
        // With filters selected, the count row stays visible even when the list is empty. Without
        // filters it is hidden whenever the list is empty.
        if (subscriptionViewModel.selectedAlertFilters.size > 0) {
            binding?.noSubscriptionOccurredLayout?.headingTv?.setText(
                getString(R.string.no_subscription_applied_filter_heading)
            )
            binding?.noSubscriptionOccurredLayout?.subHeadingTv?.setText(
                getString(R.string.no_subscription_applied_filter_subheading)
            )
            binding?.subscriptionCountCl?.show()
        } else {
            binding?.noSubscriptionOccurredLayout?.headingTv?.setText(
                getString(R.string.no_subscription_occured)
            )
            binding?.noSubscriptionOccurredLayout?.subHeadingTv?.setText(getString(R.string.add_new_subscription))
            binding?.subscriptionCountCl?.setVisible(!isEmpty)
        }
    }

    fun refreshIfNeeded() {
        // No reload starts while one is loading.
        if (subscriptionViewModel.getLoadingLiveData().value == true) return
        subscriptionViewModel.applyAlertFilters(filterViewModel.selectedFilters)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the sheets means showDetailsSheet and showFilterDialog create new instances for a
     * recreated view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Matches registerToBus in onViewCreated, so bus events stop once the view is gone.
        unregisterFromBus(this)
        filterDialog = null
        detailsDialog = null
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionListEventReceived(event: SubscriptionListEvents) {
        // Any message not listed here is ignored.
        when (event.message) {
            "subscriptions_list_received_failed" -> {
                // A non-string object becomes null here.
                ToastUtils.showErrorToast(event.`object` as? String)
            }

            "subscriptions_list_received_success" -> {
                // The cast fails with ClassCastException if the object is not a
                // PaginatedResponseModel. The element type is not checked.
                val response = event.`object` as PaginatedResponseModel<Subscription>
                subscriptionViewModel.onSubscriptionsLoaded(
                    response.responseList,
                    response.isFirstCall
                )
            }

            "refresh_subscriptions_list" -> {
                subscriptionViewModel.applyAlertFilters(filterViewModel.selectedFilters)
            }
        }
    }

    /**
     * The fragment registers on the bus before filters are applied, so the result event of that
     * first load can reach onSubscriptionListEventReceived.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus(this)
        setupFilterClick()
        // Sets the view model's adapter before the first load, so loaded data has a list to fill.
        setupRecyclerView()


        observeRefresh()
        observeFilterVisibility()
        observeLoadingState()
        observeProgressHidden()
        observeProgressBar()
        observeFilteredCount()
        // Starts the first load with the shared filters after the observers on loading, empty and
        // count states are attached.
        subscriptionViewModel.applyAlertFilters(filterViewModel.selectedFilters)
        observeCount()
    }

}
