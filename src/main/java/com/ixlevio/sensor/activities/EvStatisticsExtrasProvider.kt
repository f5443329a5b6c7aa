/*
 * Supplies CreationExtras for view model creation, using the given producer when one is set and
 * falling back to the activity's default extras otherwise.
 */
package com.ixlevio.sensor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EvStatisticsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
