/*
 * Forwards analytics events and user data to one FirebaseAnalytics instance, which is obtained
 * from the application singleton when this object is first accessed.
 */
package app.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlevio.common.application.LocoApplication

object FirebaseWrapper{

  private val firebaseAnalytics = FirebaseAnalytics.getInstance(LocoApplication.getInstance())

  fun resetData(){
    firebaseAnalytics.resetAnalyticsData()
  }

  fun logEvent(eventName: String, bundle: Bundle?){
      firebaseAnalytics.logEvent(eventName,bundle)
  }

  // "user_id" is sent as the user id; every other entry becomes a user property
  fun setUserProperties(bundle: Bundle){
    firebaseAnalytics.setUserId(bundle.getString("user_id"))
    // Removing user_id first keeps the loop from also setting it as a property, and it changes the
    // caller's bundle.
    bundle.remove("user_id")
    for(param in bundle.keySet()) {
      firebaseAnalytics.setUserProperty(param, bundle.getString(param))
    }
  }


}
