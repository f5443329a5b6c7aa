/*
 * Gives each vehicle row kind the view-type number used by the list adapter.
 */
package app.vehiclelist

enum class VehicleType(val value: Int) {
    VEHICLE_ACTIVE(1),
    VEHICLE_EXPIRED(2),
    VEHICLE_NO_DEVICE(3),

}
