/*
 * Holds the partner preferences model that decides whether B2C device addition is allowed, cached
 * in memory and stored as JSON in a preference store under one key. savePreferences writes both
 * copies, and isDeviceAdditionB2CAllowed reloads from the store whenever the in-memory copy is
 * null. onInit starts a background fetch whose callback sets isInitialised, then reports whether a
 * stored copy already parses. One shared instance comes from the companion getter, and
 * destroyManager clears it.
 */
package accesscontrol

import app.di2.AppComponent
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.common.model.PartnerPreferencesResponseModel
import dashboard.service.DashboardHttpService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.prefs.PreferenceStore

class PartnerPreferencesManager : BaseManager() {
    /**
     * Null means not yet loaded, cleared, or unparsable, and a non-null value is used without
     * rereading the store.
     */
    private var partnerPreferences: PartnerPreferencesResponseModel? = null

    fun isDeviceAdditionB2CAllowed(): Boolean {
        if (partnerPreferences == null) {
            val prefs = sharedPref.get()
            val preJson =
                prefs.getStringOrDefault(
                    "partner_preferences_access_control",
                    "",
                )
            // A parse exception leaves the cache null, so the next call reads and parses the store
            // again until a model is saved.
            partnerPreferences =
                try {
                    prefs
                        .gson
                        .fromJson(preJson, PartnerPreferencesResponseModel::class.java)
                } catch (ex: Exception) {
                    null
                }
        }
        // Comparing with true turns both a missing model and a null flag into false.
        return partnerPreferences?.isDeviceAdditionB2CEnabled == true
    }

    fun savePreferences(partnerPreferencesResponseModel: PartnerPreferencesResponseModel?) {
        // A null argument is ignored, so the previous stored and cached values stay in place.
        if (partnerPreferencesResponseModel != null) {
            sharedPref.get().putObject(
                partnerPreferencesResponseModel,
                "partner_preferences_access_control",
            )
            partnerPreferences = partnerPreferencesResponseModel
        }
    }

    fun destroyManager() {
        // With instance cleared, the companion getter builds a new manager on its next call, while
        // references already handed out still point at this object.
        instance = null
        partnerPreferences = null
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("partner_preferences_manager_initialised", this)
    }

    override fun onInit(): Boolean {
        // The manager is marked initialised from the service's callback
        CoroutineScope(defaultDispatcher).launch {
            dashboardHttpService.fetchPartnerPreferences {
                // The check sets the flag only once, even if the callback runs more than once.
                if (!isInitialised) {
                    isInitialised = true
                }
            }
        }
        val prefs = sharedPref.get()
        val preJson =
            prefs.getStringOrDefault(
                "partner_preferences_access_control",
                "",
            )
        // This is true only when a previously saved copy parses to a non-null model, so a first
        // run with nothing stored returns false while the fetch still proceeds.
        return try {
            prefs
                .gson
                .fromJson(preJson, PartnerPreferencesResponseModel::class.java) != null
        } catch (ex: Exception) {
            false
        }
    }

    override fun provideDependencies(): List<BaseManager> {
        return arrayListOf()
    }

    companion object {
        @Volatile
        private var instance: PartnerPreferencesManager? = null

        /**
         * Double-checked locking reads the volatile instance without a lock, then checks it again
         * inside the lock, so concurrent first calls create a single manager.
         */
        val partnerPreferenceManager: PartnerPreferencesManager?
            get() {
                var result = instance
                if (result == null) {
                    synchronized(PartnerPreferencesManager::class.java) {
                        result = instance
                        if (result == null) {
                            result =
                                PartnerPreferencesManager()
                            instance = result
                        }
                    }
                }
                return result
            }
    }

    init {
        // Injection runs during construction, so the lateinit fields below are set before any
        // method uses them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Lazy defers resolving the store until the first get() call.
     */
    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>
}
