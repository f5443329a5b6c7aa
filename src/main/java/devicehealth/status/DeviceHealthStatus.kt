/*
 * Lists the device health states: red, teal, idle and low GPS.
 */
package devicehealth.status

enum class DeviceHealthStatus {
    RED,
    TEAL,
    IDLE,
    LOW_GPS
}
