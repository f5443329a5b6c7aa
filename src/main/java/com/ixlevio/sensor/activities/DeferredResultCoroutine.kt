package com.ixlevio.sensor.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Used as a coroutine block; the scope argument is ignored and only setFuelData runs.
 */
internal class DeferredResultCoroutine(private val activity: FuelStatisticsActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.setFuelData()
    }
}
