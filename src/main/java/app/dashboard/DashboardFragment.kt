/*
 * Builds the dashboard screen as a stack of sections: fleet chart, data cards, subscription
 * banner, wallet, benefits, marketplace, device onboarding, banner and in-app notice.
 * onViewCreated subscribes each section to a LiveData in the view model, then registers that view
 * model on the event bus and asks it to load and refresh. Each emission hides the section's loader
 * and rebuilds the section, so most builders clear their layout first. Swipe refresh, or a resume
 * after the companion flag is set, repeats the load-and-refresh pair. onDestroyView undoes the bus
 * registration and drops the card controllers.
 */
package app.dashboard

import accesscontrol.PermissionsManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AboutIxlevioCardBinding
import app.binding.DeviceOnBoardingCardsBinding
import app.binding.ExpireSubscriptionBannerBinding
import app.binding.FragmentDashboardBinding
import app.binding.ItemDashboardFleetWidgetBinding
import app.binding.ItemDashboardGpsTypeCardBinding
import app.binding.IxlevioBenefitItemBinding
import app.dashboard.performance2.DashboardCardsController
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.taltazo.devicecard.DeviceCardType
import app.ui.tint.hide
import app.ui.tint.loadUrl
import app.ui.tint.registerToBus
import app.ui.tint.setTextOrHide
import app.ui.tint.unregisterFromBus
import app.vehicle.status.NetworkUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.common.eventbus.ByteEvent
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.newWidgets.LocoPrimaryButton
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.landing.dashboard.DashboardCardsViewController
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.dashboard.wallet.WalletCardController
import com.ixlevio.syleTia.fragment.AddDeviceFragment
import com.ixlevio.syleTia.model.OnBoardingCardsData
import dagger.Lazy
import dashboard.DashboardFragmentViewModel
import extensions.showIf
import javax.inject.Inject
import kotlinx.coroutines.launch
import landing.base.LandingBaseFragment
import org.greenrobot.eventbus.EventBus
import storage.prefs.PreferenceStore
import videoplayer.PromoVideoFragment

class DashboardFragment : LandingBaseFragment() {

    /**
     * This is set in onCreateView. It is public because BannerCoroutine and BannerImageListener
     * reach into it.
     */
    lateinit var binding: FragmentDashboardBinding

    /**
     * This is injected in onCreate and is also used by BannerCoroutine.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * This is a Dagger Lazy, so the store is only obtained when the buy-device card is tapped.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    private val viewModel: DashboardFragmentViewModel by viewModels()

    /**
     * This is made on the first data-card emission and reused afterwards. It is cleared in
     * onDestroyView so that a new view gets a controller bound to its own layout.
     */
    private var performanceCards: DashboardCardsController? = null

    private var walletCards: WalletCardController? = null

    private val cardsViewController = DashboardCardsViewController()

    /**
     * The flag lives in the companion, so it is shared by every instance and lasts as long as the
     * process.
     */
    companion object {
        /** Set when a device was added elsewhere, so the next resume reloads the cards. */
        private var refreshNeeded = false

        fun newInstance() = DashboardFragment()

        // A null permissions object counts as disabled. Only an explicit true enables the
        // dashboard.
        fun isDashboardEnabled() = PermissionsManager.getInstance().navigationTabsPermissions?.dashboard == true

        fun setRefreshNeeded(needed: Boolean) {
            refreshNeeded = needed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so the lateinit fields are ready by
        // onViewCreated.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.hasBannerCard.observe(viewLifecycleOwner) {
            // Each emission launches a new coroutine on the fragment's lifecycleScope, which
            // re-reads viewModel.banners at that moment.
            lifecycleScope.launch(block = BannerCoroutine(viewModel.banners, this))
        }
        viewModel.getInAppNotifications().observe(viewLifecycleOwner) {
            if (it.data != null) lifecycleScope.launch(block = InAppNotificationCoroutine(this))
        }
        // The fleet widget is attached straight into fleetWidgetLayout, once for each created
        // view. Every later chart or stats update reuses this binding.
        val fleetWidget = ItemDashboardFleetWidgetBinding.inflate(layoutInflater, binding.fleetWidgetLayout, true)
        // The slices carry no labels: ll_legend beside the chart names them.
        fleetWidget.pieChart.legend.isEnabled = false
        viewModel.getChartData().observe(viewLifecycleOwner) {
            fleetWidget.pieChart.data = it
            // After the data is replaced, invalidate makes the chart redraw with it.
            fleetWidget.pieChart.invalidate()
        }
        viewModel.getVehicleStatsLive().observe(viewLifecycleOwner) { showVehicleStats(fleetWidget, it) }
        // A vehicle status update reloads the whole dashboard, not just the fleet widget.
        viewModel.getVehicleStatusUpdatedLive().observe(viewLifecycleOwner) { viewModel.loadDashboard(resources) }
        viewModel.hasDataCardLiveData.observe(viewLifecycleOwner) {
            binding.distanceCardLoader.root.hide()
            // The controller is kept between emissions, so every emission adds the current dynamic
            // cards to the same layout.
            performanceCards = (performanceCards ?: DashboardCardsController(binding.distanceCardLayout))
                .apply { addAssetCards(viewModel.dynamicCards) }
        }
        viewModel.getSubscriptionFlagLive().observe(viewLifecycleOwner) { showSubscriptionBanner() }
        // The wallets the manager holds now, then again whenever it refreshes them.
        showWallet()
        viewModel.getWalletRefreshedLive().observe(viewLifecycleOwner) { showWallet() }
        viewModel.getBenefitsFlagLive().observe(viewLifecycleOwner) { showBenefits(it) }
        viewModel.getMarketPlaceFlagLive().observe(viewLifecycleOwner) { showMarketPlaceCards() }
        viewModel.getInstallationCardVisibleLive().observe(viewLifecycleOwner) { showInstallationCards(it) }
        // The view model's bus listeners tell it of vehicle status and wallet updates.
        viewModel.registerToBus()
        // The load runs first and the refresh second. onRefresh repeats this same pair.
        viewModel.loadDashboard(resources)
        viewModel.refreshDashboard()
    }

