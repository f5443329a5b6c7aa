/*
 * Shows a searchable list of drivers for picking one and returns the pick over EventBus.
 * onCreateView injects, inflates the binding and registers on the bus. onViewCreated reads the
 * arguments and builds a DriverListController whose callback switches between the list and the
 * empty state. A "driver_name_selected" event stores the id in driverId, and the continue button
 * posts it as "Select_driver" and finishes the activity.
 */
package app.driverselect2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.binding.EntityNameListBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.message.MessageEvent
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setActionBarBackground
import app.ui.tint.setSearchToolbarBackground
import app.ui.tint.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import driver.list2.DriverListController
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverNameListFragment: BaseFragment2() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: EntityNameListBinding
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Created in onViewCreated and released in onDestroy. Every use is a null-safe call, so search
     * callbacks outside that span do nothing.
     */
    private var presenter: DriverListController? = null

    private var searchView: SearchView? = null

    private var driverId: Long? = null

    companion object {
        /**
         * Both keys are read back in onViewCreated, e.g. newInstance(42, true) starts the list at
         * driver 42 with unselecting allowed.
         */
        fun newInstance(driverId: Long, allowUnselectDriver: Boolean): DriverNameListFragment {
            val fragment = DriverNameListFragment()

            val args = Bundle().apply {
                putLong("driver_id", driverId)
                putBoolean("add_unselect_driver", allowUnselectDriver)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }


    /**
     * The view is stored and handed to the controller. If this runs before onViewCreated, the
     * controller is still null and nothing is attached.
     */
    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        presenter?.attachSearchView(searchView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection comes first so activityNavigator is set before any click can use it.
        AppComponent.getInstance().getAppComponent().injectDriverNameListFragment(this)
        binding = EntityNameListBinding.inflate(inflater, container,false)
        // Registered here and unregistered in onDestroy, so selection events are received for the
        // whole fragment lifetime, not only while the view exists.
        registerToBus(this)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_entity_name_list)
    }

    override fun setupController(view: View) {
    }

    override fun setupComponent() {
    }

    override fun getScreenName(): String {
        return "Driver Name List Dialog"
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
        presenter?.onDestroy()
        presenter = null
    }

    /**
     * Runs on the main thread, so the stored id is seen by the continue click; it only stores the
     * id and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: MessageEvent) {
        // Any other message is ignored, and a null payload clears the selection.
        when (driversEventBus.message) {
            "driver_name_selected" -> {
                driverId = driversEventBus.`object` as Long?
            }
        }
    }

    /**
     * Closing search restores the normal action bar background and clears the filter with an empty
     * query; opening it below also resets to an empty query.
     */
    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        (requireActivity() as? AppCompatActivity)?.let {
            it.setActionBarBackground()
        }
        presenter?.applySearch("")
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        (requireActivity() as? AppCompatActivity)?.let {
            setSearchToolbarBackground(it)
        }
        presenter?.applySearch("")
    }

    /**
     * Returns true for every item, so the menu event is treated as handled even for items with no
     * case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val searchView = item.actionView as SearchView
                searchView.apply {
                    // Int.MAX_VALUE lets the search field take the full toolbar width. The field
                    // is kept expanded, and the magnifier icon is blanked with a null drawable.
                    maxWidth = Int.MAX_VALUE
                    ( findViewById<View>(R.id.search_close_btn) as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(this@DriverNameListFragment.requireContext(), R.drawable.ic_search_close_black))
                    setIconifiedByDefault(false)


                    (findViewById<View>(R.id.search_mag_icon) as ImageView).setImageDrawable(null)
                }
            }
        }

        return true
    }

    private fun onAddEntityClicked(view: View) {
        activityNavigator.openDriverEdit(requireActivity(), null)
        // Finishes the hosting activity right after opening the driver editor, so this list is not
        // returned to.
        requireActivity().finish()
    }

    private fun setupContinueClick() {
        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        // Posts the last selected id, which is the preselected driver's (null if none) until a
        // selection event arrives; the activity then finishes.
        EventBus.getDefault().post(
            MessageEvent(
                "Select_driver",
                driverId
            )
        )
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with continue hidden and the loader shown until the controller reports whether
        // the list is empty.
        binding.continueButton.hide()
        binding.entityListProgress.llLoader.show()
        binding.addEntityBt.setText(getString(R.string.add_driver))
        binding.addEntityInfoTv.setText(getString(R.string.no_driver_added))
        setTitle(getString(R.string.select_driver_name))

        // This local shadows the field; the controller starts from the argument id, and so does
        // the field (0, no driver, as null) until a selection event arrives.
        val driverId = requireArguments().getLong("driver_id")
        // For example, driver_id 42 stores 42 and 0 stores null, while the controller gets the raw
        // value in both cases.
        this.driverId = driverId.takeIf { it != 0L }
        allowUnselectDriver = requireArguments().getBoolean("add_unselect_driver", false)
        setupContinueClick()
        presenter = DriverListController(driverId, binding.entityListRecyclerView,
            allowUnselectDriver, {
                    // When empty is true, continue hides and the add button and its info text
                    // show; when false, the reverse happens. The loader hides either way.
                    empty ->
                binding.continueButton.setVisible(!empty)
                binding.entityListProgress.llLoader.hide()
                binding.addEntityBt.setVisible(empty)
                binding.addEntityInfoTv.setVisible(empty)
            })


        binding.addEntityBt.setOnClickListener {
            onAddEntityClicked(it)
        }
    }

    /**
     * Defaults to false and is overwritten from the arguments in onViewCreated before the
     * controller is built.
     */
    private var allowUnselectDriver: Boolean = false
}
