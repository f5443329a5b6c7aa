/*
 * Hosts the landing screen: one primary tab fragment and any number of secondary tab fragments
 * share the container R.id.v3_landing_host_fragment, and a shared V3LandingTabsViewModel tracks
 * which tabs exist and which one is selected. onCreate must create the fragment controller before
 * it restores or adds the primary fragment, and only then starts observing the tab list, where
 * each emitted item adds a tab plus a SecondaryTabFragment. A switch by tag runs
 * TabSwitchCoroutine on defaultDispatcher, while the internal suspend methods move to
 * mainDispatcher before they touch the fragment manager. The remaining overrides set visibility,
 * text and listeners on views in the binding, and do nothing once onDestroy has cleared the
 * binding.
 */
package com.ixlevio.newNavigation.landing

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.landing.banner.ThirdPartyLink
import app.binding.ProceedLoaderBinding
import app.binding.V3LandingNavigationBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.controller.LocoFragmentController
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import extensions.setVisible
import kotlinx.coroutines.withContext
import app.landing.BaseLandingNavigationActivity
import app.landing.Toggleable
import app.landing.navigation.LandingNavigationUtil
import app.landing.tabs.SecondaryTabFragment
import app.landing.tabs.V3LandingPrimaryFragment
import app.ui.tint.setStatusBarColorDefault
import ui.landing.V3LandingTabsViewModel

class V3LandingNavigationActivity : BaseLandingNavigationActivity() {

    internal var binding: V3LandingNavigationBinding? = null
    private var buttonBarBinding: ProceedLoaderBinding? = null
    private var fragmentController: LocoFragmentController? = null
    internal var primaryFragment: V3LandingPrimaryFragment? = null
    internal val viewModel by viewModels<V3LandingTabsViewModel>()
    private val primaryFragmentStateKey: String = "v3_primary_fragment_saved_state_key"