    override fun onDestroyView() {
        // This pairs with registerToBus in onViewCreated, so the view model listens only while a
        // view exists.
        viewModel.unregisterFromBus()
        // With the controllers nulled, the next onViewCreated builds fresh ones for the new
        // binding instead of reusing old views.
        performanceCards = null
        walletCards = null
        super.onDestroyView()
    }

    /** The legend names each status with its count; a tap opens the tracking tab on that status. */
    private fun showVehicleStats(fleetWidget: ItemDashboardFleetWidgetBinding, stats: List<VehicleStatsModel>) {
        binding.fleetWidgetLoader.root.hide()
        fleetWidget.fleetWidgetTitle.text = viewModel.buildVehicleCountTitle(resources)
        // Clearing first keeps a repeated stats emission from stacking duplicate legend entries.
        fleetWidget.llLegend.removeAllViews()
        stats.forEach { stat ->
            fleetWidget.llLegend.addView(LocoTextView(requireContext()).apply {
                text = stat.status
                setTextColor(stat.color)
                // A sticky post stays on the bus, so a subscriber that registers after the tap
                // still receives it.
                setOnClickListener { EventBus.getDefault().postSticky(ByteEvent(stat.type)) }
            })
        }
    }

    private fun showSubscriptionBanner() {
        binding.subscriptionBannerLoader.root.hide()
        binding.subscriptionBannerLayout.removeAllViews()
        val text = NetworkUtils.vehicleExpiryText(viewModel.expiredCount, viewModel.expiringCount, resources)
        // An empty text leaves the banner layout empty after the clear above.
        if (text.isNotEmpty()) {
            ExpireSubscriptionBannerBinding.inflate(layoutInflater, binding.subscriptionBannerLayout, true).run {
                tvBannerHeader.text = text
                // The renew button is hidden in every banner shown here.
                renewButton.hide()
            }
        }
    }

    private fun showWallet() {
        binding.walletLoader.root.hide()
        val lifecycle = viewLifecycleOwner.lifecycle
        // A controller builds its cards when it is made, so one is made from the manager's wallets
        // until a card shows; later refreshes go to that card.
        if (binding.walletLayout.findViewWithTag<View>(2) == null && WalletDataManager.getInstance().getDataList().isNotEmpty()) {
            walletCards = WalletCardController(binding.walletLayout, lifecycle).also { lifecycle.addObserver(it) }
        }
        // When no controller was ever made because there were no wallets, nothing happens.
        // Otherwise the existing controller redraws its card on each refresh.
        walletCards?.showYesWalletCard()
    }

    private fun showBenefits(hasCard: Boolean) {
        binding.benefitCardLoader.root.hide()
        binding.benefitCardLayout.removeAllViews()
        binding.requestNowCta.removeAllViews()
        // Returning here after the clears leaves both layouts empty. This happens when the flag is
        // false or the view model holds no card.
        val card = viewModel.benefitsCard?.takeIf { hasCard } ?: return
        AboutIxlevioCardBinding.inflate(layoutInflater, binding.benefitCardLayout, true).run {
            titleText.text = card.infoCardTitle
            card.infoCardBenefitsList?.forEach { item ->
                IxlevioBenefitItemBinding.inflate(layoutInflater, benefitsLayout, true).run {
                    title.text = item.benefitsItemTitle
                    subtitle.text = item.benefitsItemSubTitle
                    icon.loadUrl(item.benefitsItemIcon)
                }
            }
            // The video card is shown only when a video URL exists.
            promoVideoCard.showIf(card.infoCardVideoUrl != null)
            card.infoCardVideoUrl?.let { videoUrl ->
                childFragmentManager.beginTransaction().replace(
                    R.id.loco_promo_video_view_fragment_container,
                    PromoVideoFragment.newInstance(videoUrl, card.videoCoverImageFrameMs ?: 0, "dashboard_screen_video")
                ).commit()
            }
        }
        card.requestCta?.let { cta ->
            binding.requestNowCta.addView(LocoPrimaryButton(requireContext()).apply { setDeeplinkCtaData(cta) })
        }
    }

