package com.ixlevio.vehicle1.model

/**
 * Body of the icon change calls; VehicleIconDetailRepository only checks that one came back.
 */
class VehicleIconResponseModel
