/*
 * Supplies the view model factory by returning the activity's defaultViewModelProviderFactory each
 * time it is invoked.
 */
package com.ixlevio.sensor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EvStatisticsFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