    private fun showMarketPlaceCards() {
        binding.marketCardsLoader.root.hide()
        binding.marketCardsLayout.removeAllViews()
        // A null card list leaves the marketplace layout empty.
        viewModel.marketPlaceCards?.forEach { card ->
            ItemDashboardGpsTypeCardBinding.inflate(layoutInflater, binding.marketCardsLayout, true).run {
                titleText.text = card.marketPlaceCardTitle
                subtitleText.text = card.marketPlaceCardSubTitle
                icon.loadUrl(card.marketPlaceCardIcon)
                ctaButton.setTextOrHide(card.marketPlaceCardCta?.ctaTitle)
                ctaButton.setOnClickListener {
                    // shouldRunAsDeeplink is false, so the link is opened as a plain URL rather
                    // than routed as a deep link.
                    activityNavigator.openUrlInBrowser(requireContext(), card.marketPlaceCardCta?.ctaActionLink, shouldRunAsDeeplink = false)
                }
            }
        }
    }

    /** The device cards: add a device, buy one, and the installation guide. */
    private fun showInstallationCards(visible: Boolean) {
        // The earlier tagged set is removed first. Repeated emissions therefore keep at most one
        // set of installation cards.
        cardsViewController.removeViewByTag("installation_cards", binding.dashboardCards)
        // Cards show only when the emitted value and the view model's flag are both true. A null
        // flag counts as false.
        if (!visible || viewModel.showInstallationCard != true) return
        // The cards are inflated without a parent. addTaggedView attaches them at the end, at full
        // width and wrapped height.
        val cards = DeviceOnBoardingCardsBinding.inflate(layoutInflater)
        listOf(
            cards.addDeviceCard to DeviceCardType.ADD_DEVICE_CARD,
            cards.buyDeviceCard to DeviceCardType.BUY_DEVICE_CARD,
            cards.howToInstallDeviceCard to DeviceCardType.HOW_TO_INSTALL_DEVICE_CARD
        ).forEach { (card, type) ->
            val data = OnBoardingCardsData.findCardByType(type)
            // Background, icon, title and description all come from OnBoardingCardsData, looked up
            // by each card's type.
            card.root.setBackgroundResource(data.background)
            card.iconIv.setImageResource(data.icon)
            card.titleTv.setText(data.title)
            card.descriptionTv.setText(data.description)
        }
        // The customer care card from this layout is never shown on the dashboard.
        cards.customerCareCard.root.hide()
        cards.addDeviceCard.root.setOnClickListener {
            activityNavigator.openDeviceNavigation(requireContext(), null, null, getScreenName())
        }
        cards.buyDeviceCard.root.setOnClickListener {
            // The link is read from preferences at tap time and opened as a plain URL. A missing
            // key passes null to the navigator.
            activityNavigator.openUrlInBrowser(requireContext(), sharedPref.get().getString(AddDeviceFragment.PREF_AMAZON_LINK, null), shouldRunAsDeeplink = false)
        }
        cards.howToInstallDeviceCard.root.setOnClickListener {
            // No device type is known here, so the guide starts at its device type step.
            activityNavigator.openDeviceInstallationGuide(requireContext(), "select device fragment", null, null)
        }
        cardsViewController.addTaggedView(
            cards.root, "installation_cards",
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
            binding.dashboardCards
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so one setRefreshNeeded(true) causes exactly one
        // refresh.
        if (refreshNeeded) {
            refreshNeeded = false
            onRefresh()
        }
    }

    override fun onRefresh() {
        viewModel.loadDashboard(resources)
        viewModel.refreshDashboard()
        // The spinner is stopped right after the requests are made, not when their data arrives.
        stopRefreshing()
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeContainer

    override fun getBindingRootView(): View = binding.root

    override fun getScreenName(): String = "Dashboard"

    /**
     * This is the Glide listener for the banner image. Returning false from both callbacks lets
     * Glide go on with its normal handling of the target.
     */
    class BannerImageListener(private val dashboard: DashboardFragment):
       RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
                return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load hides the whole banner card rather than leaving an empty or
            // placeholder banner.
            dashboard.binding.bannerCard.hide()
                return false
        }

    }
}
