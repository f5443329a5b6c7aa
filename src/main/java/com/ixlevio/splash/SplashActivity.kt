/*
 * Runs the app's launch sequence as a chain of steps, each starting the next only on success.
 * onCreate prepares the screen and the location record. A cluster login check, for logged-in
 * users, then leads to an optional branding refresh, a version-info fetch, the install-referrer
 * report and the update screen. The update screen's result code decides whether to finish, reopen
 * it, or route onward: logged-out users go to login, logged-in ones go home once AppInitialiser is
 * initialised, either at once or when its success event arrives on the event bus. Failures in the
 * network steps show a toast and stop the chain on this screen.
 */
package com.ixlevio.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ixlevio.R
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.base.AppBaseActivity
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.landingdashboard.model.EntityBrandingDetailModel
import com.ixlevio.landing.landingdashboard.model.EntityBrandingResponse
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.user.login.SubLoginActivity
import app.binding.ActivitySplashBinding
import app.di2.AppComponent
import app.ui.tint.applyVisibility
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.helpers.DimensionUtils
import app.helpers.NetworkUtil
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.helpers.UserUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.landing.http.LandingHttpApiService
import listeners.InjectableScreen
import viewmodel.ListenerHolder
import app.login.otp.LoginService
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import app.prefs.SharedPrefs
import app.network.result.NetworkAvailabilityCallback
import app.network.result.Result
import storage.prefs.PreferenceStore
import app.update2.AppUpdateHttpService
import javax.inject.Inject

class SplashActivity : AppBaseActivity() {

