package landing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.Analytics
import landing.base.LandingBaseFragment

abstract class BaseLandingAnalytics : LandingBaseFragment() {
    /**
     * Logs to Firebase inside lifecycleScope, so the call is tied to this fragment's lifecycle.
     */
    fun logAnalyticsEvent() {
        lifecycleScope.launch {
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
