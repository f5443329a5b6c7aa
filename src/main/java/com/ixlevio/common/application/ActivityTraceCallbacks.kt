/*
 * Links the activity lifecycle to Firebase Performance traces and to the application's foreground
 * flag. Each started activity gets a trace named after its class, which stays in the shared map
 * until that activity stops. Resume and pause switch LocoApplication's foreground state.
 */
package com.ixlevio.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import java.util.HashMap

class ActivityTraceCallbacks(
    private val traces: HashMap<Activity, Trace>,
    private val application: LocoApplication,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        val trace = FirebasePerformance.startTrace(activity.javaClass.simpleName)

        // Traces are keyed by instance, so two live instances of one class keep separate traces.
        traces[activity] = trace
    }

    override fun onActivityStopped(activity: Activity) {
        traces.remove(activity)?.stop()
    }

    override fun onActivityResumed(activity: Activity) {
        application.setInForeground(true)
    }

    override fun onActivityPaused(activity: Activity) {
        application.setInForeground(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