    /**
     * Set in onCreate and read only by requestLastKnownLocation, which runs after it there.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * This same instance is added to ListenerHolder after a successful cluster check, so its
     * onFinished re-runs injection on this activity.
     */
    private val navigationListener = NavigationListener()
    /**
     * Request code shared by launchAppUpdate and onActivityResult; results carrying any other
     * request code are ignored here.
     */
    private val appUpdateRequestCode = 1
    private lateinit var splashViewBinding: ActivitySplashBinding
    /**
     * Stored as the last known location when fine-location permission is missing, in place of a
     * coordinate pair.
     */
    private val noLocationMessage = "No Location Permission Granted"
    /**
     * The injected fields are filled by injectDependencies in onCreate; because they are lateinit,
     * reading any of them before that throws.
     */
    @Inject
    lateinit var landingHttpApiService: LandingHttpApiService
    /**
     * Set when a logged-in user is routed onward after the update screen.
     */
    private var startTimeMillis: Long = 0L
    @Inject
    lateinit var loginHttpApiService: LoginService
    @Inject
    lateinit var userUtil: UserUtil
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher
    /**
     * Runs on the injected dispatcher and returns quietly when AppUpdateHttpService has no
     * instance. The response is stored and continueStartup is called only on success, so a server
     * or other failure leaves the user on this screen with a toast.
     */
    private fun fetchAppVersionInfo() {
        lifecycleScope.launch(defaultDispatcher) {
            val versionService = AppUpdateHttpService.getInstance() ?: return@launch
            versionService.getVersionInfo().let { result ->

                when (result) {

                    is Result.Success -> {
                        val versionInfoResponse = result.value
                        // Kept in the non-deleting store under VERSION_INFO_RESPONSE; get()
                        // resolves the Dagger lazy on first use.
                        sharedNonDeletingPref.get().putObject(versionInfoResponse,
                            "VERSION_INFO_RESPONSE"
                        )
                        continueStartup()
                    }

                    is Result.ServerFailure -> {
                        // The server's own message wins; the error body is parsed only when that
                        // message is null.
                        val message = result.errorMessage
                            ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                        ToastUtils.showToast(message)
                    }

                    is Result.RandomFailure -> {
                        // The message here is a string resource id, so nothing is shown when it is
                        // null.
                        result.message?.let { message ->
                            ToastUtils.showToast(getString(message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Wrapped in dagger.Lazy so the store is created only when the version response is first
     * saved.
     */
    @Inject
    lateinit var sharedNonDeletingPref: dagger.Lazy<PreferenceStore>
    /**
     * The referrer lookup answers through an asynchronous listener, so the update screen opens
     * without waiting for it.
     */
    private fun continueStartup() {
        fetchInstallReferrer()
        launchAppUpdate()
    }

    /**
     * Fetches branding only when isBrandingRefreshNeeded returns true, otherwise it goes straight
     * to the version fetch. On a branding failure the chain stops with a toast, and the version
     * fetch never runs.
     */
    private fun fetchBrandingOrVersion() {
        if (isBrandingRefreshNeeded()) {
            lifecycleScope.launch(Dispatchers.Default) {
                when (val result: Result<EntityBrandingResponse> = landingHttpApiService.getEntityBranding()) {
                    is Result.Success -> {
                        // A success with null data still moves on, keeping whatever branding was
                        // saved before.
                        val data = result.value?.data
                        if (data != null) {
                            saveBrandingToPrefs(data)
                        }
                        fetchAppVersionInfo()
                    }

                    is Result.RandomFailure -> {
                        result.message?.let { message -> ToastUtils.showToastRes(message) }
                    }

                    is Result.ServerFailure -> {
                        val message = result.errorMessage
                            ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                        ToastUtils.showToast(message)
                    }
                }
            }
        } else {
            fetchAppVersionInfo()
        }
    }

    /**
     * Runs only for logged-in users, and only while REFERRER_DETAILS_ID is absent from prefs.
     */
    private fun fetchInstallReferrer() {
        if (!userUtil.isLoggedIn()) return

        val sharedPrefs = SharedPrefs.getInstance()
        if (sharedPrefs.contains("REFERRER_DETAILS_ID")) return

        val referrerClient = InstallReferrerClient.newBuilder(this@SplashActivity)
            .build()

        try {
            // startConnection reports back through the listener. The connection is ended in both
            // branches: in finally on OK, even after a RemoteException, and directly on any other
            // response code.
            referrerClient.startConnection(
                object : InstallReferrerStateListener {

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            try {
                                val referrerDetails = referrerClient.installReferrer

                                // The raw referrer string is saved under INSTALL_REFERRER_FETCHED
                                // before the service calls.
                                val referrerId = referrerDetails.installReferrer
                                SharedPrefs.getInstance()
                                    .putString("INSTALL_REFERRER_FETCHED", referrerId)

                                // The value that fetchReferrerId hands to its callback is passed
                                // straight on to trackInstallReferrer.
                                landingHttpApiService.fetchReferrerId { referrerValue ->
                                    landingHttpApiService.trackInstallReferrer(referrerValue)
                                }

                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            } finally {
                                referrerClient.endConnection()
                            }
                        } else {
                            referrerClient.endConnection()
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {}
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing when NetworkUtil reports the network as restricted, so in that case no move
     * toward home starts from here.
     */
    private fun requestLocationIfNeeded() {
        if (!NetworkUtil.isRestricted(this@SplashActivity)) {
            initialiseAppIfNeeded()
        }
    }

    private fun injectDependencies() {
        val component = AppComponent.getInstance()
        component.getComponent().inject(this@SplashActivity)
    }

    /**
     * If the app is already initialised, home opens at once. Otherwise softInit runs on a new
     * Default-dispatcher scope that is not tied to this activity's lifecycle, and the move home is
     * left to onInitialisableEvent.
     */
    private fun initialiseAppIfNeeded() {
        if (AppInitialiser.getInstance().isInitialised()) this.goToHome()
        else {
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            coroutineScope.launch {
                AppInitialiser.getInstance().softInit()
            }
        }
    }

    /**
     * Always false when logged out. When logged in, it is true if no branding URL is saved, or if
     * TimeUtils judges that 24 hours have passed since the saved time; a missing time reads as 0L.
     */
    private fun isBrandingRefreshNeeded(): Boolean {
        return if (userUtil.isLoggedIn()) {
            SharedPrefs.getInstance().getString("ENTITY_BRANDING_URL", "")
                .isEmpty() || TimeUtils.is24HoursPassed(
                SharedPrefs.getInstance().getLong(
                    "ENTITY_BRANDING_URL_TIME",
                    0L
                )
            )
        } else {
            false
        }
    }

    /**
     * Unregisters from the bus first so that a repeated success event no longer reaches this
     * activity. It then marks the user as not new in the non-deleting prefs, finishes, and opens
     * the landing screen.
     */
    private fun goToHome() {
        unregisterFromBus(this@SplashActivity)
        SharedPrefs.getNonDeletingInstance().putNonDeletingBoolean("is_new_user", false)
        finish()
        activityNavigator.openLandingWithRestriction(this@SplashActivity)
    }

    private fun onAppInitialisedGoHome() {
        goToHome()
    }

    /**
     * Exactly one logo is shown: wlpLogoImage when DimensionUtils.isWlpReseller is true, the
     * Lottie logo otherwise.
     */
    private fun updateLogoVisibility() {
        val isWlpReseller = DimensionUtils.isWlpReseller()
        applyVisibility(splashViewBinding.logoLottie, !isWlpReseller, false)
        applyVisibility(splashViewBinding.wlpLogoImage, isWlpReseller, false)
    }

    /**
     * Each call starts AppUpdateActivity afresh; onActivityResult calls this again on result 2.
     */
    private fun launchAppUpdate() {
        val intent = Intent(this, AppUpdateActivity::class.java)
        startActivityForResult(intent, appUpdateRequestCode)
    }

    /**
     * The emoji is written only when non-null, so an earlier value otherwise remains. The saved
     * time is what isBrandingRefreshNeeded later checks.
     */
    private fun saveBrandingToPrefs(data: EntityBrandingDetailModel) {
        val prefs = SharedPrefs.getInstance()
        prefs.putString("ENTITY_BRANDING_NAME", data.name)
        data.emoji_unicode?.let { unicode ->
            prefs.putString("ENTITY_BRANDING_UNICODE", unicode)
        }
        prefs.putString("ENTITY_BRANDING_URL", data.logo)
        prefs.putLong("ENTITY_BRANDING_URL_TIME", DateTime.now().millis)
    }

    /**
     * Runs the cluster login check only for a logged-in user with a non-empty cluster URL and
     * is_cluster_updated false; every other case goes straight to fetchBrandingOrVersion.
     */
    private fun setClusterUrlFromUser() {
        if (userUtil.isLoggedIn()) {
            val clusterUrl = ListenerHolder.getInstance().clusterUrl
            if (clusterUrl.isNullOrEmpty() == false && SharedPrefs.getInstance()
                    .getBoolean(
                        "is_cluster_updated",
                        false
                    ) == false
            ) {
                lifecycleScope.launch(Dispatchers.Default) {
                    loginHttpApiService.checkClusterLogin { isLoggedIn ->
                        if (!isLoggedIn) {
                            // A failed check logs out and ends the chain here, with no branding or
                            // version step.
                            userUtil.logout()
                            return@checkClusterLogin
                        }
                        // Added before notifyListeners so that this activity's NavigationListener
                        // is among those notified.
                        ListenerHolder.getInstance().addListener(navigationListener)
                        ListenerHolder.getInstance().notifyListeners()
                        // A check naming another cluster: the managers, made with the old one's services, are made anew by this start, as in a new process.
                        if (ListenerHolder.getInstance().clusterUrl != clusterUrl) AppInitialiser.getInstance().destroyAllManagers()
                        fetchBrandingOrVersion()
                    }
                }
            } else {
                fetchBrandingOrVersion()
            }
        } else {
            fetchBrandingOrVersion()
        }
    }

    /**
     * Must run before setClusterUrlFromUser. For a logged-in user whose cluster URL is non-empty
     * and not marked plain, clearing is_cluster_updated makes the cluster check run on this
     * launch.
     */
    private fun resetClusterUpdatedFlag() {
        if (userUtil.isLoggedIn()) {
            val clusterUrl = ListenerHolder.getInstance().clusterUrl
            if (clusterUrl.isNullOrEmpty() == false) {
                val isPlain =
                    SharedPrefs.getInstance().getBoolean("IS_PLAIN_CLUSTER_URL", false)
                if (isPlain == false) {
                    SharedPrefs.getInstance().putBoolean("is_cluster_updated", false)
                }
            }
        }
    }

    /**
     * Records the last known location in the non-deleting prefs: the permission message when fine
     * location is not granted, otherwise whatever the fused client's success callback later
     * delivers.
     */
    private fun requestLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            SharedPrefs.getNonDeletingInstance().putString("last_known_location", noLocationMessage)
        } else {
            fusedLocationClient?.getLastLocation()?.addOnSuccessListener { location: Location? ->
                storeLastKnownLocation(location)
            }
        }
        SubLoginActivity().finish()
        SubLoginActivity().setResult(Activity.RESULT_OK)
    }

    /**
     * A fix is stored as latitude and longitude joined by a comma; for example, 12.5 and 77.25
     * give "12.5,77.25". A null fix stores the no_loc_avl string.
     */
    private fun storeLastKnownLocation(location: Location?) {
        if (location != null) {
            SharedPrefs.getNonDeletingInstance().putString(
                "last_known_location",
                location.latitude.toString() + "," + location.longitude.toString()
            )
        } else {
            SharedPrefs.getNonDeletingInstance()
                .putString("last_known_location", getString(R.string.no_loc_avl))
        }
    }

    /**
     * A logged-out user has the logged-in flag cleared, gets the login screen, and this activity
     * finishes. A logged-in user has the start time recorded and goes on to the initialisation
     * step.
     */
    private fun routeAfterUpdate() {
        if (!userUtil.isLoggedIn()) {
            UserUtil.setLoggedInFlag(false)
            ActivityNavigator.openLoginScreen(this)
            finish()
        } else {
            startTimeMillis = System.currentTimeMillis()
            requestLocationIfNeeded()
        }
    }

    /**
     * For the update request, RESULT_CANCELED (0) and any code other than 1 and 2, including
     * RESULT_OK (-1), route onward; 1 finishes this activity, and 2 opens the update screen again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == appUpdateRequestCode) {
            // Result codes sent back by AppUpdateActivity
            when (resultCode) {
                Activity.RESULT_CANCELED -> routeAfterUpdate()
                1 -> finish()
                2 -> launchAppUpdate()
                else -> routeAfterUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        registerToBus(this@SplashActivity)
        injectDependencies()
        splashViewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashViewBinding.root)
        setToolbarVisible(false)
        updateLogoVisibility()
        requestLastKnownLocation()
        // Clears the cached user on a background dispatcher, alongside the steps below rather than
        // strictly before them.
        lifecycleScope.launch(Dispatchers.Default) {
            UserUtil.setCachedUser(null)
        }
        resetClusterUpdatedFlag()
        setClusterUrlFromUser()
    }

    /**
     * Unregisters again for the case where goToHome was never reached, since goToHome may already
     * have done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this@SplashActivity)
    }

    /**
     * Delivered on the main thread; only the initialiser's success message leads home, and any
     * other BaseEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitialisableEvent(event: BaseEvent) {
        if (event.message == "app_initialiser_initialised_success") {
            lifecycleScope.launch {
                this@SplashActivity.onAppInitialisedGoHome()
            }
        }
    }

    @Suppress("ktlint:standard:property-naming")
    companion object {
        private val `repositoryLazy` = lazy { NetworkAvailabilityCallback() }
    }

    private inner class NavigationListener : InjectableScreen {
        override fun onFinished() {
            injectDependencies()
        }
    }
}
