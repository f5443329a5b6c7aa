package com.ixlevio.landing.vehiclefragment.fragment

/**
 * Forwards a device id to the fragment's view model as a reset command.
 */
class ResetDeviceCommandLambda(private val fragment: VehicleListFragment) : Function1<Long, Unit> {
    override fun invoke(deviceId: Long) {
        fragment.viewModel.postResetDeviceCommand(deviceId)
    }
}
