/*
 * Applies each parsed track message to the location view model. It stores the message, syncs it to
 * the data manager, and then pushes each non-null field into that field's LiveData, so a field
 * missing from a message leaves its LiveData unchanged. Every update sets LiveData.value directly,
 * which LiveData allows only on the main thread, so this flow must be collected there.
 */
package com.ixlevio.vehicle1.location.fragment

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector
import vehicle.expired.isLocationOutdated
import app.ui.tint.getStatusColor

internal class TrackSocketCollector(
    private val viewModel: LocationFragmentViewModel,
) : FlowCollector<VehicleTrackSocketModel> {
    override suspend fun emit(value: VehicleTrackSocketModel) {
        handleSocketUpdate(value)
    }

    private suspend fun handleSocketUpdate(model: VehicleTrackSocketModel) {
        viewModel.vehicleTrackSocketModel = model
        // This runs before any LiveData update and uses the model stored just above.
        viewModel.updateSocketDataInDataManager()

        // The position updates run only when latitude and longitude are both present, so a null in
        // either one skips the whole block.
        model.latitude?.let { lat ->
            model.longitude?.let { lng ->
                if (viewModel.fromLocationData == null) {
                    // This is set only while it is still empty, so the first fix stays the start
                    // point and later fixes leave it alone. Both points are stamped with the
                    // device clock, not the message timestamp.
                    viewModel.fromLocationData =
                        LocationCoordinateData(
                            lat = lat.toDouble(),
                            lng = lng.toDouble(),
                            ts = System.currentTimeMillis(),
                        )
                }
                viewModel.latestLocationData =
                    LocationCoordinateData(
                        lat = lat.toDouble(),
                        lng = lng.toDouble(),
                        ts = System.currentTimeMillis(),
                    )
                viewModel.currentLatLng.value = LatLng(lat.toDouble(), lng.toDouble())
            }
        }

        model.orientation?.let {
            viewModel.orientationLiveData.value = it.toFloat()
        }

        model.speed?.let {
            viewModel.speedLiveData.value =
                UnitModel(
                    value = it.toDouble(),
                    unit = viewModel.speedUnit,
                )
        }

        model.timestamp?.let { time ->
            viewModel.postLastUpdatedAtTime(time.toLong(), viewModel.context)
            // The live-stream flag is true while isLocationOutdated says the message timestamp is
            // not outdated.
            viewModel._liveStreamMutableLiveData.value =
                !isLocationOutdated(time.toLong())
        }

        model.motionStatusEnum?.let {
            viewModel.motionStatusText.value = viewModel.getLastMovementText(it.toInt())
            viewModel.motionStatusTextColor.value = getStatusColor(it.toInt())
            viewModel.motionStatusLiveData.value = it.toInt()
            // This is cleared so that a status change without msSinceSec shows no stale
            // since-time. When msSinceSec is present, the block below sets it again, so the order
            // of these two blocks matters.
            viewModel._sinceMotionTimeLiveData.value = null
        }

        model.msSinceSec?.let {
            viewModel._sinceMotionTimeLiveData.value = viewModel.getMovementSinceTime(it.toLong().toString())
        }
    }
}
