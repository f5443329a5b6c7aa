/*
 * Runs a subclass's work only when its condition holds, and then stores the current time in
 * SharedPrefs under the concrete class name. Each subclass therefore keeps its own timestamp.
 */
package com.ixlevio.notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.prefs.SharedPrefs

abstract class BaseWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    abstract fun performWork()

    abstract fun getConditionToRun(): Boolean

    private fun setLastExecutedTime(time: Long?) {
        SharedPrefs.getInstance()!!.putLong(javaClass.name, time!!)
    }

    val lastExecutedTime: Long?
        get() = SharedPrefs.getInstance()!!.getLong(javaClass.name, 0)

    override fun doWork(): ListenableWorker.Result {
        if (getConditionToRun()) {
            performWork()
            setLastExecutedTime(System.currentTimeMillis())

            return ListenableWorker.Result.success()
        }

        // A false condition reports failure and leaves the stored time unchanged.
        return ListenableWorker.Result.failure()
    }
}
