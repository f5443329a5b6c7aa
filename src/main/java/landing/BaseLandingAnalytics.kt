package landing

import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import landing.base.LandingBaseFragment

abstract class BaseLandingAnalytics : LandingBaseFragment() {
    /**
     * Logs to Firebase inside lifecycleScope, so the call is tied to this fragment's lifecycle.
     */
    fun logAnalyticsEvent() {
        lifecycleScope.launchWhenCreated {
            Analytics.logEvent(
                eventName = getEventName(),
                provider = Analytics.Provider.FIREBASE
            )
        }
    }

    /**
     * The event name logged by logAnalyticsEvent; a subclass names its own, else the class name.
     */
    open fun getEventName(): String = javaClass.simpleName
}
