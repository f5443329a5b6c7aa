package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityVehicleBinding
import app.coordinate.HistoryFragment
import com.ixlevio.common.base.BaseVehicleDetailFragment
import app.deeplink.ActivityNavigator
import app.documents.VehicleDocumentsFragment
import app.dvr.DvrListFragment
import app.inject.vehicle.VehicleDetailActivityInjector
import app.obbetix.MobilizeImmobilizeBottomSheet
import app.reports.ReportsFragment
import app.reports.navigation.ReportNavigator
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.valmebex.NoGpsFragment
import app.vehicle.VehicleViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import deeplink.DeeplinkEvent
import deeplink.DeeplinkRouter
import events.UiEvent
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.expired.ExpiredVehicleFragment

/**
 * One vehicle's screen: live location, history, reports, documents and DVR as bottom tabs, or the
 * no-GPS and expired screens in their place. Opened with "vehicle_id" (and "no_gps" or
 * "expired"), or by a vehicle deep link whose "vehicle_id" query names the vehicle.
 */
class VehicleDetailActivity : BaseActivity() {

    companion object {
        const val KEY_ICON_KIND = "icon_kind"
        const val VEHICLE_NAME = "vehicle_name"
        private const val ICON_REQUEST = 1005
    }

    lateinit var reportsNavigator: ReportNavigator

    private val viewModel: VehicleViewModel by viewModels()
    private var binding: ActivityVehicleBinding? = null
    private var vehicleDataModel: VehicleDataModel? = null
    private var mobilizeTitle = R.string.immobilize_vehicle

    val vehicleId: Long
        get() = viewModel.vehicleId

    fun getViewModelForCompanion() = viewModel

    fun getVehicleDataModel() = vehicleDataModel

    fun setVehicleDataModel(vehicleDataModel: VehicleDataModel?) {
        this.vehicleDataModel = vehicleDataModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VehicleDetailActivityInjector.injectVehicleDependency(this, ReportNavigator())
        binding = ActivityVehicleBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setCustomToolbar(binding?.toolbar?.toolbar, "", true)
        // Fragments the manager restored replace the ones the view model kept before.
        for (fragment in supportFragmentManager.fragments) {
            fragment.tag?.let { viewModel.putFragment(it, fragment) }
        }
        setupBottomNavigation()
        // The vehicle's name in the toolbar opens its icon and name screen, which hands both back.
        binding?.toolbar?.vehicleNumber?.setOnClickListener {
            startActivityForResult(
                Intent(this, VehicleIconDetailActivity::class.java).putExtra("vehicle_id", viewModel.vehicleId),
                ICON_REQUEST
            )
        }
        registerToBus(this)
        val data = intent.data
        if (data != null && data.host != null) {
            DeeplinkRouter.openVehicleDetail(intent)
        } else {
            openVehicle(intent.getLongExtra("vehicle_id", 0L))
        }
    }

    /** Live View stopped its socket and its detail fetches when the screen stopped; coming back starts them again. */
    override fun onRestart() {
        super.onRestart()
        (viewModel.getFragment("location_fragment") as? LocationFragment)?.onRestart()
    }

    override fun onDestroy() {
        unregisterFromBus(this)
        binding = null
        super.onDestroy()
    }

