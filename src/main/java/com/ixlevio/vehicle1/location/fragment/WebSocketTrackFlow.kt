package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns raw socket messages into parsed track models for the given collector.
internal class WebSocketTrackFlow(
    private val webSocketMessages: Flow<String>,
    private val viewModel: LocationFragmentViewModel,
) : suspend (FlowCollector<VehicleTrackSocketModel>) -> Unit {
    /**
     * Suspends for as long as the socket message flow keeps emitting.
     */
    override suspend fun invoke(collector: FlowCollector<VehicleTrackSocketModel>) {
        // A fresh parser per collection forwards only parsed coordinate updates to the collector.
        webSocketMessages.collect(WebSocketMessageCollector(collector, viewModel))
    }
}
