/*
 * Screen for choosing a name for the vehicle given in the arguments. It shows a list driven by
 * VehicleNameListController, with an optional search in the toolbar. A selection arrives as a
 * "vehicle_name_selected" bus event and is stored. Continue then posts the stored id as one of two
 * finalise events and closes the activity. The controller reports through a callback whether the
 * list is empty, which toggles the list, the Continue button, the empty-message text and the
 * loader.
 */
package app.vehicle3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.binding.EntityNameListBinding
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setActionBarBackground
import app.ui.tint.setSearchToolbarBackground
import app.ui.tint.applyVisibility
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController
import events2.VehicleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleNameListFragment : BaseFragment2() {
    private var controller: VehicleNameListController? = null
    private var searchView: SearchView? = null
    /**
     * Read from the arguments in setupController. It chooses which finalise event Continue posts.
     */
    private var isFirstTimeCreation = false
    /**
     * Inflated in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentSelectLanguageBinding: EntityNameListBinding
    /**
     * Starts at 0 and is treated as "nothing chosen". It becomes null when a selection event
     * carries a non-Long object.
     */
    private var selectedVehicleNameId: Long? = 0L

    private fun setupContinueButton() {
        contentSelectLanguageBinding.continueButton.setOnClickListener { view -> onContinueClicked(view) }
    }

    private fun onContinueClicked(view: View) {
        val vehicleNameId = selectedVehicleNameId
        // Both null and 0 make Continue a no-op, so the activity stays open until a real id has
        // been selected.
        if (vehicleNameId != null && vehicleNameId != 0L) {
            if (isFirstTimeCreation) {
                EventBus.getDefault().post(
                    VehicleEvent(
                        "vehicle_name_finalised_for_crud",
                        vehicleNameId
                    )
                )
            } else {
                EventBus.getDefault().post(
                    VehicleEvent(
                        "vehicle_name_finalised",
                        vehicleNameId
                    )
                )
            }
            // Finishing happens only after posting, so subscribers receive the id before the
            // screen goes.
            requireActivity().finish()
        }
    }

    override fun getScreenName(): String? = null
    override fun setupComponent() {

    }

    override fun getBindingRootView(): View {
        return contentSelectLanguageBinding.root
    }

    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        // If the controller is still null at this point, the search view is stored but not bound.
        searchView.let { controller?.bindSearchView(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Registration here pairs with unregistering in onDestroy. The fragment keeps receiving
        // selection events between the two.
        registerToBus(this)
        // The binding must exist before setupUI runs, because getBindingRootView returns its root.
        contentSelectLanguageBinding = EntityNameListBinding.inflate(inflater, group, false)
        setHasOptionsMenu(true)
        return setupUI(
            inflater,
            group,
            R.layout.fragment_entity_name_list
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
        controller = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(vehicleNameListEventBus: VehicleEvent) {
        when (vehicleNameListEventBus.message) {
            "vehicle_name_selected" -> {
                // A safe cast, so a payload that is not a Long clears the selection to null rather
                // than throwing.
                selectedVehicleNameId = vehicleNameListEventBus.`object` as? Long
            }
        }
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        // The background helpers need an AppCompatActivity, so other hosts skip them.
        if (requireActivity() is AppCompatActivity) {
            setActionBarBackground(requireActivity() as AppCompatActivity)
        }
        // Closing search restores the normal bar and reloads the full list.
        controller?.refreshData()
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        if (requireActivity() is AppCompatActivity) {
            setSearchToolbarBackground(requireActivity() as AppCompatActivity)
        }
        // Opening search starts from an empty query.
        controller?.applySearch("")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            (item.actionView as SearchView).run {
                maxWidth = Int.MAX_VALUE
                findViewById<AppCompatImageView>(R.id.search_close_btn)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_search_close_black
                        )
                    )
                textDirection = View.TEXT_DIRECTION_LOCALE
                setIconifiedByDefault(false)
                findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
            }
        }
        // Returns true for every item, including ones other than search.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides whatever item sits at index 0 of the menu.
        menu.getItem(0).isVisible = false
    }

    override fun setupController(view: View) {
        super.setupController(view)
        hide(contentSelectLanguageBinding.continueButton)
        show(contentSelectLanguageBinding.entityListProgress.loaderLayout)
        setTitle(getString(R.string.select_vehicle_name))

        // getLong yields 0 when the key is absent. Both keys are set by newInstance.
        val vehicleId = super.requireArguments().getLong("vehicle_id")
        isFirstTimeCreation = super.requireArguments().getBoolean("is_first_time_creation")
        setupContinueButton()

        // The callback fires when data arrives. An empty list hides the list and Continue, and
        // shows the message instead.
        controller = VehicleNameListController(vehicleId, contentSelectLanguageBinding.entityListRecyclerView, isFirstTimeCreation){ isEmpty ->
            applyVisibility(contentSelectLanguageBinding.entityListRecyclerView, !isEmpty)
            applyVisibility(contentSelectLanguageBinding.continueButton, !isEmpty)
            hide(contentSelectLanguageBinding.entityListProgress.loaderLayout)
            applyVisibility(contentSelectLanguageBinding.addEntityInfoTv, isEmpty)
            contentSelectLanguageBinding.addEntityInfoTv.text = getString(
                R.string.empty_vehicle_list_error,
            )
        }
        // Registering the controller as a lifecycle observer lets it follow the fragment's
        // lifecycle. The !! cannot fail because the controller was assigned just above.
        lifecycle.addObserver(controller!!)
    }

    companion object {
        /**
         * Creates the fragment for the given vehicle.
         * @param vehicleId id of vehicle
         */
        @JvmStatic
        fun newInstance(vehicleId: Long, isFirstTimeCreation: Boolean): VehicleNameListFragment {
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            bundle.putBoolean("is_first_time_creation", isFirstTimeCreation)
            val vehicleNameListFragment = VehicleNameListFragment()
            vehicleNameListFragment.arguments = bundle
            return vehicleNameListFragment
        }
    }

}
