/*
 * Supplies the activity's own viewModelStore when invoked, so view models are scoped to that
 * activity.
 */
package com.ixlevio.sensor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EvStatisticsStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
