/*
 * Shows the documents held by the DocumentDataManager singleton in a RecyclerView, with filter
 * tabs, search and a sort dialog, and falls back to an empty state with numbered steps, a banner
 * and a promo video. Data enters through refresh() or event-bus DocumentRefreshEvent messages: the
 * loader is shown while loading, then showDocumentList() calls loadData(), which builds the
 * adapter on first use and later only resubmits the list through refreshAdapter(). Each list
 * update goes through setEmptyState(), which records the result in a companion field shared by
 * every instance, tells the host activity, and switches the empty layout on or off. View
 * references are valid only between onCreateView and onDestroyView, so most calls reach views
 * through the nullable binding.
 */
package app.dialog.adddocument

import app.documents.ui.DocumentListAdapter
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import viewmodel.LoaderListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.common.controller.SearchController
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard
import com.ixlevio.documents.models.Document
import app.landing.BaseLandingNavigationActivity
import app.di2.AppComponent
import extensions.clearQueryText
import extensions.clearSearchFocus
import extensions.formatForEvent
import extensions.gone
import extensions.loadImage
import extensions.registerEventBus
import app.ui.tint.show
import extensions.showIf
import extensions.unregisterEventBus
import app.landing2.FeatureManager
import app.documents.filter.CompanyDocumentFilter
import app.documents.filter.DriverDocumentFilter
import app.documents.filter.ActionableTabAdapter
import app.documents.filter.OthersDocumentFilter
import app.documents.filter.UserDocumentFilter
import app.documents.filter.VehicleDocumentFilter
import app.zenlabex.FilterTabsManager
import landing.BaseLandingAnalytics
import app.callbacks.SubscriptionEditListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callbacks2.IntCallback
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.PermissionsManager
import app.reminders.ReminderBundleFactory
import app.documents2.DocumentRefreshEvent
import app.documents2.DocumentDataManager
import app.documents2.DetailLabels
import app.helpers.UserUtil
import documents.sort.NameSort
import documents.sort.LastModifiedSort
import documents.sort.ExpiryDateSort
import documents.sort.SortDocumentsFragment
import callbacks2.IntEventListener
import landing.tabs.Refreshable
import videoplayer.PromoVideoFragment
import app.binding.DocumentListBinding
import app.binding.ItemAddDocumentStepBinding
import app.documents.forms.DocumentEmptyStateViewModel

@SuppressLint("ClickableViewAccessibility")
class DocumentListFragment : BaseLandingAnalytics(), IntEventListener, IntCallback, Refreshable {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call so
     * late callbacks do nothing once the view is gone.
     */
    internal var binding: DocumentListBinding? = null
    /**
     * Assigned only inside setFilters(); reading it before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mCustomTabsBar: FilterTabsManager
    internal var tabAdapter: ActionableTabAdapter? = null
    /**
     * Created once by loadData() and cleared in onDestroyView, so the next loadData() after the
     * view is rebuilt creates a fresh adapter and rewires filters and search.
     */
    internal var documentAdapter: DocumentListAdapter? = null
    /**
     * Holds the selected sort order set by setSortOrder() rather than a tab position; 0 (last
     * modified) is the default passed to the sort dialog.
     */
    private var tabIndex = 0
    private var searchController: SearchController<Document>? = null
    private var videoFragment: PromoVideoFragment? = null

