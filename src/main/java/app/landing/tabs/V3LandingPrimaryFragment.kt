/*
 * Shows the landing screen's tab strip and swaps one child fragment per selected tab through a
 * fragment controller. Tab lists and the selected and last-selected tabs live in a view model
 * scoped to the activity, so they outlive this fragment's view. Tabs are built at once from that
 * model's visible list, or from a flow collected while the fragment is resumed when the list is
 * empty. TabLayout callbacks style each tab and attach or detach children, with "more_tab" shown
 * as an overlay that closes on reselect or unselect and returns to the last selected tab.
 * initViews2 must inject the dispatchers before setLandingTabFromTag can run.
 */
package app.landing.tabs

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import landing.base.LandingBaseFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.LocoFragmentController
import com.ixlevio.common.newWidgets.LocoImageView
import com.ixlevio.common.newWidgets.LocoSeparator
import com.ixlevio.common.newWidgets.LocoTextView
import app.binding.FragmentPrimaryLandingBinding
import app.binding.LandingTabBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.applyPrimaryTint
import app.ui.tint.applyTint
import app.ui.tint.applyVisibility
import app.ui.tint.invisible
import app.ui.tint.loadUrl
import app.ui.tint.replaceSubstring
import app.ui.tint.setPrimaryTextColor
import app.ui.tint.show
import app.helpers.ColorHelper
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.landing.LandingTabListItem
import app.landing.TabSelectionListener
import app.landing.Toggleable
import app.landing.navigation.LandingNavigationUtil
import app.prefs.SharedPrefs
import ui.landing.V3LandingTabsViewModel

class V3LandingPrimaryFragment : BaseNavigationFragment(), TabLayout.OnTabSelectedListener, Toggleable {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * later calls do nothing instead of crashing.
     */
    internal var binding: FragmentPrimaryLandingBinding? = null

    companion object {
        fun createInstance(): V3LandingPrimaryFragment = V3LandingPrimaryFragment()
    }

    /**
     * Created by initFragmentController and registered as a lifecycle observer; onDestroyView
     * unregisters and clears it, so each new view gets its own controller.
     */
    private var fragmentController: LocoFragmentController? = null

    /**
     * Child shown for the last non-more tab; selecting another non-more tab detaches it, while the
     * more tab leaves it in place underneath.
     */
    private var previousFragment: BaseFragment2? = null

