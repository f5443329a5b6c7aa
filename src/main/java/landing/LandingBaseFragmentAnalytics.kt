package landing

import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import landing.base.LandingBaseFragment

abstract class LandingBaseFragmentAnalytics : LandingBaseFragment() {
    /**
     * Logs to Firebase inside lifecycleScope, so the call is tied to this fragment's lifecycle.
     */
    fun logAnalyticsEvent() {
        lifecycleScope.c {
            Analytics.logEvent(
                eventName = getEventName(),
                provider = Analytics.Provider.FIREBASE
            )
        }
    }

    /**
     * Each subclass supplies the event name logged by logAnalyticsEvent.
     */
    abstract fun getEventName(): String
}
