/*
 * Reports a successful signup as a single Firebase analytics event.
 */
package app.analytics2

import app.analytics.Analytics

object SignupAnalytics {
    fun sendSignupSuccess() {
        Analytics.logEvent(
            "signup_success",
            provider = Analytics.Provider.FIREBASE
        )
    }
}