    override fun isBackNavigationBlocked(): Boolean {
        // Back is blocked only when the current fragment's tag is a visible tab and the selected
        // tab is at position 0; a null selectedTab makes the comparison false, so back is allowed.
        return viewModel.isTabVisible(currentFragment()?.tag) && viewModel.selectedTab?.position == 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V3LandingNavigationBinding.inflate(layoutInflater)
        // The button bar's root is bound as its own ProceedLoaderBinding so that addActionButton,
        // addScheduleButton and setServiceWritable can reach its buttons.
        buttonBarBinding = binding?.buttonBar?.root?.let { ProceedLoaderBinding.bind(it) }
        setContentView(binding?.root)
        // This must run before restoreFragmentState, because addPrimaryFragment calls
        // fragmentController with ?. and would silently add nothing if the controller were still
        // null.
        initFragmentController()
        viewModel.initialize()
        restoreFragmentState(savedInstanceState)
        startObservingTabs()
        setStatusBarColorDefault()
        handleDeeplinkResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model survives configuration changes, so tab visibility is reset here rather
        // than left stale for the next instance.
        viewModel.setTabsVisible(false)
        fragmentController = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Storing the primary fragment under primaryFragmentStateKey lets restoreFragmentState
        // retrieve the same instance on recreation instead of adding a second one.
        primaryFragment?.let {
            supportFragmentManager.putFragment(
                outState,
                primaryFragmentStateKey,
                it,
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun handleLandingData(thirdPartyLink: ThirdPartyLink) {
        viewModel.updateThirdPartyTabs(thirdPartyLink)
    }

    override fun setFabVisible(isVisible: Boolean) {
        binding?.createSubscriptionFab?.setVisible(isVisible)
    }

    override fun setMaintenanceFab(visible: Boolean) {
        binding?.serviceButtonBarCard?.setVisible(visible)
    }

    override fun setMapFabVisible(isVisible: Boolean) {
        if (isVisible) binding?.mapOpenFab?.show() else binding?.mapOpenFab?.hide()
    }

    override fun setTrackingFabVisible(isVisible: Boolean) {
        binding?.noTrackingDeviceButton?.setVisible(isVisible)
    } 

    override fun showSnackBarAfterInAppUpdateCompletion(snackBarTitle: String, actionID: Int, actionCallback: () -> Unit) {
        // The snackbar waits until the lifecycle is at least CREATED and stays until its action is
        // used or it is dismissed; if the binding is null, nothing is shown.
        lifecycleScope.launchWhenCreated {
            binding?.root?.let {
                Snackbar.make(it, snackBarTitle, Snackbar.LENGTH_INDEFINITE).setAction(actionID) {
                    actionCallback()
                }.show()
            }
        }
    }

    override fun openTaltazoList() {
        setPrimaryOrSecondaryTabFromTag(LandingNavigationUtil.getDefaultTab())
    }

    override fun updateNotificationCount(countString: String) {
        // The update is deferred until the activity is at least STARTED.
        lifecycleScope.launchWhenStarted {
            primaryFragment?.updateNotificationCount(countString)
        }
    }

    override fun onWalletInitialised() {
        primaryFragment?.updateTaltazoTabTitle(getCardsTabName())
    }

    override fun handleBack() {
        // The boolean returned by isActive() is discarded; the call is made only for its effect on
        // the current fragment.
        getCurrentV3LandingFragment().isActive()
    }

    override fun setArrowIcon(iconRes: Int) {
        // The icon goes in the start slot; the zeros leave the top, end and bottom slots without a
        // drawable.
        binding?.newAlertsText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            iconRes,
            0,
            0,
            0,
        )
    }

    override fun setFabEnabled(enable: Boolean) {
        binding?.newAlertsCard?.setVisible(enable)
    }

    override fun showDemoCta(cta: RequestDemoCtaModel) {
        binding?.noTrackingDeviceButton?.setDeeplinkCta(cta)
    }

    override fun setTrackingFabListener(ixdeTixClicklistener: View.OnClickListener) {
        binding?.mapOpenFab?.setOnClickListener(ixdeTixClicklistener)
    }

    private fun getCurrentV3LandingFragment(): Toggleable {
        return supportFragmentManager.fragments.let {
            // When the current fragment is a visible tab, the primary fragment is returned;
            // otherwise the tabs are reselected first. Both branches use first(), which throws
            // NoSuchElementException if no fragment of that type is attached.
            if (viewModel.isTabVisible(currentFragment()?.tag)) {
                it.filterIsInstance<V3LandingPrimaryFragment>().first()
            } else {
                selectCurrentTabs()
                it.filterIsInstance<SecondaryTabFragment>().first()
            }
        }
    }

    private fun restoreFragmentState(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so the primary fragment is added. On recreation the
        // saved fragment is looked up instead, and if the lookup returns null, primaryFragment
        // stays null.
        when (savedInstanceState) {
            null -> addPrimaryFragment()
            else -> supportFragmentManager.getFragment(
                savedInstanceState,
                primaryFragmentStateKey,
            )?.let {
                // The cast throws ClassCastException if the key maps to a fragment of another
                // type.
                primaryFragment = it as V3LandingPrimaryFragment
            }
        }
    }

    private fun initFragmentController() {
        fragmentController = LocoFragmentController(supportFragmentManager).also {
            // The controller is registered as a lifecycle observer of this activity.
            lifecycle.addObserver(it)
        }
    }

    private fun addPrimaryFragment() {
        // An existing instance is reused, so only one primary fragment is created.
        primaryFragment = primaryFragment ?: V3LandingPrimaryFragment.createInstance()
        fragmentController?.addFragment(primaryFragment, R.id.v3_landing_host_fragment)
    }

    internal suspend fun reloadSecondaryLandingTabFromTag(tabTag: String) {
        withContext(mainDispatcher) {
            // firstOrNull makes this a no-op when no secondary fragment is attached.
            supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>()
                .firstOrNull()?.setTabArguments(viewModel.findOverflowTab(tabTag))
        }
    }

    // Removes the first secondary tab fragment from the host
    internal fun restoreSecondaryFragment() {
        // first() throws if no secondary fragment is attached, so callers must make sure one is
        // present.
        fragmentController?.removeFragment(
            supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>().first()
        )
    }

    private fun startObservingTabs() {
        observeLandingTabList()
    }

    private fun observeLandingTabList() {
        viewModel.tabList.let {
            // This guard prevents a second registration; it returns early if any observer is
            // active, even one registered by another owner.
            if (it.hasActiveObservers()) return
            it.observe(this) { landingTabListItem ->
                addLandingTab(landingTabListItem)
                // Every emitted item gets a new fragment added to the same container, on top of
                // the fragments already there.
                val fragment = SecondaryTabFragment.newInstance(landingTabListItem.tabTag, landingTabListItem.tabTitle)
                fragmentController?.addFragment(
                    fragment,
                    R.id.v3_landing_host_fragment,
                )
            }
        }
    }

    internal suspend fun setPrimaryLandingTabFromSecondaryTab(tabTag: String) {
        // When the current fragment is not a visible tab, a secondary fragment is showing, so it
        // is removed on the main thread before the primary fragment's tab is set.
        if (viewModel.isTabVisible(currentFragment()?.tag).not()) {
            withContext(mainDispatcher) {
                restoreSecondaryFragment()
            }
        }
        setPrimaryLandingTabFromTag(tabTag)
    }

    private suspend fun setPrimaryLandingTabFromTag(tabTag: String) {
        withContext(mainDispatcher) {
            supportFragmentManager.fragments.filterIsInstance<V3LandingPrimaryFragment>()
                .firstOrNull()?.setLandingTabFromTag(tabTag)
        }
    }

    private fun setPrimaryOrSecondaryTabFromTag(tabTag: String) {
        lifecycleScope.launchWhenCreated {
            // TabSwitchCoroutine is passed as the suspend block that withContext runs on
            // defaultDispatcher, and it receives the view model, the tag and this activity.
            withContext(
                defaultDispatcher,
                TabSwitchCoroutine(viewModel, tabTag, this@V3LandingNavigationActivity),
            )
        }
    }

    private fun reselectTab(tab: TabLayout.Tab) {
        // The tab's text is used as the lookup key; a tab with null text yields the key "null".
        val key = tab.text.toString()
        selectTab(tab, key, viewModel.getTabFragment(key))
    }

    private fun selectCurrentTabs() {
        // The last selected tab is reselected first and the current selected tab second, so the
        // selected tab is the final one applied.
        viewModel.lastSelectedTab?.let {
            reselectTab(it)
        }
        viewModel.selectedTab?.let {
            reselectTab(it)
        }
    }

    override fun selectTabByName(tabTag: String) {
        setPrimaryOrSecondaryTabFromTag(tabTag)
    }

    override fun setAlertsFabListener(createSubscriptionClickListener: View.OnClickListener) {
        binding?.createSubscriptionFab?.setOnClickListener(createSubscriptionClickListener)
    }

    override fun addActionButton(
        addServiceString: String,
        serviceRecordButtonClickListener: View.OnClickListener,
    ) {
        buttonBarBinding?.confirmBtn?.let {
            it.text = addServiceString
            it.setOnClickListener(serviceRecordButtonClickListener)
            // Turning off all caps keeps the supplied text's own casing.
            it.isAllCaps = false
        }
    }

    override fun addScheduleButton(
        serviceScheduleString: String,
        serviceScheduleButtonClickListener: View.OnClickListener,
    ) {
        buttonBarBinding?.cancelTv?.let {
            it.text = serviceScheduleString
            it.isAllCaps = false
            it.setOnClickListener(serviceScheduleButtonClickListener)
        }
    }

    override fun setServiceWritable(writable: Boolean) {
        // When the service is not writable, the confirm button is hidden.
        buttonBarBinding?.confirmBtn?.setVisible(writable)
    }
}
