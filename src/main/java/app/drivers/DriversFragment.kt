/*
 * Shows the drivers screen and builds its controller only once the drivers data manager reports it
 * is initialised, either at once in setupController or later through the event bus notifier. The
 * controller is tied to the fragment lifecycle as an observer and gets the toolbar SearchView,
 * whenever the view or the controller appears first. Menu search expand and collapse swap toolbar
 * styling, filter or reload drivers, and hide or restore the first menu item through the stored
 * preparedMenu. Bus messages are turned into navigator actions. onDestroyView undoes the bus
 * registration and the observer that onCreateView and initController set up.
 */
package app.drivers

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DriversBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.UserUtil
import app.message.MessageEvent
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setActionBarBackground
import app.ui.tint.setSearchTextStyle
import app.ui.tint.setSearchToolbarBackground
import extensions.setupToolbarSearchView
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.drivers.controller.DriversFragmentController
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import events2.VehicleEvent
import landing.BaseLandingAnalytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.landing2.FeatureManager
import javax.inject.Inject

class DriversFragment : BaseLandingAnalytics(), MenuItem.OnActionExpandListener {

  /**
   * Assigned in onCreateView; any access before that throws because the property is lateinit.
   */
  private lateinit var binding: DriversBinding
  @Inject
  lateinit var activityNavigator: ActivityNavigator
  /**
   * Null until driver data is initialised and again after onDestroyView, so every call uses ?. and
   * events that arrive then are dropped.
   */
  private var driversController: DriversFragmentController? = null

