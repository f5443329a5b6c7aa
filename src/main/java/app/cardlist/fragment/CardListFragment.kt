package app.cardlist.fragment

import actionable.ActionableTabAdapter
import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentCardListBinding
import app.campaign.CampaignBlockerFragment
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.valmebex.TaltaZoSearchController
import app.helpers.UserUtil
import app.zenlabex.FilterTabsManager
import app.sampledialog.KycErrorEvent
import app.sampledialog.KycStatus
import app.ui.tint.getCloseButton
import app.ui.tint.getSearchTextView
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.WalletCallback
import callbacks2.IntEventListener
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.model.Campaign
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.dashboard.wallet.YesWalletCardController
import event.message.ObjectEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import landing.base.LandingBaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.Resource

/**
 * Card list fragment.
 *
 * Hosts the TaltaZo list with its filter strip and search, the wallet balance card and the
 * TaltaZo campaign and banner.
 */

open class CardListFragment : LandingBaseFragment(), IntEventListener,
    WalletCallback,
    CampaignBlockerFragment.CtaClickListener {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private var searchView: SearchView? = null

    private var taltazoCampaignFragment: CampaignBlockerFragment? = null

    internal val cardListViewModel: CardListFragmentViewModel by viewModels()

    // Filter tab strip inside the action widget.
    private var filterController: FilterTabsManager? = null

    // Content controller — owns the card list, its search and its loader.
    internal var cardController: TaltaZoSearchController? = null

    private var cardFilterHelper: ActionableTabAdapter? = null
    private var tabPosition = -1

    // Whether the wallet balance card is shown together with the filter strip.
    private var yesWalletVisible = false

    private lateinit var cardListBinding: FragmentCardListBinding

    private val taltazoCampaignContainer: FragmentContainerView
        get() = cardListBinding.taltazoCampaignContainer

    /**
     * Fetches the TaltaZo campaign + banner via the [CardListFragmentViewModel] and handles the
     * result in [handleTaltazoBannerResult], unless the data is already being observed.
     */
    private fun observeTaltazoBannerCampaign() {
        val taltazoBannerLiveData = cardListViewModel.fetchTaltazoBannerCampaignData()
        val lifecycleOwner = viewLifecycleOwner
        // Re-observing on every "fetch_taltazo_banner_and_campaign_data" event would stack
        // observers on the same LiveData, so each result would be handled several times; the guard
        // keeps a single observer.
        if (!taltazoBannerLiveData.hasObservers())
            taltazoBannerLiveData.observe(lifecycleOwner) { handleTaltazoBannerResult(it) }
    }

    /** Handles the response: apply the campaign, then the banner if it has not been shown yet. */
    private fun handleTaltazoBannerResult(result: Resource<TaltazoBannerCampaignModel>) {
        // A result without data, such as loading or error, changes nothing on screen.
        val data = result.data ?: return
        cardListViewModel.kycStatus = data.kyc_status
        applyTaltazoCampaign(data.campaign)
        // The banner is applied only once per user, going by UserUtil.isTaltazoBannerShown; the
        // campaign is applied on every result.
        if (!UserUtil.isTaltazoBannerShown()) applyTaltazoBanner(data.banner)
    }

    private fun resetCampaignContainer() {
        taltazoCampaignContainer.removeAllViews()
        taltazoCampaignContainer.hide()
        postFabVisibility(true)
    }

    /** Hides the screen-level placeholder. */
    private fun hidePlaceholder() {
        cardListBinding.placeholderLayout.hide()
    }

    private fun applyTaltazoCampaign(campaignData: Campaign?) {
        cardListViewModel.taltazoCampaignData = campaignData
        refreshTaltazoCampaign()
    }

    /**
     * Stores the banner and hands it to the list adapter of [TaltaZoSearchController].
     */
    private fun applyTaltazoBanner(bannerData: TaltazoBannerCampaignModel.Banner?) {
        cardListViewModel.taltazoBannerData = bannerData
        // Once the controller has taken the banner it is cleared and the placeholder re-evaluated.
        cardController?.setOnDataLoaded {
            cardListViewModel.taltazoBannerData = null
            updateTaltazoPlaceholder()
        }
        // The banner takes the placeholder's place.
        if (bannerData != null) hidePlaceholder()
        bannerData?.let { cardController?.getTagAdapter()?.setBannerAndReload(it) }
    }

    private fun anchorContainerToBalanceCard() {
        val layoutParams = taltazoCampaignContainer.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.topToBottom = cardListBinding.balanceCard.id
    }

    private val onFocusChangeListener = View.OnFocusChangeListener { view, _ ->
        if (view.hasFocus()) cardController?.showSearch()
    }

    /**
     * Builds the content controller over the list, the search view and the loader; it reports
     * visibility changes back to [setActionAndBalanceVisibility].
     */
    private fun initCardController() {
        cardController = TaltaZoSearchController(
            recyclerView = cardListBinding.cardsRecycler,
            searchView = searchView,
            loader = cardListBinding.loaderLayout,
            cardWalletSelection = this,
            showHideNonSearchViews = { setActionAndBalanceVisibility(it) },
        )
        // This must run after cardController is assigned, because the else branch of
        // setCardFilters calls clearAdapterSelection on it.
        setCardFilters()
    }

    private fun setupLocoSearch() {
        val locoSearchView = cardListBinding.searchView
        initSearch(locoSearchView)
        locoSearchView.getCloseButton()?.setOnClickListener {
            locoSearchView.clearFocus()
            clearSearch()
        }
    }

    private val isSearchActive: Boolean
        get() = cardController?.isSearchVisible() == true

    private fun registerEvents() {
        AppComponent.getInstance().resetRepository()
        AppComponent.getInstance().getRepository().onDetailsLoaded(this)
    }

    // Loads the card-list filters off the main thread, then creates, hides or updates the filter strip.
    internal fun setCardFilters() {
        lifecycleScope.launchWhenStarted {
            // The filters load on Dispatchers.IO and the await resumes on the lifecycle scope, so
            // the view changes below run on the main thread.
            val deferred = async(Dispatchers.IO, block = LoadFiltersCoroutine(this@CardListFragment))
            val liveFilters = deferred.await()

            // The adapter is created only the first time filters arrive; later loads update its
            // items and clear the list selection. An empty load hides the strip but keeps any
            // existing adapter.
            if (cardFilterHelper == null && liveFilters.isNotEmpty()) {
                cardListBinding.actionWidget.root.show()

                cardFilterHelper = ActionableTabAdapter(this@CardListFragment, filterController, liveFilters)
                // The first tab (all tags) attaches the list; the other filters work on it.
                filterController?.selectTab(liveFilters[0].id)
            } else if (liveFilters.isEmpty()) {
                cardListBinding.actionWidget.root.hide()
            } else {
                cardListBinding.actionWidget.root.show()
                cardFilterHelper?.setItems(liveFilters.toList())
                cardController?.clearAdapterSelection()
            }
        }
    }

    /** Shows the screen-level placeholder (image + text) for the no-TaltaZo case. */
    private fun showPlaceholder(imageResId: Int, text: String) {
        cardListBinding.placeholderLayout.show()
        cardListBinding.placeholderImage.setImageResource(imageResId)
        cardListBinding.placeholderText.text = text
    }

    private fun refreshTaltazoCampaign() {
        // With no FasTags loaded, the campaign container is left exactly as it is, neither shown
        // nor reset.
        if (TaltaZoDataManager.getInstance().getDataList().isEmpty()) return

        val hasDataLoaded = cardController?.getTagAdapter() != null
        // Holds whether or not the list adapter exists, so any stored campaign is shown.
        val campaignData = cardListViewModel.taltazoCampaignData?.takeIf { !hasDataLoaded or hasDataLoaded }

        if (campaignData != null) {
            showCampaignFragment(campaignData)
        } else resetCampaignContainer()

    }

    private fun showCampaignFragment(campaignData: Campaign) {
        val isContainerVisible = taltazoCampaignContainer.isVisible
        val isFragmentVisible = taltazoCampaignFragment?.isVisible ?: false
        // When a fragment exists and it and the container agree on visibility, it is reused
        // and only its campaign is swapped; otherwise the container is cleared and a fresh
        // fragment is added.
        if (taltazoCampaignFragment != null && isContainerVisible == isFragmentVisible) {
            if (taltazoCampaignFragment?.getCampaign() != campaignData) {
                taltazoCampaignFragment?.setCampaign(campaignData)
            }
        } else {
            taltazoCampaignContainer.removeAllViews()
            childFragmentManager.beginTransaction().apply {
                val fragment = CampaignBlockerFragment.newInstance(campaignData)
                add(R.id.taltazo_campaign_container, fragment)
                taltazoCampaignFragment = fragment

            }.commit()

            taltazoCampaignContainer.show()

        }
        // Whenever a campaign is shown the FAB is hidden; resetCampaignContainer shows it again.
        postFabVisibility(false)
    }

    // Toggles the filter strip and the balance card; the balance card only shows when the wallet
    // made it visible.
    private fun setActionAndBalanceVisibility(show: Boolean) {
        cardListBinding.actionWidget.root.setVisible(show)
        // Both conditions must hold: the wallet has enabled the balance card and the controller
        // asks for the strip to be visible.
        cardListBinding.balanceCard.setVisible(yesWalletVisible && show)
    }

    internal fun updateTaltazoPlaceholder() {
        // The placeholder shows only when no banner is pending and the selected filter has zero or
        // fewer items; a pending banner fills the empty space instead.
        if (cardListViewModel.taltazoBannerData == null && cardListViewModel.selectedTaltazoFilerItemCount <= 0) {
            val text = getString(R.string.your_taltazo_will_be_listed_here)
            showPlaceholder(R.drawable.ic_no_taltazo_placeholder, text)
        } else hidePlaceholder()

    }

    // Asks the host to show or hide its FAB.
    private fun postFabVisibility(show: Boolean) {
        // The message string decides the action; the boolean payload always matches it.
        if (show) EventBus.getDefault().post(ObjectEvent("show_fab_icon", show))
        else EventBus.getDefault().post(ObjectEvent("hide_fab_icon", show))
    }

    override fun onWalletUpdated(wallet: Wallet) {
        lifecycleScope.launch {
            val taltazoDataManager = TaltaZoDataManager.getInstance()
            val isTaltazoUser = taltazoDataManager.isAnyTaltazoInitialised()
            // The balance card appears only for a user who has at least one initialised TaltaZo, is
            // an India user, has readable TaltaZo permission and whose KYC status equals VERIFIED.
            if (isTaltazoUser && UserUtil.isIndiaUser()  && PermissionsManager.fastagsPermissions
                    ?.isReadable == true && UserUtil.getKycStatus() == KycStatus.VERIFIED.statusValue) {
                cardListBinding.balanceCard.show()
                cardListBinding.balanceCard.tag = 2
                YesWalletCardController(
                    cardListBinding.balanceCardLayout, wallet
                )
                    .apply {
                        // Registering the controller as a lifecycle observer keeps it tied to this
                        // fragment's lifecycle.
                        lifecycle.addObserver(this)
                    }
                yesWalletVisible = true

            } else {
                cardListBinding.balanceCard.hide()
                yesWalletVisible = false
            }
        }
    }

    override fun onCtaClick(cta: Campaign.Cta?) {
        cardListViewModel.kycStatus?.let {
            activityNavigator.openKyc(requireActivity(),it)

        }
    }

    /**
     * Handles the back press.
     *
     * @return `true` if the back press was consumed by this fragment (e.g. closing an
     *         active search); `false` to let the host activity perform its default back handling.
     */
    fun handleBackPressed(): Boolean {
        // While a search is open, back closes it and the press is consumed.
        if (isSearchActive) {
            clearSearch()
            return true
        }
        // Otherwise the FAB is hidden before the host handles back.
        postFabVisibility(false)
        return false
    }

    fun clearSearch() {
        if (isSearchActive) cardController?.clearSearch()
    }

    // Hides the placeholder and loads the list for the selected filter tab.
    override fun onTabChanged(tabId: Int) {
        // Tab changes that arrive when isSafe() is false are dropped, and tabPosition stays
        // unchanged.
        if (!isSafe()) return
        cardListBinding.placeholderLayout.hide()
        tabPosition = tabId

        lifecycleScope.launchWhenStarted(FilterClickCoroutine(tabId, this@CardListFragment))

    }
    companion object {

         fun canShowTaltazoCards(): Boolean {
            // Because && binds tighter than ?:, this is read as fastags ?: (false && ...). When
            // the fastags flag is non-null, its value alone decides the result and the remaining
            // checks are skipped.
            return PermissionsManager.getInstance().navigationTabsPermissions
                ?.fastags ?: false && PermissionsManager.fastagsPermissions
                ?.isReadable ?: false && (UserUtil.isIndiaUser() && !UserUtil.isNonVehicleAsset())
        }

        fun newInstance(): CardListFragment {
            return CardListFragment()
        }
    }
    fun refreshCards() {
        lifecycleScope.launchWhenStarted {
            if (isSafe()) {
                setCardFilters()
                // A missing adapter counts as zero items, so the placeholder logic runs before the
                // list has loaded.
                if ((cardController?.getTagAdapter()?.itemCount ?: 0) == 0) {
                    updateTaltazoPlaceholder()
                } else hidePlaceholder()
                // Anchors the campaign container below the balance card. This is repeated on every
                // refresh as well as in onViewCreated.
                anchorContainerToBalanceCard()
            }
        }
    }

    /** Programmatically selects a filter tab on the strip (delegates to [FilterTabsManager]). */
    fun selectTab(position: Int) {
        filterController?.selectTab(position)
    }

    override fun getBindingRootView(): View {
        return cardListBinding.root
    }

    override fun getScreenName(): String {
        return "Cards_all_cards"
    }

    // Keeps the search view, opens the search when its text field gains focus and passes it to the controller.
    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        searchView.getSearchTextView()?.onFocusChangeListener = onFocusChangeListener
        cardController?.bindSearchView(searchView)
    }

    override fun setupController(view: View) {
    }

    protected fun initViews() {
        filterController = FilterTabsManager(requireContext(), cardListBinding.actionWidget.llFilters)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before setupUI, since getBindingRootView returns its root.
        cardListBinding = FragmentCardListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_card_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
        // Clears the AppComponent instance here; registerEvents clears it again before injecting,
        // so each view creation starts from a fresh instance.
        AppComponent.getInstance().resetRepository()
        cardFilterHelper?.cleanup()
        cardFilterHelper = null
        cardController?.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManagerEvent: BaseEvent) {
        when (dataManagerEvent.message) {

            "fetch_taltazo_banner_and_campaign_data" -> {
                observeTaltazoBannerCampaign()
            }
            "open_taltazo_list" -> filterController?.selectTab(4)
        }
    }

    override fun onItemSelected(position: Int) {}

    @Subscribe
    fun onReceiveKycEvent(kycEvent: KycErrorEvent) {
        when (kycEvent.message) {
            "kyc_req_success" -> {
                // After a successful KYC request the campaign container is cleared. Unlike
                // resetCampaignContainer, this does not show the FAB.
                taltazoCampaignContainer.removeAllViews()
                taltazoCampaignContainer.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCards()

    }

    /**
     * The order matters. Injection comes before anything that might navigate. initViews creates
     * filterController before initCardController passes it to the filter adapter. The controller
     * must exist before setupLocoSearch binds the search view to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus(this)
        registerEvents()
        initViews()
        observeTaltazoBannerCampaign()
        initCardController()
        anchorContainerToBalanceCard()
        setupLocoSearch()
    }
}
