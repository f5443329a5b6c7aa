package com.ixlevio.vehicle1.model

/**
 * Body of the DTC fault values call; VehicleFaultRepository hands it on whole and reads no field.
 */
class VehicleDtcFaultsResponse
