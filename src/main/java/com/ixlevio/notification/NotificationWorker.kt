package com.ixlevio.notification

import android.content.Context
import androidx.work.WorkerParameters
import app.di2.AppComponent
import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {


    companion object {
        /**
         * Despite the name, this holds milliseconds: 15 minutes is 900000 ms.
         */
        val REPEATING_TIME_IN_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }

    /**
     * Init for injecting this worker from outside [BaseWorker]
     */
    init {
        // Dependencies are injected from the shared component at construction.
        AppComponent.getInstance().getComponent().inject(this)

    }

    /**
     * This method returns condition for executing the worker and returns true if
     * more than [REPEATING_TIME_IN_MILLIS] has passed since the last execution
     */
    override fun getConditionToRun(): Boolean {
        // Throws if the last executed time is null; runs only when strictly more than 15 minutes
        // have passed.
        return (System.currentTimeMillis() - lastExecutedTime!!) >
                REPEATING_TIME_IN_MILLIS
    }

    override fun performWork() {
    }
}
