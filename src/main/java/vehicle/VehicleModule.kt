package vehicle

/** The vehicle that the VehicleComponent's screens inject as their vehicle id. */
class VehicleModule(val vehicleId: Long?)
