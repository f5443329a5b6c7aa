/*
 * Hosts a vehicle-detail, ETA or driver-name-list fragment, chosen by FragmentNavigator from the
 * launching intent, and shows a vehicle number as the toolbar title. onCreate sets the theme, then
 * sets the content view inside a lifecycle coroutine, looks up the vehicle and sets the toolbar.
 * onViewReady registers a factory for each fragment, and each factory reads its own extras from
 * the same intent. Activity results are passed on to every attached fragment.
 */
package com.ixlevio.vehicle1

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import app.driverselect2.DriverNameListFragment
import eta.ETAFragment
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.landing3.FragmentNavigator
import app.ui.tint.setActivityTheme
import app.vehicledetail.VehicleDetailFragment

class VehicleAssetActivity : BaseActivity() {

    companion object {

    }

    /**
     * A nonzero eta_fragment id takes priority; otherwise a nonzero vehicle_detail_nal id is
     * looked up. For example, eta_fragment=0 with vehicle_detail_nal=42 looks up vehicle 42, and
     * zeros in both give an empty title.
     */
    private suspend fun getTitleFromIntent(): String {
        val vehicles = VehicleFragmentDataManager.getInstance()
        var vehicleItem: VehicleDataModel? = null
        intent?.let { intent ->
            vehicleItem = when {
                intent.getLongExtra("eta_fragment", 0) == 0L -> {
                    if (intent.getLongExtra("vehicle_detail_nal", 0) == 0L)  {
                        // Keeps the starting null, so no lookup runs.
                        vehicleItem
                    } else {
                        vehicles.getVehicleByIdAsync(
                            intent.getLongExtra(
                                "vehicle_detail_nal",
                                0
                            )
                        ).await()
                    }

                }
                else -> {
                    vehicles.getVehicleByIdAsync(intent.getLongExtra("eta_fragment", 0)).await()
                }
            }
        }
        // A missing vehicle or a null number gives an empty title.
        return vehicleItem?.vehicleNumber ?: ""
    }

    private var fragmentHelper: FragmentNavigator? = null

    private var vehicleDetailId: Long = 0
    private var fragmentTag = "vehicle_detail_nal"

    private fun initFragments(intent: Intent) {
        // The current field is the default, so a missing extra keeps the earlier id, which is 0 on
        // first use.
        vehicleDetailId = intent.getLongExtra("vehicle_detail_nal", vehicleDetailId)
        fragmentHelper = FragmentNavigator(supportFragmentManager, "vehicle_detail_nal").also { helper ->
            helper.addFragment("vehicle_detail_nal", 1) {
                createVehicleFragment(intent)
            }
            helper.addFragment("eta_fragment", 1) {
                createEtaFragment(intent)
            }
            helper.addFragment("driver_name_list", 1) {
                createDriverNameFragment(intent)
            }
            // When getReportTab returns null, the tag falls back to the detail tag and no
            // container visibility is changed.
            val tab = helper.getReportTab(intent)
            fragmentTag = tab?.tag ?: "vehicle_detail_nal"
            tab?.setContainerVisibility(R.id.vehicle_asset_container, false)
        }
    }

    private fun createVehicleFragment(intent: Intent): Fragment {
        val vehicleId = intent.getLongExtra("vehicle_detail_nal", vehicleDetailId)
        return VehicleDetailFragment.newInstance(vehicleId)
    }

    private fun createEtaFragment(intent: Intent): Fragment {
        val vehicleId = intent.getLongExtra("eta_fragment", vehicleDetailId)
        // The safe cast gives null when the extra is missing or is of another type.
        val place = intent.getParcelableExtra<Parcelable>("place") as? LocoPlace
        // A missing extra passes through as null, but a Parcelable of another type throws
        // ClassCastException here.
        val drataLio = intent.getParcelableExtra<Parcelable?>("vehicle_icon_details") as VehicleIconDetail?
        return ETAFragment.newInstance(vehicleId, place, drataLio)
    }

    private fun createDriverNameFragment(intent: Intent): Fragment {
        // Missing extras give driver id 0 and no unselect entry.
        return DriverNameListFragment.newInstance(
            intent.getLongExtra("driver_name_list", 0),
            intent.getBooleanExtra("add_unselect_driver", false)
        )
    }

    override fun onViewReady(view: View) {
        initFragments(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment attached to this manager gets the result, including fragments that did not
        // start the request.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityTheme(R.style.LocoColorHighlightMaterialTheme)
        // Runs once the lifecycle is at least CREATED; the toolbar is set only after the vehicle
        // lookup has been awaited.
        this@VehicleAssetActivity.lifecycleScope.launchWhenCreated {
            setupContentView(R.layout.activity_vehicle_asset, R.id.parent_coordinator_layout)
            val title = getTitleFromIntent()
            setupToolbar(title, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
