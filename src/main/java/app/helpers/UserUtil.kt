/*
 * Reads and writes the signed-in user's state and runs the logout sequence. Companion functions
 * read SharedPrefs keys, FeatureManager flags and PermissionsManager. Remote-config numbers are
 * cached in companion variables, and only the refresh functions reload them. Instance members
 * depend on the @Inject fields, which must be filled before logout is called. logout, both
 * isLoggedIn functions and setLoggedInFlag all go through the same "login" string preference.
 */
package app.helpers

import javax.inject.Inject
import accesscontrol.PermissionsManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.webkit.WebStorage
import app.analytics.EventParams
import app.analytics.FirebaseWrapper
import app.deeplink.ActivityNavigator
import app.landing2.FeatureManager
import app.notification.FcmNotificationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.prefs.SharedPrefs
import app.sampledialog.KycStatusLabels
import app.ui.tint.getAppString
import app.user.session.UserSession
import app.userrestriction.UserRestrictionManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.user.data.model.RegionsModel
import entity.EntityTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import callbacks.Callback
import viewmodel.ListenerHolder
import viewmodel.LoginTracker

/**
 * The companion needs no instance. The instance part is only usable once an injector has filled
 * its lateinit fields; reading one before that throws UninitializedPropertyAccessException.
 */
class UserUtil {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * These are dagger.Lazy, so get() creates or fetches each object on first use inside logout
     * rather than at injection time.
     */
    @Inject
    lateinit var okHttpClient: dagger.Lazy<OkHttpClient>

    @Inject
    lateinit var fcmHttpApiService: dagger.Lazy<FcmNotificationRepository>

    /**
     * This raw SQLiteDatabase handle is separate from AppDatabase. clearTables runs plain SQL
     * deletes against it.
     */
    @Inject
    lateinit var database: SQLiteDatabase

    /**
     * Clears the in-memory session and the cached feature flags, then sets the last FCM update
     * timestamp to 0L. logout calls it after unregisterDevice.
     */
    private fun resetRemoteState() {
        UserSession.clearSession()
        FeatureManager.getInstance().clearCachedFeatures()
        fcmHttpApiService.get().setLastFcmUpdateTimestamp(0L)
    }

    private fun wipeLocalDatabase() {
        AppDatabase.getDatabase(context).clearAllTables()
    }

    private fun clearTables() {
        // execSQL throws SQLException if a statement fails. Inside logout that stops every later
        // step, including opening the login screen.
        database.execSQL("delete from miscellaneous")
        database.execSQL("delete from api_response")
    }

