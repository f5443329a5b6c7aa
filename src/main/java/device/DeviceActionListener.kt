package device

import app.device.Device

/**
 * Callbacks for device selection, removal and a row click from a device list.
 */
interface DeviceActionListener {
    fun onDeviceSelected(device: Device)
    /**
     * The id of the device whose row was clicked.
     */
    fun onDeviceClicked(deviceId: Int)
    fun onDeviceRemoved(device: Device)
}
