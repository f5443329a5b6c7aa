package vehicle.renewal.event

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted once a vehicle's renewal is requested; the object is the renewed vehicle's id.
 */
class VehicleRenewedEvent(message: String, vehicleId: String?) : BaseEvent(message, vehicleId)
