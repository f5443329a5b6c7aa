package com.ixlevio.common.application

import android.app.Activity
import android.content.Context
import app.analytics.Analytics
import app.di2.AppComponent
import app.helpers.AppLogger
import app.helpers.DimensionUtils
import app.helpers.LocaleProvider
import app.helpers.TimeUtils
import app.helpers.UserUtil
import app.landing2.InAppNotifHelper
import app.logging.LoggingInitializer
import app.phrase.PhraseManager
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlevio.R
import com.ixlevio.datetimepicker.AppDetailsRequester
import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Locale

/**
 * Holds the foreground flag and the current activity. ActivityTraceCallbacks and BaseActivity keep
 * these up to date.
 */
class LocoApplication : Application(),
    AppDetailsRequester,
    OnMapsSdkInitializedCallback {

    private var isInForeground = false
    private var currentActivity: Activity? = null
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the init steps below can reach LocoApplication.instance. Reading it
        // before onCreate throws UninitializedPropertyAccessException.
        instance = this
        AppLogger.instance.initLogger(true, 5)
        initAnalyticsSdk()
        initRemoteConfig()
        // Asks for the latest renderer. The renderer actually used arrives in
        // onMapsSdkInitialized.
        initMaps()
        initLogging()
        registerActivityTracing()
        initCrashReporting()
        Analytics.setUserProperties(UserUtil.getAnalyticsParams())
        AppComponent.getInstance().init(this)
        initEmpty()
        Analytics.setEnabled(true)
    }

    private fun initCrashReporting() {
        InAppNotifHelper.instance.reset()
    }

    private fun initMaps() {
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    private fun initEmpty() {}

    private fun initAnalyticsSdk() {
        PhraseManager.setup(
            this,
            "YOUR_APP_ID",
            "YOUR_SECRET_TOKEN"
        )
        val locale = LocaleProvider.instance
        // Reapplies the saved language at every start.
        locale.notifyLanguageChanged(this, locale.readSavedLanguage(this), null)
    }

    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        // The GPS counts and the last-updated offset refresh only inside this completion listener.
        // They never refresh before the task finishes, and only when the check passes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                UserUtil.refreshGpsCounts()
                UserUtil.refreshVehicleLastUpdatedOffset()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before super stores it, so every component built on this
        // Application sees the wrapped context.
        super.attachBaseContext(PhraseManager.wrapContext(base))
    }

    private fun initLogging() {
        LoggingInitializer.instance.init(applicationContext)
    }

    private fun registerActivityTracing() {
        // Keyed by activity instance and shared with the callbacks, which remove each entry on
        // stop.
        val traces = hashMapOf<Activity, Trace>()

        registerActivityLifecycleCallbacks(ActivityTraceCallbacks(traces, this))
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun isInForeground(): Boolean {
        return isInForeground
    }

    fun setInForeground(inForeground: Boolean) {
        isInForeground = inForeground
    }

    /**
     * Reports true only for debug builds.
     */
    override fun isFpApp(): Boolean {
        return DimensionUtils.isDebugBuild()
    }

    override val locale: Locale?
        get() = LocaleProvider.instance.getLocale()
    override val userTimezone: String
        get() = TimeUtils.getUserTimeZone()

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST ->
                AppLogger.instance.logInfo("MapsDemo: The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY ->
                AppLogger.instance.logInfo("MapsDemo: The legacy version of the renderer is used.")
        }
    }

    companion object {
        @JvmStatic
        @get:JvmName("instanceValue")
        lateinit var instance: LocoApplication
            private set

        // The forms callers use to reach the application.
        @JvmStatic
        fun getInstance(): LocoApplication = instance

        @JvmStatic
        fun getInstance2(): LocoApplication = instance

        @JvmStatic
        fun instance(): LocoApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance

        /**
         * Separate from isInForeground. It changes only through setActive.
         */
        private var isActive = false

        fun isActive(): Boolean {
            return isActive
        }

        fun setActive(isActive: Boolean) {
            LocoApplication.isActive = isActive
        }
    }
}
