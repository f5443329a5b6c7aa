package device

import app.device.Device

/**
 * Callbacks for device selection, removal and filter changes from a device list.
 */
interface DeviceActionListener {
    fun onDeviceSelected(device: Device)
    /**
     * The filter is an Int code whose meaning is set by the caller.
     */
    fun onFilterChanged(filter: Int)
    fun onDeviceRemoved(device: Device)
}
