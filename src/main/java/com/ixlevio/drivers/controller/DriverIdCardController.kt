package com.ixlevio.drivers.controller

import app.binding.DriverDetailsBinding
import com.ixlevio.drivers.model.base.DriverModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/**
 * Fills the driver id card on the drivers screen with the selected driver.
 */
class DriverIdCardController(private val binding: DriverDetailsBinding) {

    fun setDriver(driver: DriverModel) {
        binding.driverNameTv.text = driver.name
        binding.driverPhoneTv.text = driver.phoneNumber
        binding.driverLicenseTv.text = driver.licenseNumber
        binding.driverVehicleNoTv.text =
            VehicleFragmentDataManager.getInstance().getVehicleNumber(driver.vehicleId)
    }
}