    private fun openVehicle(vehicleId: Long) {
        viewModel.setVehicle(vehicleId)
        lifecycleScope.launch {
            binding?.toolbar?.vehicleNumber?.text =
                VehicleFragmentDataManager.getInstance().getVehicleNumber(vehicleId)
            when {
                intent.getBooleanExtra("no_gps", false) -> viewModel.setFragmentTag("no_gps_fragment")
                intent.getBooleanExtra("expired", false) -> viewModel.setFragmentTag("expired_fragment")
                intent.getBooleanExtra("history", false) -> viewModel.setFragmentTag("History")
            }
            val liveView = viewModel.getFragmentTag() == "location_fragment"
            InvalidVehicleObserver(liveView)
            // The observer keeps the shown fragment for a known, running GPS vehicle; on opening
            // none is shown yet, so the live tab shows it.
            if (liveView && !isFinishing) LiveViewNavigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkReceived(event: DeeplinkEvent) {
        if (event.message != "vehicle_detail") return
        val uri = event.`object` as? Uri ?: return
        intent.data = uri
        val tag = deeplinkTag(uri)
        tag?.let { viewModel.setFragmentTag(it) }
        openVehicle(uri.getQueryParameter("vehicle_id")?.toLongOrNull() ?: 0L)
        lifecycleScope.launch { DeepLinkProcessor(true, tag) }
    }

    /** The live map's full-screen views hide the bars and bring them back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUiEvent(event: UiEvent) {
        when (event.message) {
            "hide_bottom_navigation_view" -> binding?.bottomNavigation?.visibility = View.GONE
            "show_bottom_navigation_view" -> binding?.bottomNavigation?.visibility = View.VISIBLE
            "hide_action_bar" -> supportActionBar?.hide()
            "show_action_bar" -> supportActionBar?.show()
        }
    }

    private fun deeplinkTag(uri: Uri): String? {
        val path = uri.path ?: return null
        return when {
            path.contains(getString(R.string.deeplink_history_passbook)) -> "History"
            path.contains(getString(R.string.deeplink_vehicle)) -> "location_fragment"
            else -> null
        }
    }

    fun getFilters(): String? = intent.data?.getQueryParameter("filters")

    fun getReportTab(): Int? = intent.data?.getQueryParameter("tab")?.toIntOrNull()

    private fun createFragment(tag: String): Fragment? {
        val vehicleId = viewModel.vehicleId
        return when (tag) {
            "location_fragment" -> LocationFragment.createInstance()
            "History" -> HistoryFragment.newInstance(vehicleId, getFilters())
            "Reports" -> ReportsFragment.newInstance(vehicleId, getReportTab())
            "expired_fragment" -> ExpiredVehicleFragment.newInstance()
            "no_gps_fragment" -> NoGpsFragment.getOrCreate(vehicleId)
            "Documents" -> VehicleDocumentsFragment.newInstance(vehicleId)
            "DVR" -> DvrListFragment.newInstance()
            else -> null
        }
    }

    fun showFragment(tag: String) {
        val fragment = viewModel.getFragment(tag) ?: createFragment(tag)?.also { viewModel.putFragment(tag, it) } ?: return
        if (isFinishing || supportFragmentManager.isDestroyed) return
        // Each tab's fragment is added once and keeps its view; the other tabs are hidden, not removed.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it !== fragment && it.id == R.id.vehicle_details_fragment_container }
            .forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(R.id.vehicle_details_fragment_container, fragment, tag)
        transaction.commitNowAllowingStateLoss()
        // A kept view that takes back keys (the live view's) gets the focus again that it took when made.
        fragment.view?.takeIf { it.isFocusableInTouchMode }?.requestFocus()
        // The tab's fragment, now attached, follows the screen's vehicle from here on.
        (fragment as? BaseVehicleDetailFragment)?.startObserving()
    }

    /** Closes a dialog that the fragment left open over its tab. */
    fun dismissFragmentDialog(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) return
        fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }

    fun getBottomNavigationView(): BottomNavigationView = binding!!.bottomNavigation

    fun getLocationMenuItem(): MenuItem? = binding?.bottomNavigation?.menu?.findItem(R.id.vehicle_live_view)

    fun getHistoryMenuItem(): MenuItem? = binding?.bottomNavigation?.menu?.findItem(R.id.vehicle_history)

    fun getReportsMenuItem(): MenuItem? = binding?.bottomNavigation?.menu?.findItem(R.id.vehicle_reports)

    /** Puts every tab back to its plain icon before the picked one gets its highlighted one. */
    fun refreshMenuIcons() {
        getLocationMenuItem()?.setIcon(R.drawable.ic_live_blue)?.icon?.mutate()?.alpha = 128
        getHistoryMenuItem()?.setIcon(R.drawable.ic_history_blue)?.icon?.mutate()?.alpha = 128
        getReportsMenuItem()?.setIcon(R.drawable.ic_reports_blue)?.icon?.mutate()?.alpha = 128
    }

    private fun setupBottomNavigation() {
        val navigation = binding?.bottomNavigation ?: return
        navigation.inflateMenu(R.menu.vehicle_detail_navigation)
        navigation.setOnItemSelectedListener { item ->
            lifecycleScope.launch {
                when (item.itemId) {
                    R.id.vehicle_live_view -> LiveViewNavigation()
                    R.id.vehicle_history -> HistoryNavigation(item)
                    R.id.vehicle_reports -> ReportsNavigation()
                    R.id.vehicle_documents -> showVehicleTab("Documents")
                    R.id.vehicle_dvr -> showVehicleTab("DVR")
                }
            }
            true
        }
    }

    /**
     * The documents and DVR tabs, tagged by their fragments' screen names. A vehicle's documents
     * show whatever its state (InvalidVehicleObserver lets the "Documents" screen through); its
     * DVR list, like its history, needs a GPS vehicle that has not expired.
     */
    private suspend fun showVehicleTab(tag: String) {
        viewModel.setSourceScreen(tag)
        viewModel.setFragmentTag(tag)
        refreshMenuIcons()
        val vehicle = viewModel.getVehicleAsync().await()
        showFragment(
            when {
                tag == "Documents" -> tag
                vehicle?.isGpsInstalled != true -> "no_gps_fragment"
                vehicle.isExpired == true -> "expired_fragment"
                else -> tag
            }
        )
    }

    fun setMobilizeMenuTitle(title: Int) {
        mobilizeTitle = title
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.vehicle_detail_menu, menu)
        menu.findItem(R.id.vehicle_mobilize)?.setTitle(mobilizeTitle)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.vehicle_mobilize) {
            MobilizeImmobilizeBottomSheet.newInstance(viewModel.vehicleId)
                .show(supportFragmentManager, "MobilizeImmobilizeBottomSheet")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityNavigator.PLACE_REQUEST) {
            lifecycleScope.launch { ActivityResultPlaceHandler(resultCode, data) }
        } else if (requestCode == ICON_REQUEST && resultCode == RESULT_OK) {
            data?.getStringExtra(VEHICLE_NAME)?.let { binding?.toolbar?.vehicleNumber?.text = it }
        }
    }
}
