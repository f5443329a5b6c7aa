/*
 * Shows two four-column grids: one of overflow tabs and one of third-party link tabs. Both come
 * from the view model that the fragment shares with its host activity. Tapping an overflow tab
 * passes it to addTab, tapping a link tab opens its deeplinkUrl in the browser, and tapping the
 * root view calls resetTabs. The binding exists from onCreateView to onDestroyView, setup runs in
 * onViewCreated, and injection happens at construction, so activityNavigator is set before any
 * click can reach it.
 */
package app.landing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MoreTabListBinding
import extensions.setVisible
import app.di2.AppComponent
import app.deeplink.ActivityNavigator
import app.tabs.TabAdapter
import ui.landing.V3LandingTabsViewModel
import landing.base.LandingBaseFragment
import javax.inject.Inject

class LandingFragment : LandingBaseFragment() {

    companion object {
        fun newInstance() = LandingFragment()
    }

     /**
      * Scoped to the host activity, so this fragment and any other fragment of the same activity
      * using activityViewModels get the same instance.
      */
     private val viewModel: V3LandingTabsViewModel by activityViewModels()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private var binding: MoreTabListBinding? = null

    private var tabsAdapter: TabAdapter? = null
    private var taltazoAdapter: TabAdapter? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  MoreTabListBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Drops the binding and both adapters so nothing keeps the destroyed views. The next
     * onViewCreated then builds fresh adapters.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabsAdapter = null
        taltazoAdapter = null
        binding = null
    }

    /**
     * Both grids share this column count through createLayoutManager.
     */
    private val spanCount   = 4

    private fun createLayoutManager() =
        GridLayoutManager(requireContext(),  spanCount)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListener()
    }

    private fun setupViews() {
        setupTabs()
        setupTaltazoList()
    }

    private fun setupTabs() {
        binding?.apply {
            moreTabList.run {
                layoutManager = createLayoutManager()
                // Because onDestroyView nulls the adapter, this check only reuses an adapter
                // within a single view lifetime.
                if (tabsAdapter == null) {
                    tabsAdapter = TabAdapter(viewModel.overflowTabs) {
                        viewModel.addTab(it)
                    }
                }
                adapter = tabsAdapter
            }
        }
    }

    private fun setupTaltazoList() {
        // The link list and its separator are hidden together when there are no third-party tabs,
        // and in that case no adapter is attached.
        binding?.moreTabThirdPartyLinkList?.setVisible(!viewModel.thirdPartyTabs.isEmpty())
        binding?.bottomSeparator?.setVisible(!viewModel.thirdPartyTabs.isEmpty())
        if(!viewModel.thirdPartyTabs.isEmpty()) {
            binding?.moreTabThirdPartyLinkList?.apply {
                layoutManager = createLayoutManager()
                if(taltazoAdapter == null) {
                    taltazoAdapter =
                        TabAdapter( viewModel.thirdPartyTabs) { item->
                            activityNavigator.openUrlInBrowser(
                                requireContext(),
                                item.deeplinkUrl,
                                false
                            )
                        }
                }
                adapter = taltazoAdapter
            }
        }
    }

    override fun getScreenName(): String? = null

    override fun getBindingRootView(): View? = binding?.root


    private fun setupClickListener() {
        binding?.root?.apply {
            // Making the root clickable lets taps on empty space reach this listener and reset the
            // tabs.
            isClickable = true
            setOnClickListener { onViewClicked(this) }
        }
    }

    private fun onViewClicked(view: View) {
        viewModel.resetTabs()
    }
}
