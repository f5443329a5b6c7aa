/*
 * Answers whether a named feature is on by looking it up in a list of feature names that is held
 * in memory after the first lookup. That list comes from the JSON stored under KEY_FEATURE_LIST,
 * or from a fixed default list when the stored value yields no response. saveFeatures updates
 * storage and memory together. The single shared instance is built lazily and injects its
 * dependencies when constructed. onInit starts the feature-gate fetch, and the manager is marked
 * initialised only in that fetch's callback.
 */
package app.landing2

import javax.inject.Inject
import app.di2.AppComponent
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import dashboard.service.DashboardHttpService
import dagger.Lazy
import storage.prefs.PreferenceStore

class FeatureManager : BaseManager() {
    companion object {
        @Volatile
        private var instance: FeatureManager? = null

        /**
         * The volatile field lets the unlocked check see a fully built instance, and the second
         * check inside the lock stops two threads from each building one.
         */
        fun getInstance(): FeatureManager {
            if (instance == null) {
                synchronized(FeatureManager::class.java) {
                    if (instance == null) {
                        instance = FeatureManager()
                    }
                }
            }
            return instance!!
        }

        /** Read-only users see the live map without its actions, info windows and reports. */
        fun isReadOnly(): Boolean = getInstance().isFeatureEnabled("read_only")

        /**
         * Only moves the flag from false to true, so repeated callbacks change nothing.
         */
        private fun markInitialised(featureManager: FeatureManager) {
            if (!featureManager.isInitialised()) {
                featureManager.setInitialised(true)
            }
        }
    }

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    private var cachedFeatures: FeatureGatingResponse? = null
    private var defaultFeatures: List<String>? = null

    /**
     * Makes the next isFeatureEnabled call read preferences again.
     */
    fun clearCachedFeatures() {
        cachedFeatures = null
    }

    /**
     * Builds the fallback list once and reuses it on later calls.
     */
    private fun buildDefaultFeatures(): FeatureGatingResponse {
        if (defaultFeatures == null) {
            defaultFeatures = listOf(
                "onboarding_fleet_info",
                "dashboard_motion_status_chart",
                "general_nearest_asset_locator",
                "support_v3",
                "manage_reminders",
                "manage_documents_v2",
                "vehicle_eta",
                "vehicle_report_an_issue"
            )
        }
        return FeatureGatingResponse(featuresList = defaultFeatures!!)
    }

    /**
     * Once defaults are chosen they are cached too, so storage is not read again until
     * clearCachedFeatures. For example, when the stored value yields no response, "vehicle_eta"
     * gives true and "read_only" gives false. A null featuresList also gives false.
     */
    fun isFeatureEnabled(featureName: String): Boolean {
        if (cachedFeatures == null) {
            cachedFeatures = sharedPref.get().let { prefs ->
                val featureListJson = prefs.getStringOrDefault(
                    "KEY_FEATURE_LIST",
                    ""
                )
                try {
                    prefs.gson.fromJson(featureListJson, FeatureGatingResponse::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

        if (cachedFeatures == null) {
            cachedFeatures = buildDefaultFeatures()
        }
        return cachedFeatures?.featuresList?.contains(featureName) ?: false
    }

    fun isOnboardingEnabled(): Boolean {
        return isFeatureEnabled("onboarding_gps") || isFeatureEnabled(
            "onboarding_fastags"
        ) || isFeatureEnabled(
            "onboarding_savings"
        ) || isFeatureEnabled("onboarding_insurance")
    }

    /**
     * Persisting and caching together lets later checks see the new list without rereading
     * storage.
     */
    fun saveFeatures(enabledFeatures: FeatureGatingResponse) {
        sharedPref.get().putObject(
            enabledFeatures,
            "KEY_FEATURE_LIST"
        )
        cachedFeatures = enabledFeatures
    }

    /**
     * Returns true only when the stored JSON parses to a non-null response, but the fetch starts
     * whatever the result.
     */
    override fun onInit() = sharedPref.get()
        .let { prefs ->
            val featureListJson = prefs.getStringOrDefault("KEY_FEATURE_LIST", "")
            try {
                prefs.gson.fromJson(featureListJson, FeatureGatingResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }.let { it != null }
        .also {
            // Injected again: a login since the manager was made may have named another cluster.
            AppComponent.getInstance().getComponent().inject(this)
            dashboardHttpService.fetchFeatureGates {
                markInitialised(this@FeatureManager)
            }
        }

    override fun provideDependencies(): MutableList<BaseManager> = mutableListOf()

    override fun provideInitialisingEvent() =
        InitialisingEvent("disable_feature_manager_initialised", this)
}