    companion object {
        /**
         * Writes the key that getTruecallerStatus reads, so the two strings must change together.
         */
        fun setTruecallerLoginShown(isShown: Boolean) {
            SharedPrefs.getInstance().putBoolean("IS_TRUECALLER_LOGIN_SHOWN", isShown)
        }

        /**
         * Uses the same key as getAuthToken, which returns "" when nothing is stored.
         */
        fun setAuthToken(authToken: String?) {
            SharedPrefs.getInstance().putString("authentication_token", authToken)
        }


        fun getEmailId(): String {
            // Reads through getNonDeletingInstance rather than the getInstance used by most
            // functions here. When no email is stored, it returns the bundled string resource.
            // getPhoneNumber does the same.
            return SharedPrefs.getNonDeletingInstance().getString(
                "email_id",
                getAppString(
                    R.string.ixlevio_email
                )
            )
        }

        fun getPhoneNumber(): String {
            return SharedPrefs.getNonDeletingInstance().getString(
                "phone_number",
                getAppString(
                    R.string.ixlevio_phone_number
                )
            )
        }


        fun getTruecallerStatus(): Boolean {
            return SharedPrefs.getInstance().getBoolean("IS_TRUECALLER_LOGIN_SHOWN", false)
        }

        fun getDistanceUnit(): String {
            return SharedPrefs.getInstance().getString("distance_unit", "")
        }


        /**
         * Returns 0 when nothing is stored. getAnalyticsParams reports the label from
         * KycStatusLabels rather than this number.
         */
        fun getKycStatus(): Int {
            return SharedPrefs.getInstance().getInt("kyc_status", 0)
        }

        /**
         * Numbers and booleans are turned into strings. A missing user_id or fleet_type becomes
         * "-1", and missing counts become "0". If getInstance returned null, the safe calls would
         * put the text "null" in the toString() entries and null in the rest. user_id is sent
         * under two keys.
         */
        fun getAnalyticsParams(): EventParams {
            val sharedPrefs = SharedPrefs.getInstance()
            val eventParams = EventParams()
            eventParams.putString("user_id", sharedPrefs?.getInt("user_id", -1).toString())
            eventParams.putString("kyc_status", KycStatusLabels.statusLabel())
            eventParams.putString(
                "otp_verified",
                sharedPrefs?.getBoolean("is_phone_no_verified", false).toString()
            )
            eventParams.putString(
                "contact_number",
                sharedPrefs?.getString("user_number", "")
            )
            eventParams.putString("login_id", sharedPrefs?.getString("username", ""))
            eventParams.putString("name", sharedPrefs?.getString("name", ""))
            eventParams.putString("entity_name", sharedPrefs?.getString("entity_name", ""))
            eventParams.putString("entity", sharedPrefs?.getString("entity_type", ""))
            eventParams.putString(
                "vehicles_count",
                sharedPrefs?.getInt("vehicles_count", 0).toString()
            )
            eventParams.putString("fleet_size", sharedPrefs?.getInt("fleet_size", 0).toString())
            eventParams.putString("fleet_type", sharedPrefs?.getInt("fleet_type", -1).toString())
            eventParams.putString(
                "transporter_role",
                sharedPrefs?.getString("transporter_role", "")
            )
            eventParams.putString("transporter_type", sharedPrefs?.getString("TRANSPORTER_TYPE", ""))
            eventParams.putString("client_id", sharedPrefs?.getString("client_id", ""))
            eventParams.putString("parent_id", sharedPrefs?.getString("parentId", ""))
            eventParams.putString("distance_unit", sharedPrefs?.getString("distance_unit", ""))
            eventParams.putString("region_name", sharedPrefs?.getString("USER_REGION_NAME", ""))
            eventParams.putString("country_code", sharedPrefs?.getString("country_code", ""))
            eventParams.putString("asset_type", sharedPrefs?.getString("ASSET_TYPE", ""))
            eventParams.putString(
                "language",
                LocaleUtils.getLocaleToSet(LocoApplication.getAppContext().applicationContext)
            )
            eventParams.putString("partner_kind", sharedPrefs?.getString("partner_kind", ""))
            eventParams.putString("user_id_dimension", sharedPrefs?.getInt("user_id", -1).toString())
            eventParams.putString("partner_id", sharedPrefs?.getString("partner_id", "").toString())
            return eventParams
        }

        /**
         * The default is "vehicle", so a user with no ASSET_TYPE counts as a vehicle asset. The
         * comparison is case-sensitive, so "Vehicle" counts as a non-vehicle asset.
         */
        fun isNonVehicleAsset() =
            SharedPrefs.getInstance().getString("ASSET_TYPE", "vehicle") != "vehicle"

        fun isTaltazoBannerShown(): Boolean {
            return SharedPrefs.getInstance().getBoolean("IS_TALTAZO_BANNER_SHOWN", false)
        }

        /**
         * True if the general renewal flag is on, or if canManageSubscriptions holds; that needs
         * both its own flag and the permission.
         */
        fun isAnyVehicleRenewalEnabled(): Boolean {
            return FeatureManager.getInstance()
                .isFeatureEnabled("general_vehicle_renewal") || canManageSubscriptions()
        }

        /**
         * Only a stored value of null counts as missing.
         */
        fun hasBaseServerEndpoint() =
            SharedPrefs.getInstance().getString("base_server_endpoint", null) != null

        fun isBillingEnabled(): Boolean {
            return SharedPrefs.getInstance().getBoolean("is_billing_enabled", false)
        }


        fun isSubscriptionEnabled(): Boolean {
            // The == true comparison makes a null alertSubscription read as false.
            return PermissionsManager.alertSubscription == true
        }

        fun isTrackingEnabled(): Boolean {
            return VehicleFragmentDataManager.getInstance().isLiveTrackingEnabled
        }

        /**
         * Any exception thrown while parsing returns null instead of an empty list.
         */
        fun getRegions(): List<RegionsModel>? {
            val json = SharedPrefs.getInstance().getString("KEY_REGIONS", "")
            return try {
                Gson().fromJson(json, Array<RegionsModel>::class.java).toList()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * These are read once, when the UserUtil class is first initialised. Values that remote
         * config fetches later only show up after refreshGpsCounts.
         */
        private var mCustomerMaxGpsCount =
            FirebaseRemoteConfig.getInstance().getLong("gps_customer_max_gps_count")

        private var mCustomerMinGpsCount =
            FirebaseRemoteConfig.getInstance().getLong("gps_customer_min_gps_count")

        fun isIndiaUser() =
            SharedPrefs.getInstance().getString("USER_REGION_NAME", "")
                .equals("India", ignoreCase = true)

        fun refreshGpsCounts() {
            mCustomerMaxGpsCount =
                FirebaseRemoteConfig.getInstance().getLong("gps_customer_max_gps_count")
            mCustomerMinGpsCount =
                FirebaseRemoteConfig.getInstance().getLong("gps_customer_min_gps_count")
        }

        /**
         * Both ends are inclusive. For example, with min 2 and max 10, an offset of 10 gives true
         * and 11 gives false. If min is greater than max, the result is always false.
         */
        fun isLastUpdatedInRange(): Boolean {
            val min = mCustomerMinGpsCount
            val max = mCustomerMaxGpsCount
            val lastUpdated = getLastUpdatedOffset()
            return min <= lastUpdated && lastUpdated <= max
        }

        /**
         * Cached in the same way as the GPS counts. Only refreshVehicleLastUpdatedOffset reloads
         * it.
         */
        private var vehicleLastUpdatedOffset =
            FirebaseRemoteConfig.getInstance().getLong("vehicle_last_updated_offset")

        fun refreshVehicleLastUpdatedOffset(){
            vehicleLastUpdatedOffset =
                FirebaseRemoteConfig.getInstance().getLong("vehicle_last_updated_offset")
        }

        fun getLastUpdatedOffset() = vehicleLastUpdatedOffset


        /**
         * Returns "" rather than null when no token is stored.
         */
        fun getAuthToken(): String {
            return SharedPrefs.getInstance().getString("authentication_token", "")
        }

        suspend fun checkTaltazoInitialised(): Boolean{
            // Tracking users and non-vehicle assets count as initialised without a query, and only
            // the remaining users hit the TaltaZo manager.
            return if(isTrackingEnabled() || isNonVehicleAsset()) true else TaltaZoDataManager.getInstance().isAnyTaltazoInitialised()
        }

        fun shouldHideStatusTabs(): Boolean {
            return FeatureManager.getInstance().isFeatureEnabled("hide_status_tabs")
        }

        fun isVehicleIdleStateEnabled(): Boolean {
            return FeatureManager.getInstance().isFeatureEnabled("vehicle_idle_state")
        }

        /**
         * Nothing in this class sets the flag back to false. isTaltazoBannerShown reads it.
         */
        fun markTaltazoBannerShown(){
            SharedPrefs.getInstance().putBoolean("IS_TALTAZO_BANNER_SHOWN", true)
        }

        /** The flag isLoggedIn reads, which UserSession sets on login. */
        fun setLoggedInFlag(loggedIn: Boolean) {
            // Writes "true" or "false" as a string, because isLoggedIn and logout read this key
            // with getString.
            SharedPrefs.getInstance().putString("login", loggedIn.toString())
        }

        /** The user held in memory for this run; the splash screen clears it. */
        private var cachedUser: com.ixlevio.user.data.model.UserDataResponse? = null

        /**
         * Only sets the in-memory field and persists nothing, so a new process starts with null.
         */
        fun setCachedUser(user: com.ixlevio.user.data.model.UserDataResponse?) {
            cachedUser = user
        }

        fun isNewUiEnabled(): Boolean {
            return FeatureManager.getInstance().isFeatureEnabled("new_ui_app")
        }

        fun trackLoginId(loginId: String?) {
            // A null argument falls back to the stored username, and to "" when that is also
            // missing.
            val loginIds = loginId
                ?: SharedPrefs.getInstance().getString("username", "")
            LoginTracker.setLoginId(loginIds)
        }

        fun isTroubleshootEnabled(): Boolean {
            return FeatureManager.getInstance().isFeatureEnabled("troubleshoot_fms")
        }

        fun isNotificationCenterEnabled(): Boolean {
            return FeatureManager.getInstance()
                .isFeatureEnabled("app_notification_center")
        }

        fun isAlertSoundEnabled(): Boolean {
            return FeatureManager.getInstance()
                .isFeatureEnabled("app_alert_sound")
        }

        /** The GPS screens (reports) follow the same access schedule. */
        fun isGpsRestricted() = isUserRestricted()

        /** Whether a new FCM token is sent to the server as soon as it is issued. */
        fun isFcmTokenEnabled(): Boolean {
            return FeatureManager.getInstance().isFeatureEnabled("fcm_token")
        }

        fun isParentTransporter(): Boolean {
            // An exact, case-sensitive match on "parent".
            return SharedPrefs.getInstance().getString("TRANSPORTER_TYPE", "") == "parent"
        }

        fun isCustomerEntity(): Boolean {
            // Any type other than AGENCY or INDIVIDUAL counts as a customer, including when no
            // entity type is stored.
            val entityType = SharedPrefs.getInstance().getString("entity_type", "")
            return entityType != EntityTypes.AGENCY && entityType != EntityTypes.INDIVIDUAL
        }

        fun canManageSubscriptions(): Boolean {
            // Needs both the flag and the permission. A null orderManagementPermissions counts as
            // false.
            return FeatureManager.getInstance()
                .isFeatureEnabled("fms_subscriptions_newui") && PermissionsManager.orderManagementPermissions?.manageSubscriptions == true
        }

        /** A partner user of the dealer kind, as the login stored it. */
        fun isDealer(): Boolean = SharedPrefs.getInstance().getString("partner_kind", "") == "dealer"

        /** Whether the access schedule last received shuts the user out. */
        fun isUserRestricted(): Boolean =
            UserRestrictionManager.sharedInstance.accessSchedule?.isAccessible == false

        /** The same check as the instance's, for callers without a UserUtil at hand. */
        fun isLoggedIn(): Boolean = UserUtil().isLoggedIn()



    }

    /**
     * Clears the user's session and local data when a user is logged in.
     */
    fun logout() {
        // Proceeds for any stored value except "false" (ignoring case), and the default is
        // "false". isLoggedIn instead requires "true": "TRUE" passes both checks, but "yes" passes
        // this one while isLoggedIn returns false.
        if (!SharedPrefs.getInstance().getString("login", "false")
                .equals("false", true)
        ) {
            // A new CoroutineScope that no caller holds: logout returns at once, and the steps
            // below run in order on defaultDispatcher.
            CoroutineScope(defaultDispatcher).launch {
                var okHttpClient = this@UserUtil.okHttpClient.get()
                // Cancels every queued and running call on this client before any local data is
                // touched.
                okHttpClient.dispatcher.cancelAll()
                val notificationEventDao = AppDatabase.getDatabase(context).notificationEventDao()
                // Pending events are read before wipeLocalDatabase empties AppDatabase; doing it
                // the other way round would send an empty list. The callback is empty, so the
                // result of the send is ignored.
                fcmHttpApiService.get().sendNotificationEvents(
                    Callback {},
                    NotificationEventDTO(
                        DimensionUtils.getDeviceId(),
                        notificationEventDao.getAll()
                    )
                )
                wipeLocalDatabase()
                AppInitialiser.getInstance().destroyAllManagers()
                fcmHttpApiService.get().setNotificationEventsUpdateTimestamp(
                    System.currentTimeMillis()
                )
                // Goes through the same lazily resolved service that resetRemoteState uses
                // afterwards.
                fcmHttpApiService.get().unregisterDevice()
                ListenerHolder.getInstance().destroyAllListeners()
                clearTables()
                resetRemoteState()
                FirebaseWrapper.resetData()
                // Deletes all storage that the app's WebViews created through the JavaScript
                // storage APIs.
                WebStorage.getInstance().deleteAllData()

                // Runs only after every earlier step has finished without throwing. It uses the
                // injected context rather than an activity.
                ActivityNavigator.openLoginScreen(context)
            }
        }
    }

    /**
     * Case-insensitive match on "true". The default is "false" when nothing is stored.
     */
    fun isLoggedIn(): Boolean =
        SharedPrefs.getInstance().getString("login", "false").equals("true", true)
}