    /**
     * Injected in initViews2 and read only by setLandingTabFromTag; reading it earlier throws
     * because it is lateinit.
     */
    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    // Shared with the hosting activity
    internal val v3LandingTabsViewModel: V3LandingTabsViewModel by createViewModelLazy(
        V3LandingTabsViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this),
    )


    private val currentTabKey = "current_tab_position_key"
    private val previousTabKey = "previous_tab_position_key"
    private val defaultTabPosition = 0
    /**
     * Null on first creation; when a state bundle exists but has no current-tab entry,
     * Bundle.getInt gives 0.
     */
    internal var savedTabPosition: Int? = null
    /**
     * Back-to-landing handling: if the more tab is selected and its fragment is added, that
     * fragment is removed and the last selected tab is selected again. If the more tab is selected
     * but no more fragment exists, nothing happens; otherwise position 0 is selected. Always
     * returns true.
     */
    override fun isActive(): Boolean {
        if (isMoreTabSelected()) {
            getMoreTabFragment()?.let {
                if (it.isAdded) {
                    fragmentController?.removeFragment(it)
                    v3LandingTabsViewModel.lastSelectedTab?.select()
                } else {
                    selectDefaultTab()
                }
            }
        } else {
            selectDefaultTab()
        }

        return true
    }


    override fun getFragmentScreenName(): String = ""

    /**
     * Order matters: the tab-selected listener and the controller must exist before tabs are
     * added, because TabLayout selects the first tab added to an empty layout and that fires
     * onTabSelected at once.
     */
    override fun initViews2() {
        AppComponent.getInstance().getComponent().inject(this)
        v3LandingTabsViewModel.resetTabs()
        setupToolbar()
        setupTabLayout()
        initFragmentController()
        observeMoreTabState()
        // A filled visible list means the view is being rebuilt, so tabs are made directly and the
        // earlier selection restored; otherwise tabs wait for the flow.
        if (v3LandingTabsViewModel.visibleTabs.isEmpty()) {
            observeTabList()
        } else {
            addTabsFromList(v3LandingTabsViewModel.visibleTabs)
            setTabSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        savedTabPosition = savedInstanceState?.getInt(currentTabKey)
        binding = FragmentPrimaryLandingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The controller is unregistered before being cleared, so the lifecycle keeps no reference
        // to it.
        fragmentController?.let { lifecycle.removeObserver(it) }
        fragmentController = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Positions are written only when a tab exists; a missing key later reads back as 0.
        v3LandingTabsViewModel.selectedTab?.position?.let { outState.putInt(currentTabKey, it) }
        v3LandingTabsViewModel.lastSelectedTab?.position?.let { outState.putInt(previousTabKey, it) }
        super.onSaveInstanceState(outState)
    }


    /**
     * Walks tabList's indices but reads tags from visibleTabs by the same index, so tabList must
     * not be longer than visibleTabs. Afterwards markTabsReady raises the tabs-visible flag, which
     * wakes the observer set up in observeMoreTabState.
     */
    internal fun addTabsFromList(tabList: MutableList<LandingTabListItem>) {
        for (tabIndex in tabList.indices) {
            binding?.appBar?.tabLayout?.let { tabLayout ->
                val tabTag = v3LandingTabsViewModel.visibleTabs[tabIndex].tabTag
                tabLayout.addTab(
                    tabLayout.newTab()
                        .setTag(tabTag)
                        .setIcon(LandingNavigationUtil.getTabIcon(tabTag))
                        .setCustomView(createTabView(tabIndex))
                )
            }
        }
        markTabsReady()
    }

    /**
     * Changes only the model title: the first visible tab with the tag wins and returns early, and
     * overflow tabs are searched only when no visible tab matches.
     */
    private fun setTabLabelByTag(tabLabel: String, tabTag: String) {
        v3LandingTabsViewModel.visibleTabs.firstOrNull { it.tabTag == tabTag }?.let { tab ->
            tab.tabTitle = tabLabel
            return
        }

        v3LandingTabsViewModel.overflowTabs.firstOrNull { it.tabTag == tabTag }?.let { tab ->
            tab.tabTitle = tabLabel
        }
    }



    /**
     * Builds the custom view for one tab from visibleTabs at tabIndex; an index past the list's
     * end throws.
     */
    private fun createTabView(tabIndex: Int): View {
        val tabBinding = LandingTabBinding.inflate(layoutInflater)
        val currentTab = v3LandingTabsViewModel.visibleTabs[tabIndex]
        tabBinding.title.text = currentTab.tabTitle
        val iconRes = LandingNavigationUtil.getTabIcon(currentTab.tabTag)
        tabBinding.icon.setImageResource(iconRes)
        return tabBinding.root
    }

    internal fun getTabAt(index: Int): TabLayout.Tab? =
        binding?.appBar?.tabLayout?.getTabAt(index)


    private fun getMoreTabFragment(): LandingBaseFragment? =
        v3LandingTabsViewModel.getTabFragment("more_tab")


    /**
     * The null check keeps the controller from being registered twice as a lifecycle observer when
     * views are set up again.
     */
    private fun initFragmentController() {
        if (fragmentController == null) {
            fragmentController = LocoFragmentController(childFragmentManager)
            lifecycle.addObserver(fragmentController as LocoFragmentController)
        }
    }

    private fun setupTabLayout() {
        binding?.appBar?.tabLayout?.let { tabLayout ->
            tabLayout.addOnTabSelectedListener(this)
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    /**
     * Tablets get the icon-with-text drawable and phones the logo; the notification icon is shown
     * only to logged-in users.
     */
    private fun setupToolbar() {
        binding?.appBar?.toolbarIcon?.setImageResource(
            if (DimensionUtils.isTablet()) R.drawable.bg_toolbar_icon_and_text else R.drawable.ic_v3_toolbar_ixlevio_logo
        )
        updateBranding()
        binding?.appBar?.notificationIv?.applyVisibility(UserUtil.isLoggedIn())
        binding?.appBar?.notificationIv?.setOnClickListener {
            onNotificationClick(it)
        }
    }

    /**
     * Logs the open event to Firebase with no parameters, then opens the notification center.
     */
    private fun onNotificationClick(view: View) {
        val eventBundle = null
        Analytics.logEvent(
            "app_notifcenter_open", eventBundle, Analytics.Provider.FIREBASE
        )
        ActivityNavigator.openNotificationCenter(requireContext())
    }

    private fun isMoreTabSelected(): Boolean {
        return v3LandingTabsViewModel.selectedTab?.tag == "more_tab"
    }

    /**
     * The observer runs on every emitted value, true or false: it closes an added more fragment
     * while the more tab is selected and returns to the last selected tab.
     */
    private fun observeMoreTabState() {
        val tabsVisibleLiveData = v3LandingTabsViewModel.tabsVisibleLiveData
        // Register only once per view lifecycle
        if (!tabsVisibleLiveData.hasObservers()) {
            tabsVisibleLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
                if (isMoreTabSelected()) {
                    getMoreTabFragment()?.let {
                        if (it.isAdded) {
                            fragmentController?.removeFragment(it)
                            v3LandingTabsViewModel.lastSelectedTab?.select()
                        }
                    }
                }
            })
        }
    }

    /**
     * A null position falls back to 0; an out-of-range position gives a null tab, so nothing is
     * selected.
     */
    internal fun selectTab(tabPosition: Int?) {
        getTabAt(tabPosition ?: defaultTabPosition)?.select()
    }

    private fun selectDefaultTab() {
        selectTab(defaultTabPosition)
    }

    /**
     * Records and styles the new tab, then adds its fragment to the container. For a non-more tab
     * whose state is not yet saved, the previous child is detached first, so the more tab overlays
     * the current child rather than replacing it. The activity is told only when it implements
     * TabSelectionListener and a fragment was found.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        v3LandingTabsViewModel.selectedTab = tab
        styleSelectedTab(tab)

        // A null tab turns into the string "null" here, so it counts as not the more tab and looks
        // up a fragment under that tag.
        val isMoreTabSelected = (tab?.tag.toString() == "more_tab")
        val newFragment = v3LandingTabsViewModel.getTabFragment(tab?.tag.toString())

        fragmentController?.run {
            if (!isMoreTabSelected && !isStateSaved) {
                detachFragment(previousFragment)
                previousFragment = newFragment
            }
            addFragment(
                newFragment,
                R.id.landing_primary_tabs_fragment_container,
                tag = tab?.tag?.toString()
            )
        }
        newFragment?.let {
            (requireActivity() as? TabSelectionListener)?.whenTabSelected(tab, fragment = it)
        }
    }

    /**
     * Reselecting the more tab toggles it: if shown it is removed and the last selected tab comes
     * back; if not, it replaces the container content.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        v3LandingTabsViewModel.selectedTab = tab
        if (isMoreTabSelected()) {
            getMoreTabFragment()?.let {
                if (it.isAdded) {
                    fragmentController?.removeFragment(it)
                    v3LandingTabsViewModel.lastSelectedTab?.select()
                } else {
                    fragmentController?.replaceFragment(
                        it, R.id.landing_primary_tabs_fragment_container, null, false
                    )
                }
            }
        }
    }

    /**
     * TabLayout calls this before onTabSelected for the new tab, so lastSelectedTab holds the tab
     * being left by the time the new one is handled.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        v3LandingTabsViewModel.lastSelectedTab = tab
        styleUnselectedTab(tab)
        if (tab?.tag == "more_tab") {
            getMoreTabFragment()?.let {
                fragmentController?.removeFragment(it)
            }
        }
        (requireActivity() as? TabSelectionListener)?.onTabUnselected(tab)
    }

    private fun markTabsReady() {
        v3LandingTabsViewModel.setTabsVisible(true)
    }

    /**
     * An empty stored branding name hides the text; otherwise the stored unicode value is swapped
     * for the placeholder string. An empty logo URL hides the whole branding container.
     */
    private fun updateBranding() {

        val brandingName =
            SharedPrefs.getInstance().getString("ENTITY_BRANDING_NAME", "")
        if (brandingName.isEmpty()) {
            binding?.appBar?.brandingTv?.applyVisibility(false)
        } else {
            binding?.appBar?.brandingTv?.let {
                val unicode = SharedPrefs.getInstance()
                    .getString("ENTITY_BRANDING_UNICODE", "")
                it.text =
                    brandingName.replaceSubstring(unicode, context?.getString(R.string.unicode_placeholder))
            }
        }
        val brandingLogoURL =
            SharedPrefs.getInstance().getString("ENTITY_BRANDING_URL", "")
        brandingLogoURL?.let { url ->
            if (url.isNotEmpty()) {
                binding?.appBar?.brandingIv?.loadUrl(url)
            } else {
                binding?.appBar?.brandingCl?.applyVisibility(false, false)
            }
        }
    }

    /**
     * Waits until resumed so selection runs with a view in place; a saved position wins over the
     * model's remembered tab.
     */
    internal fun setTabSelection() {
        lifecycleScope.launchWhenResumed {
            if (savedTabPosition != null) {
                getTabAt(savedTabPosition ?: 0)?.select()
            } else {
                v3LandingTabsViewModel.selectedTab?.select()
            }
        }
    }

    /**
     * Applies primary tint to icon and title and shows the bottom separator in the primary color;
     * tabs without a custom view are skipped.
     */
    private fun styleSelectedTab(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        customView.findViewById<LocoImageView?>(R.id.tab_icon_iv)?.let {
            it.drawable?.applyPrimaryTint()
        }
        customView.findViewById<LocoTextView?>(R.id.tab_title_tv)?.let {
            it.setPrimaryTextColor()
        }
        customView.findViewById<LocoSeparator?>(R.id.selection_bottom_separator_view)?.let {
            it.show()
            it.setBackgroundColor(ColorHelper.getPrimaryColor())
        }
    }

    /**
     * Reverses styleSelectedTab: icon and title are tinted grey and the separator is hidden while
     * still taking up space.
     */
    private fun styleUnselectedTab(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.grey_02)
        customView.findViewById<LocoImageView?>(R.id.tab_icon_iv)?.let {
            it.drawable?.applyTint(unselectedTextColor)
        }
        customView.findViewById<LocoTextView?>(R.id.tab_title_tv)?.let {
            it.setTextColor(unselectedTextColor)
        }
        customView.findViewById<LocoSeparator?>(R.id.selection_bottom_separator_view)?.let {
            it.invisible()
        }
    }

    /**
     * Collection pauses while the fragment is below resumed and resumes afterwards.
     */
    private fun observeTabList() {
        lifecycleScope.launchWhenResumed {
            v3LandingTabsViewModel.tabItemsFlow.collect(TabListCollector(this@V3LandingPrimaryFragment))
        }
    }

    /**
     * An unknown tag gives -1 and does nothing; otherwise both the visible title and the model
     * title are updated.
     */
    fun updateTaltazoTabTitle(name: String) {
        val position = v3LandingTabsViewModel.indexOfTab("taltazo_tab").takeIf { it != -1 }
        position?.let { index ->
            val tabLayout = binding?.appBar?.tabLayout
            val customView = tabLayout?.getTabAt(index)?.customView
            val tabTitleTv = customView?.findViewById<LocoTextView>(R.id.tab_title_tv)
            tabTitleTv?.text = name
            setTabLabelByTag(name, "taltazo_tab")
        }
    }

    /**
     * The index lookup runs on the default dispatcher, and TabSelectCoroutine runs with the found
     * index on the main dispatcher; an unknown tag does nothing.
     */
    fun setLandingTabFromTag(tabTag: String) {
        lifecycleScope.launch(defaultDispatcher) {
            val index = v3LandingTabsViewModel.indexOfTab(tabTag).takeIf { it != -1 }
            index?.let {
                withContext(mainDispatcher, TabSelectCoroutine(this@V3LandingPrimaryFragment, it))
            }
        }
    }


    /**
     * An empty count string hides the badge; the update waits until the fragment is at least
     * created.
     */
    fun updateNotificationCount(countString: String) {
        lifecycleScope.launchWhenCreated {
            binding?.appBar?.notificationCountTv?.applyVisibility(countString.isNotEmpty())
            binding?.appBar?.notificationCountTv?.text = countString
        }
    }
}
