/*
 * Shows the asset locator card and makes itself the card's click listener. A click opens the
 * find-nearest-vehicle screen through the injected navigator, or shows a toast explaining why it
 * cannot. The GPS check runs first, then vehicle permission and the loaded vehicle map.
 */
package app.dashboard.performance2

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class AssetLocatorCardHandler(private val assetLocatorCardView: ConstraintLayout,
                              private val activity: Activity) : View.OnClickListener {


    init {
        assetLocatorCardView.show()
        setClickListener()
        // Supplies activityNavigator
        AppComponent.getInstance().getAiService().injectAssetLocatorCardHandler(this)
    }

    /**
     * True only when permission holds and the vehicle map is non-null and non-empty; a null map
     * makes the safe call yield null, and null is not equal to false, so this returns false.
     */
    private fun canOpenAssetLocator(): Boolean {
        return VehicleListFragment.hasVehiclePermission() &&
                VehicleFragmentDataManager.getInstance().getInitVehicleMap()?.isNullOrEmpty() == false
    }

    private fun setClickListener() {
        assetLocatorCardView.setOnClickListener(this)
    }

    fun refresh() {
        AppComponent.getInstance().resetAiService()
    }

    /**
     * Must be assigned before the first click reaches onClick; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigator
    override fun onClick(view: View) {
        when (view.id) {
            R.id.asset_locator_card -> {
                // GPS is checked first, so with no GPS vehicle the error toast shows even when
                // permission or vehicles are also missing.
                if (VehicleFragmentDataManager.getInstance().hasGpsVehicle()){
                    if (canOpenAssetLocator()){
                        activityNavigator.openFindNearestVehicle(activity)
                    }else{
                        ToastUtils.showToast(R.string.no_vehicle)
                    }
                }else{
                    ToastUtils.showErrorToast(getAppString(R.string.gps_devices_not_found))
                }
            }
        }

    }
}