  companion object {

    /** Reads the rights and restriction that hold now, as they change with each start. */
    fun isVerifyAllowed() =
      PermissionsManager.driverPermissions?.isReadable == true && !UserUtil.isUserRestricted()

    @JvmStatic
    fun newInstance(title: String?): DriversFragment {
      // A null title is stored as is under the "title" key.
      val fragment = DriversFragment()
      val args = Bundle()
      args.apply {
        putString("title", title)
      }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Runs from setupController and from the notifier event, so it can run more than once and must
   * replace, not add, the controller.
   */
  private fun initController() {
    binding.progressBar.hide()
    driversController?.let { lifecycle.removeObserver(it) }
    driversController = DriversFragmentController(binding, searchView) {
      onRefresh()
    }
    // The controller observes the fragment lifecycle. The observer is added on every
    // initialisation, so any earlier controller's observer is removed first.
    lifecycle.addObserver(driversController!!)
    // requireContext throws if the fragment is not attached at this point.
    driversController?.createProgressDialog(requireContext())
  }

  override fun getBindingRootView(): View = binding.root


  /**
   * Set from onCreateOptionsMenu. It may still be null when the controller is built, in which case
   * initSearch passes it on later.
   */
  private var searchView: SearchView? = null

  override fun initSearch(searchView: SearchView) {
    this.searchView = searchView
    driversController?.setSearchView(searchView)
  }

  override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding.swipeContainer

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Clearing first keeps items from being added twice when the menu is created again.
    menu.clear()
    inflater.inflate(R.menu.dashboard_menu, menu)
    val searchButton = menu.findItem(R.id.action_search)
    searchButton?.setOnActionExpandListener(this)
    val searchView = searchButton?.actionView as? SearchView
    searchView?.let { sv -> initSearch(sv) }
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Injection has to come before anything uses activityNavigator.
    AppComponent.getInstance().getAppComponent().injectDriversFragment(this)
    setHasOptionsMenu(true)
    registerToBus(this)
    binding = DriversBinding.inflate(inflater)
    return setupUI(inflater, container, R.layout.fragment_drivers)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The bus is released and the observer removed before the reference is dropped, so the old
    // controller gets no more calls.
    driversController?.unregisterEventBus()
    driversController?.let { lifecycle.removeObserver(it) }
    driversController = null
    unregisterFromBus(this)
  }

  /**
   * Only this handler is forced onto the main thread. The others use the default mode and run on
   * the posting thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventReceived(driverManagerNotifier: DriverManagerNotifier) {
    when {
      // Any other message is ignored.
      driverManagerNotifier.message == "notify_driver_data_initialised" -> {
        initController()
      }
    }
  }

  @Subscribe
  fun onEventReceivedFromFrag(vehicleNameListEventBus: VehicleEvent) {
    when {
      vehicleNameListEventBus.message == "vehicle_name_finalised" -> {
        // The payload must be a Long, or the cast throws ClassCastException.
        driversController?.changeDriverVehicle(vehicleNameListEventBus.`object` as Long)
      }
    }
  }

  override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
    (requireActivity() as? AppCompatActivity)?.let {
      setActionBarBackground(it)
    }
    // Collapsing the search clears the filter by asking the controller to reload.
    driversController?.onRetryRequested()
    // Item 0 is hidden while searching (see onMenuItemActionExpand) and restored here. Nothing
    // happens if the menu was never prepared.
    preparedMenu?.getItem(0)?.setVisible(true)
    preparedMenu?.findItem(R.id.verify_driver)
      ?.setVisible(FeatureManager.getInstance().isFeatureEnabled("general_verify_driver"))
    return true
  }

  override fun onMenuItemActionExpand(item: MenuItem): Boolean {
    (requireActivity() as? AppCompatActivity)?.let {
      setSearchToolbarBackground(it)
    }
    (item.actionView as? SearchView)?.let { it.setSearchTextStyle() }
    // An empty query shows all drivers as soon as search opens.
    driversController?.filterDrivers("")
    preparedMenu?.getItem(0)?.setVisible(false)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_search -> {
        (item.actionView as? SearchView)?.let {
          it.setupToolbarSearchView(getString(R.string.search_driver_query))
        }
      }
      R.id.verify_driver -> {
        activityNavigator.openDrivingLicenseWeb(
          requireActivity(), getString(R.string.parivahan_url),
          getString(R.string.verify_driver)
        )
      }
    }

    // Returns true for every item, unhandled ones included, so nothing else handles them.
    return true
  }

  /**
   * Kept so the expand and collapse listeners can change item visibility outside the menu
   * callbacks.
   */
  private var preparedMenu: Menu? = null
  override fun onPrepareOptionsMenu(menu: Menu) {

    preparedMenu = menu
    menu.findItem(R.id.verify_driver)
      ?.setVisible(FeatureManager.getInstance().isFeatureEnabled("general_verify_driver"))
    menu.findItem(R.id.action_search)?.isVisible = true
  }

  override fun onRefresh2() {
    // Passes the refresh on to the controller. Nothing happens while no controller exists.
    driversController?.onDriverActionDone()
  }

  override fun setupController(view: View) {
    setTitle(getString(R.string.drivers_title))
    if (DriversDataManager.getInstance().isInitialised()) {
      initController()
    } else {
      binding.progressBar.show()
      // The progress bar stays visible until initController hides it.
      DriversDataManager.getInstance().softInit()
      // Without the read permission softInit is done at once, with no event to wait for.
      if (DriversDataManager.getInstance().isInitialised()) initController()
    }
  }

  @Subscribe
  fun onEventReceived(driversEventBus: MessageEvent) {
    when (driversEventBus.message) {
      "open_verify_vehicle" -> {
        activityNavigator.openDrivingLicenseWeb(
          requireActivity(), getString(R.string.parivahan_url),
          getString(R.string.verify_driver)
        )
      }
      "open_select_vehicle" -> {
        // The cast allows null, but a payload of another type throws.
        activityNavigator.openVehicleNameList(requireActivity(), driversEventBus.`object` as Long?, false)
      }
      "make_a_call" -> {
        // Same nullable cast rule as above, with a String.
        activityNavigator.dialNumber(requireActivity(), (driversEventBus.`object` as String?))
      }
      "open_add_driver" -> {
        activityNavigator.openDriverEdit(requireActivity(), driversEventBus.`object` as DriverModel?)
      }
    }
  }

  override fun getScreenClass(): String? = "Home"

  override fun getScreenName(): String? = "App_MANAGEDRIVER_Mainpage"

  override fun getEventName(): String = "App_SideDraw_DriverTab_click"
}
