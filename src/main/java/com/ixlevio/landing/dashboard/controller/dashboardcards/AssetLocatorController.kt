/*
 * Wires up the dashboard's asset-locator card. It binds the card view with ButterKnife, styles it,
 * listens for taps and gets its navigator through dependency injection. A tap logs analytics. It
 * then checks the shared DataStore on the main thread and either opens the locator through the
 * navigator or shows one of two toasts. Call onDestroy when the card goes away, to release the
 * view bindings and reset the app component's network service.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import app.analytics.Analytics
import app.di2.AppComponent
import com.ixlevio.core.extensions.applyCardStyle
import com.ixlevio.core.extensions.getString
import com.ixlevio.core.navigation.ActivityNavigator
import app.helpers.ToastUtils
import com.ixlevio.features.analytics.tracking.AnalyticsManager
import com.ixlevio.features.assetlocator.config.RemoteFeatureFlags
import com.ixlevio.features.assetlocator.data.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssetLocatorController(view: View, private val activity: Activity) :
    View.OnClickListener {

    @BindView(R.id.asset_locator_card)
    lateinit var assetLocatorCard: CardView
    /**
     * Property initializers and init blocks run in declaration order, so this binding fills
     * assetLocatorCard before the init block styles it.
     */
    private val unbinder: Unbinder = ButterKnife.bind(this, view)
    lateinit var activityNavigator: ActivityNavigator

    init {
        assetLocatorCard.applyCardStyle()
        registerClickListener()
        // The lateinit navigator that onClick reads is only assigned here, after the click
        // listener is already registered.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun canShowAssetLocator(): Boolean {
        return RemoteFeatureFlags.canShowAssetLocator
                && !DataStore.get().dataList.isEmpty()
    }


    /**
     * Once unbound, the bound card must not be touched again.
     */
    internal fun onDestroy() {
        unbinder.unbind()
        AppComponent.getInstance().resetNetworkService()
    }

    private fun registerClickListener() {
        assetLocatorCard.setOnClickListener(this)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.asset_locator_card -> {
                Analytics.logEvent("Frag_Dash_Asset_Locator")
                AnalyticsManager.trackScreen("Dashboard")
                // Each tap creates a new scope on the main dispatcher and launches the checks in
                // it.
                CoroutineScope(Dispatchers.Main).launch {
                    // Opens the locator only when vehicles exist and the feature is available
                    if (DataStore.get().hasVehicles()) {
                        // A false feature flag or an empty dataList leads to the no_vehicle toast,
                        // even though vehicles exist.
                        if (canShowAssetLocator()) {
                            activityNavigator.openAssetLocator(activity)
                        } else {
                            ToastUtils.showToast(R.string.no_vehicle)
                        }
                    } else {
                        ToastUtils.showToastMessage(
                            getString(
                                R.string.gps_devices_not_found
                            )
                        )
                    }
                }
            }
        }
    }

}
