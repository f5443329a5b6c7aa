package com.ixlevio.drivers.controller

import app.binding.DriverDetailsBinding
import app.message.MessageEvent
import app.ui.tint.show
import com.ixlevio.drivers.model.base.DriverModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus

/**
 * Fills the driver id card on the drivers screen with the selected driver. Its edit, call,
 * assign-vehicle and documents views post the events that DriversFragment handles: edit the
 * driver, call its phone, pick a vehicle for it, and verify a driver.
 */
class DriverIdCardController(private val binding: DriverDetailsBinding) {

    private var driver: DriverModel? = null

    init {
        binding.editDetailIv.setOnClickListener { post("open_add_driver", driver) }
        binding.callDriverButton.setOnClickListener { post("make_a_call", driver?.phoneNumber) }
        binding.assignVehicleTv.setOnClickListener { post("open_select_vehicle", driver?.vehicleId) }
        binding.showDocumentFl.setOnClickListener { post("open_verify_vehicle", null) }
    }

    fun setDriver(driver: DriverModel) {
        this.driver = driver
        binding.driverNameTv.text = driver.name
        binding.driverPhoneTv.text = driver.phoneNumber
        binding.driverLicenseTv.text = driver.licenseNumber
        binding.guarantorNameLayout.setDownText(driver.guarantorName)
        binding.guarantorNumberLayout.setDownText(driver.guarantorPhoneNumebr)
        binding.driverVehicleNoTv.text =
            VehicleFragmentDataManager.getInstance().getVehicleNumber(driver.vehicleId)
        binding.root.show()
    }

    private fun post(message: String, payload: Any?) =
        EventBus.getDefault().post(MessageEvent(message, payload))
}
