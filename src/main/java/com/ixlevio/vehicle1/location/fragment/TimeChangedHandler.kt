/*
 * For each time value, starts observing the reset-device command and then posts that command with
 * the time.
 */
package com.ixlevio.vehicle1.location.fragment

internal class TimeChangedHandler(
    private val fragment: LocationFragment
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        fragment.observeResetDeviceCommand()
        fragment.postResetDeviceCommand(time)
    }
}
