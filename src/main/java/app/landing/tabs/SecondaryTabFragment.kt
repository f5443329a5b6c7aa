/*
 * Hosts one secondary landing tab. It reads a tab tag and title from its arguments, sets the
 * activity toolbar title, and places the tab's fragment into its container. It gets that fragment
 * from the activity-scoped view model and places it through a lazily created controller that
 * observes this fragment's lifecycle. isActive refreshes that tab fragment, removes this fragment
 * from the activity and drops the controller. onDestroyView undoes the selection, the observer and
 * the toolbar.
 */
package app.landing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.FragmentSecondaryLandingBinding
import app.landing.LandingTabListItem
import app.landing.TabSelectionListener
import app.landing.Toggleable
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.common.controller.LocoFragmentController
import ui.landing.V3LandingTabsViewModel

class SecondaryTabFragment : BaseNavigationFragment(), Toggleable {
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment.
     */
    private val viewModel: V3LandingTabsViewModel by activityViewModels()
    private var binding: FragmentSecondaryLandingBinding? = null
    private var fragmentController: LocoFragmentController? = null

    companion object Factory {
        /**
         * The argument keys written here must match those read back in showSecondaryTab,
         * hideSecondaryTab and setToolbarTitle, and those written in setTabArguments.
         */
        fun newInstance(tabTag: String, tabTitle: String): SecondaryTabFragment {
            val fragment = SecondaryTabFragment()
            val bundle = Bundle().apply {
                putString("secondary_tab_tag", tabTag)
                putString("secondary_tab_title", tabTitle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentScreenName(): String {
        return ""
    }

    override fun initViews2() {
        ensureFragmentController()
        initViews()
    }

    /**
     * The null check keeps repeated initViews2 calls from creating and registering a second
     * observer.
     */
    private fun ensureFragmentController() {
        if (fragmentController == null) {
            val controller = LocoFragmentController(childFragmentManager)
            lifecycle.addObserver(controller)
            fragmentController = controller
        }
    }

    private fun showSecondaryTab() {
        val secondaryTabTag: String? = requireArguments().getString("secondary_tab_tag")
        // `toString()` turns a missing tag into the text "null", so the lookup goes ahead with
        // that text instead of failing.
        viewModel.getTabFragment(
            secondaryTabTag.toString()
        )?.apply {
            // The container's contents are replaced with the tab fragment under its tag, and then
            // the activity is told which tab is now shown.
            fragmentController?.replaceFragment(
                this, R.id.landing_secondary_tabs_fragment_container, secondaryTabTag, true
            )
            (requireActivity() as? TabSelectionListener)?.whenTabSelected(
                null, secondaryTabTag, this
            )
        }
    }

    private fun setToolbarTitle() {
        (requireActivity() as? BaseToolbarActivity)?.let { toolbarActivity ->
            requireArguments().getString("secondary_tab_title")?.let { title ->
                toolbarActivity.setCustomToolbar(binding?.toolbar?.toolbar, title, true)
            }
        }
    }

    /**
     * Always returns true. First it refreshes the tab fragment, then removes this fragment from
     * the activity's manager. It also clears the controller, so a later initViews2 builds a new
     * one.
     */
    override fun isActive(): Boolean {
        hideSecondaryTab()
        fragmentController?.removeFragmentFrom(requireActivity().supportFragmentManager, this)
        fragmentController = null
        return true
    }

    private fun hideSecondaryTab() {
        val secondaryTabTag: String? = requireArguments().getString("secondary_tab_tag")
        viewModel.getTabFragment(
            secondaryTabTag.toString(),
        )?.apply {
            onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // A clickable root keeps touches from reaching views beneath this fragment.
        binding = FragmentSecondaryLandingBinding.inflate(layoutInflater).apply {
            this.root.isClickable = true
        }
        return binding?.root
    }

    private fun initViews() {
        setToolbarTitle()
        showSecondaryTab()
    }

    fun setToolbarAction(title: String, clickListener: View.OnClickListener) {
        binding?.toolbar?.toolbar?.addActionButton(title, clickListener)
    }

    /**
     * Swaps in another tab and redraws at once. A null tab stores a null tag and title, so the
     * title step is skipped and the lookup uses "null".
     */
    fun setTabArguments(tab: LandingTabListItem?) {
        arguments = Bundle().apply {
            putString("secondary_tab_tag", tab?.tabTag)
            putString("secondary_tab_title", tab?.tabTitle)
        }
        initViews()
    }

    /**
     * Clears the activity's selection and unregisters the controller. It releases the binding so
     * none of them outlive the view, then hides the activity toolbar.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? TabSelectionListener)?.onTabUnselected(null)
        fragmentController?.let { lifecycle.removeObserver(it) }
        fragmentController = null
        binding = null
        (requireActivity() as? BaseToolbarActivity)?.setToolbarVisible(false)
    }
}