    /**
     * The injected fields are filled by the init block at construction, so they are ready before
     * any lifecycle callback uses them.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * The store owner is resolved lazily with LazyThreadSafetyMode.NONE, so the first access must
     * come from a single thread; createViewModelLazy then builds the view model from that owner on
     * first read.
     */
    internal val viewModel: DocumentEmptyStateViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelStoreOwnerProvider(FragmentProvider(this))
    ).let { owner ->
        createViewModelLazy(
            DocumentEmptyStateViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(null, owner),
            ViewModelFactoryProvider(this, owner)
        )
    }

    /**
     * Matches the filter for tab 1 and is passed to the sort dialog so it knows which entity type
     * is showing; onTabChanged overwrites it for tabs 1 to 5.
     */
    private var currentFilter: String = "vehicle"

    /**
     * Returning false leaves the touch unconsumed, so it still reaches other handlers after the
     * host is notified on ACTION_DOWN.
     */
    private val touchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                notifyHostActivity()
            }
            false
        }
    }

    /**
     * Injection runs in the constructor, before Android attaches the fragment, so injected members
     * can be used from every lifecycle method.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectDocumentListFragment(this)
    }

    /**
     * Shows the loader and clears the view model cache; the loader stays up until
     * showDocumentList() hides it, for example on the "doc_list_fetched" event.
     */
    internal fun loadDocuments() {
        binding?.llLoader?.show()
        viewModel.clearCache()
    }

    /**
     * A null document still produces a usable bundle: the document-derived keys are stored as null
     * while document_id, the nav graph and the fixed source strings are always set, so a null
     * document with id 42 gives document_id "42".
     */
    internal fun buildDocumentBundle(
        document: Document?,
        documentId: Int
    ): Bundle = Bundle().apply {
        putString("document_type_id", document?.documentTypeId?.toString())
        putString("entity_value", document?.name)
        putString("entity_heading", DetailLabels.getNameLabel(document?.entityType))
        putString("template_name", document?.documentTypeName)
        putString("entity_type", document?.entityType)
        putString("entity_id", document?.entityId?.toString())
        putString("document_id", documentId.toString())
        putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
        putString("open_details_type", "show_document")
        putString("entry_source", "dashboard_document_list")
    }

    /**
     * Factory for single step view
     */
    private fun createStepView(
        number: Int,
        text: String,
        showUpperSeparator: Boolean = true,
        showLowerSeparator: Boolean = true
    ): View {
        // Inflated with the fragment's own inflater and no parent; the caller attaches the root
        // with addView, so layout parameters come from the steps container.
        val stepViewBinding = ItemAddDocumentStepBinding.inflate(layoutInflater)

        stepViewBinding.upperSeparator.showIf(showUpperSeparator)
        stepViewBinding.lowerSeparator.showIf(showLowerSeparator)
        stepViewBinding.stepNumber.text = number.toString()
        stepViewBinding.stepText.text = text

        return stepViewBinding.root
    }

    internal fun showVideoFragment(
        videoUrl: String?,
        coverImageFrameMs: Int?
    ) {
        // The card is shown whenever a URL exists. The fragment itself is created only when both
        // the URL and the cover frame are present.
        binding?.layoutNoDocumentAdded?.let { documentStepsBinding ->
            documentStepsBinding.videoCard?.showIf(videoUrl != null)
        }
        if (videoUrl != null && coverImageFrameMs != null) {
            videoFragment =
                PromoVideoFragment.newInstance(
                    videoUrl,
                    coverImageFrameMs,
                    "document_screen_video"
                )
            videoFragment?.let {
                // replace() swaps out any fragment already in the container, so calling this again
                // leaves one video fragment instead of stacking them; commit() applies the
                // transaction later, not at once.
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.loco_document_video_view_fragment_container,
                    it
                )
                transaction.commit()
                attachVideoScrollListener(it)
            }
        }
    }

    /**
     * launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
     * afterwards; each collected value is handled by DocumentStateCollector.
     */
    private fun observerDocumentEmptyStateSharedFlow() {
        lifecycleScope.launchWhenStarted {
            viewModel.getEmptyStateModels().collect(DocumentStateCollector(this@DocumentListFragment))
        }
    }

    /**
     * Hides the loader and ends any swipe-refresh before loadData() decides whether to create the
     * adapter or just resubmit the list.
     */
    internal fun showDocumentList() {
        binding?.llLoader?.gone()
        stopRefreshing()
        loadData()
    }

    /**
     * The empty state is applied first so the layout switches at once; the actionable tabs are
     * computed on the default dispatcher and handed back to the main dispatcher through
     * RefreshTabsCoroutine, while the list itself is submitted right away without waiting for
     * them.
     */
    private fun refreshAdapter(listItems: List<Document>) {
        setEmptyState(listItems.isEmpty())
        lifecycleScope.launch(defaultDispatcher) {
            val tabs = viewModel.getActionableTabs()
            withContext(mainDispatcher, RefreshTabsCoroutine(this@DocumentListFragment, tabs))
        }

        // Filtering is turned off before submitting so the new list is not passed through a stale
        // search query; setupSearch turns it back on only when a non-null query arrives.
        documentAdapter?.isFilteringEnabled = false
        documentAdapter?.submitPendingData(listItems)
    }

    /**
     * A null or blank URL hides the banner without any load; otherwise the image starts loading
     * with a placeholder and is shown only once Glide reports a ready resource.
     */
    internal fun loadBanner(bannerImageUrl: String?) {
        if (bannerImageUrl.isNullOrBlank()) {
            binding?.layoutNoDocumentAdded?.bannerImage?.gone()
        } else {
            binding?.layoutNoDocumentAdded?.bannerImage?.let { imageView ->
                imageView.loadImage(
                    bannerImageUrl,
                    R.drawable.ic_banner_placeholder,
                    object : RequestListener<Drawable> {
                        // Returning false lets Glide go on and set the drawable into the ImageView
                        // after the banner is made visible.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.layoutNoDocumentAdded?.bannerImage?.show()
                            return false
                        }

                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target; the banner stays hidden instead.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.layoutNoDocumentAdded?.bannerImage?.gone()
                            return true
                        }
                    }
                )
            }
        }
    }

    // Attaches a scroll listener that reports the visibility of the video
    // container to the video fragment while the card is attached.
    private fun attachVideoScrollListener(fragment: PromoVideoFragment) {
        // The rectangle and point are allocated once and reused by every scroll callback, so
        // scrolling does not allocate new objects on each event.
        val rect = Rect()
        val offsetPoint = Point()
        binding?.layoutNoDocumentAdded?.let { host ->
            val card = host.videoCardLayout ?: return
            host.videoCard ?: return
            val listener =
                ViewTreeObserver.OnScrollChangedListener {
                    updateVideoVisibility(card, rect, offsetPoint, fragment)
                }
            // A listener can only be added to a live view tree observer, so an attached card
            // registers it at once, while a detached card defers it to ScrollListenerAttacher
            // until it is attached.
            if (ViewCompat.isAttachedToWindow(card)) {
                card.viewTreeObserver?.addOnScrollChangedListener(listener)
            } else {
                card.addOnAttachStateChangeListener(
                    ScrollListenerAttacher(card, card, listener)
                )
            }
            // When the card is attached, ScrollListenerDetacher is registered with the same
            // listener; otherwise the listener is removed from the card's current observer.
            if (!ViewCompat.isAttachedToWindow(card)) {
                card.viewTreeObserver?.removeOnScrollChangedListener(listener)
            } else {
                card.addOnAttachStateChangeListener(
                    ScrollListenerDetacher(card, card, listener)
                )
            }
        }
    }

    // Checks whether the video container is visible inside the card
    // and passes the result to the video fragment.
    private fun updateVideoVisibility(
        card: LocoConstraintLayoutCard,
        rect: Rect,
        offsetPoint: Point,
        fragment: PromoVideoFragment
    ) {
        // The card's hit rectangle is the starting rectangle; getChildVisibleRect then clips it
        // for the container and returns true only if some of it stays visible, and a missing card
        // layout counts as not visible.
        card.getHitRect(rect)
        binding?.layoutNoDocumentAdded?.let { host ->
            host.videoFragmentContainer?.let { container ->
                val isVisible =
                    host.videoCardLayout?.getChildVisibleRect(
                        container,
                        rect,
                        offsetPoint
                    ) ?: false
                fragment.updatePlayback(isVisible)
            }
        }
    }

    /**
     * The order matters: the shared flag is set first because updateHostState() lets the host
     * react and updateScrollVisibility() reads that flag.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        isListEmpty = isEmpty
        updateHostState()
        updateScrollVisibility()
    }

    /**
     * Runs when the lifecycle reaches CREATED; the tab bar is built on the main thread with the
     * filter container view, then SetFiltersCoroutine continues on the default dispatcher.
     */
    private fun setFilters() {
        lifecycleScope.launchWhenCreated {
            if (isSafe()) {
                mCustomTabsBar =
                    FilterTabsManager(
                        requireContext(),
                        binding?.actionWidget?.filterContainer
                    )
                withContext(defaultDispatcher, SetFiltersCoroutine(this@DocumentListFragment))
            }
        }
    }

    private fun setupClickListeners() {
        // requireView() throws if no view exists, so this must run from onViewCreated or later,
        // which is where it is called.
        requireView().setOnTouchListener(touchListener)
        binding?.layoutNoDocumentAdded?.stepsContainer?.setOnClickListener {
            notifyHostActivity()
        }
        binding?.layoutNoDocumentAdded?.bannerImage?.setOnClickListener {
            notifyHostActivity()
        }

        // The dialog receives the current entity filter and the stored sort order; its choice
        // comes back through onResult().
        binding?.sortButton?.setOnClickListener {
            SortDocumentsFragment
                .createFragment(currentFilter, tabIndex)
                .show(childFragmentManager, "document_sorting_dialog_tag")
        }
    }

    /**
     * The cast is safe-called, so a host that is not a BaseLandingNavigationActivity is simply not
     * notified.
     */
    internal fun notifyHostActivity() {
        if (isSafe()) {
            (requireActivity() as? BaseLandingNavigationActivity)?.onAddDocumentClosed()
        }
    }

    /**
     * Null queries are ignored, so filtering stays in whatever state it was in; a non-null query
     * turns on filtering and search mode and stores the query on the adapter.
     */
    private fun setupSearch() {
        searchController =
            SearchController<Document>({
                if (it != null) {
                    documentAdapter?.isFilteringEnabled = true
                    documentAdapter?.isSearchMode = true
                    documentAdapter?.searchQuery = it
                }
            }).also {
                it.bindView(binding?.documentSearchView)
                it.setQueryHint(getString(R.string.search_vehicle_dash))
                // The controller observes the view lifecycle, not the fragment lifecycle, so it
                // follows the view being destroyed and recreated.
                viewLifecycleOwner.lifecycle.addObserver(it)
            }
    }

    /**
     * Like notifyHostActivity, this only reaches hosts of type BaseLandingNavigationActivity and
     * does nothing when isSafe() fails.
     */
    private fun updateHostState() {
        if (isSafe()) {
            (requireActivity() as? BaseLandingNavigationActivity)?.onDocumentsLoaded()
        }
    }

    /**
     * Shows or hides the scroll container depending on whether
     * the document list is empty, and triggers UI for empty state.
     */
    private fun updateScrollVisibility() {
        // The companion flag is nullable, so comparing with true treats both false and null as a
        // non-empty list and hides the empty layout.
        binding?.layoutNoDocumentAdded?.root?.showIf(isListEmpty == true)

        if (isListEmpty == true) {
            showEmptyDocumentPrompts()
        } else {
            videoFragment = null
        }
    }

    /**
     * Shows the loader, observes the empty state content and adds
     * the step views when the document list is empty.
     */
    private fun showEmptyDocumentPrompts() {
        // Each empty state shows the loader, starts a new collection of the empty-state models and
        // asks the view model to refresh before the step views are added.
        binding?.llLoader?.show()

        observerDocumentEmptyStateSharedFlow()
        viewModel.refresh()

        binding?.layoutNoDocumentAdded?.stepsContainer?.apply {
            // Each step's number is the child count read just before its addView, so with one
            // existing child the steps read 1, 2, 3 and 4; once more than one child exists the
            // block returns, so repeated empty states do not add the steps again.
            if (childCount > 1) return // Prevent duplicate steps

            // Step 1
            addView(
                createStepView(
                    childCount,
                    getString(R.string.select_the_document_type),
                    showUpperSeparator = false,
                    showLowerSeparator = true
                )
            )

            // Step 2
            addView(
                createStepView(
                    childCount,
                    getString(R.string.add_or_select_entity)
                )
            )

            // Step 3
            addView(
                createStepView(
                    childCount,
                    getString(R.string.add_document_details)
                )
            )

            // Step 4
            addView(
                createStepView(
                    childCount,
                    getString(R.string.get_expiry_and_other_reminders),
                    showUpperSeparator = true,
                    showLowerSeparator = false
                )
            )
        }
    }

    /**
     * Always returns false whatever the host does, so a caller using the result never treats the
     * back press as consumed here.
     */
    fun handleBackPress(): Boolean {
        if (isSafe()) {
            (requireActivity() as? BaseLandingNavigationActivity)?.handleBack()
        }
        return false
    }

    /**
     * Swipe-to-refresh only asks the manager to refresh counts; list updates arrive later through
     * DocumentRefreshEvent.
     */
    override fun onRefresh() {
        DocumentDataManager.getInstance().refreshCounts()
    }

    override fun refresh() {
        lifecycleScope.launchWhenStarted {
            // Starts a fresh load only when the manager is not initialised and no data job is
            // active; if a job is already running, the current list is shown and that job's result
            // is awaited through the event bus.
            if (DocumentDataManager.getInstance().isInitialised.not() &&
                DocumentDataManager.getInstance().dataJob?.isActive != true
            ) {
                loadDocuments()
            } else {
                showDocumentList()
            }
            // The search text and focus are cleared after every refresh so a stale query does not
            // remain visible over the reloaded list.
            binding?.documentSearchView?.clearQueryText()
            binding?.documentSearchView?.clearSearchFocus()
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.rootRefresh

    /**
     * Positions 1 to 5 each set the filter name, search hint and adapter filter; any other
     * position, including 0, only notifies the host, turns off filtering and clears the query,
     * keeping the previous filter, so position 3 gives "company".
     */
    override fun onTabChanged(position: Int) {
        notifyHostActivity()
        documentAdapter?.isFilteringEnabled = false
        searchController?.clearQuery()
        when (position) {
            1 -> {
                currentFilter = "vehicle"
                searchController?.setQueryHint(getString(R.string.search_vehicle_dash))
                documentAdapter?.setFilter(VehicleDocumentFilter())
            }

            2 -> {
                currentFilter = "driver"
                searchController?.setQueryHint(getString(R.string.search_driver_dash))
                documentAdapter?.setFilter(DriverDocumentFilter())
            }

            3 -> {
                currentFilter = "company"
                searchController?.setQueryHint(getString(R.string.search_consigner_dash))
                documentAdapter?.setFilter(CompanyDocumentFilter())
            }

            4 -> {
                currentFilter = "user"
                searchController?.setQueryHint(getString(R.string.search_user_dash))
                documentAdapter?.setFilter(UserDocumentFilter())
            }

            5 -> {
                currentFilter = "others"
                searchController?.setQueryHint(getString(R.string.search_other_dash))
                documentAdapter?.setFilter(OthersDocumentFilter())
            }
        }
    }

    override fun onTabReselected(position: Int) {
        // No action needed
    }

    /**
     * The formatted documents title fills the %1$s slot of the event name template.
     */
    override fun getEventName(): String = "App_Home_%1\$sTab_click".format(getString(R.string.documents_title).formatForEvent())

    override fun getScreenName(): String = "App_DOCUMENTS_Mainpage"

    override fun getScreenClass(): String = "Home"

    /**
     * Delivered on the main thread by EventBus; registration happens in onCreateView and ends in
     * onDestroyView, so events arrive only while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDocumentEvent(event: DocumentRefreshEvent) {
        // Any other message is ignored; "refresh_document_list" skips the loader and swipe
        // handling done by showDocumentList() and resubmits the current manager list directly.
        when (event.message) {
            "doc_list_fetched" -> {
                showDocumentList()
            }

            "refresh_document_list" -> {
                val listItems = DocumentDataManager.getInstance().dataList
                refreshAdapter(listItems)
            }
        }
    }

    /**
     * refreshAdapter returns Unit, which is non-null, so the elvis branch runs only when no
     * adapter exists yet; that branch builds the adapter, attaches it and wires filters and search
     * once per view.
     */
    fun loadData() {
        val listItems = DocumentDataManager.getInstance().dataList
        documentAdapter?.run {
            refreshAdapter(listItems)
        } ?: run {
            setEmptyState(listItems.isEmpty())

            // Lets the adapter show or hide the fragment's loader while it works.
            val onLoadingCallback = object : LoaderListener {
                override fun setLoading(isLoading: Boolean) {
                    binding?.llLoader?.showIf(isLoading)
                }
            }

            // The adapter reports a Boolean through this callback, and each call launches
            // DocumentVisibilityCoroutine in the fragment's lifecycle scope.
            val refreshListCallback: (Boolean) -> Unit = {
                lifecycleScope.launch(block = DocumentVisibilityCoroutine(this@DocumentListFragment, it))
            }
            val onDocumentActionCallback = object : SubscriptionEditListener {
                override fun onSubscriptionAlertChanged(
                    documentId: Int?,
                    shouldSetAlert: Boolean?,
                    isUpdateAlert: Boolean?
                ) {
                    // The document is looked up by its id as a string; a missing document leaves
                    // every document-derived argument null.
                    val document = DocumentDataManager.getInstance().getDocument(documentId.toString())
                    notifyHostActivity()
                    // shouldSetAlert true opens the reminder flow with the nav graph and a
                    // reminder entry source; false or null opens the document details bundle, or
                    // passes null when documentId is null.
                    activityNavigator.openDocument(
                        requireContext(),
                        when (shouldSetAlert) {
                            true -> {
                                ReminderBundleFactory.buildArgs(
                                    document?.name,
                                    DetailLabels.getNameLabel(document?.entityType),
                                    document?.documentTypeName,
                                    documentId.toString(),
                                    document?.reminder?.id?.toString(),
                                    document?.expiryDate,
                                    document?.reminder?.overDueDate,
                                    isUpdateAlert
                                ).apply {
                                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                                    putString("entry_source", "source_document_reminder")
                                }
                            }
                            else -> documentId?.let { buildDocumentBundle(document, it) }
                        }
                    )
                }

                override fun onSubscriptionSaved(
                    documentId: String?,
                    reminderId: String?,
                    expiryDate: Long?,
                    reminderDate: Long?,
                    isReminder: Boolean?
                ) {
                }
            }

            // The adapter gets its own ArrayList copy, so later changes to the manager's list do
            // not reach it until data is resubmitted.
            documentAdapter = DocumentListAdapter(
                ArrayList<Document?>(listItems),
                onLoadingCallback,
                refreshListCallback,
                onDocumentActionCallback
            )
            binding?.serviceReminderRv?.layoutManager = LinearLayoutManager(binding?.root?.context)
            binding?.serviceReminderRv?.adapter = documentAdapter

            // setFilters and setupSearch are called after the adapter exists, because their
            // callbacks act on documentAdapter.
            documentAdapter?.setUpdating(true)

            setFilters()
            setupSearch()
        }
    }

    /**
     * 0 sorts by last modified, 1 by expiry date and 2 by name, all passing false with the sorter;
     * any other value is still stored but leaves the sorter unchanged.
     */
    fun setSortOrder(order: Int) {
        tabIndex = order
        when (order) {
            0 -> {
                documentAdapter?.setSorter(Pair(LastModifiedSort(), false))
            }

            1 -> {
                documentAdapter?.setSorter(Pair(ExpiryDateSort(), false))
            }

            2 -> {
                documentAdapter?.setSorter(Pair(NameSort(), false))
            }
        }
    }

    override fun onResult(sortType: Int) {
        setSortOrder(sortType)
    }

    /**
     * Called when the fragment's view is created.
     * Inflates the layout and initializes view binding.
     *
     * @param inflater The LayoutInflater object.
     * @param container The view group container.
     * @param savedInstanceState The saved instance state.
     * @return The root view of the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before setupUI so that getBindingRootView() can return its root.
        binding = DocumentListBinding.inflate(inflater)
        // Options menu is used so the search item in the actionbar can be hidden
        setHasOptionsMenu(true)

        // Registering fragment on event bus
        registerEventBus()
        // setHasOptionsMenu makes onPrepareOptionsMenu run, and the event bus registration here is
        // undone in onDestroyView.
        return setupUI(inflater, container, R.layout.fragment_document_list)
    }

    /**
     * Called when the fragment's view is destroyed.
     * Unregisters the fragment from the event bus and sets UI property to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering the fragment from event bus
        unregisterEventBus()
        // Setting UI property to null as view is no longer used
        binding = null
        // Clearing the adapter and controllers means loadData() rebuilds them when a new view is
        // created instead of keeping references to destroyed views.
        searchController = null
        tabAdapter = null
        videoFragment = null
        documentAdapter = null
    }

    /**
     * Hides the search item in the action bar
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hide search icon from actionbar
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.isVisible = false
    }

    /**
     * Called when the fragment's view has been created.
     * Initializes click listeners.
     *
     * @param view The created view of the fragment.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Click listeners need the created view, since setupClickListeners calls requireView().
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * Returns null when called outside the binding's lifetime.
     */
    override fun getBindingRootView(): View? = binding?.root

    companion object {
        /**
         * Lives in the companion object, so every instance and any caller of getIsEmptyState()
         * share one value; it stays null until some instance first calls setEmptyState().
         */
        private var isListEmpty: Boolean? = null

        fun newInstance(): DocumentListFragment = DocumentListFragment()

        /**
         * Checks if the Manage Documents feature is enabled.
         *
         * Conditions:
         * - The session is not restricted
         * - Documents tab permission is granted
         * - The "manage_documents_v2" feature flag is enabled
         */
        fun isDocumentsEnabled(): Boolean =
            UserUtil.isUserRestricted()
                .not() &&
                PermissionsManager
                    .getInstance()
                    .navigationTabsPermissions
                    ?.documents ==
                true &&
                FeatureManager
                    .getInstance()
                    .isFeatureEnabled("manage_documents_v2")

        /**
         * Reflects the most recent list update from any instance, and null means no instance has
         * set the empty state yet.
         */
        fun getIsEmptyState(): Boolean? = isListEmpty
    }
}
