/*
 * Drives the add/edit driver form: it fills the fields from an existing DriverModel, checks the
 * input on submit and sends either a create or an update request through the injected
 * DriverService. Vehicle assignment is a round trip over EventBus: tapping or focusing the
 * assigned field posts a MessageEvent, and a matching VehicleEvent later sets vehicleId and the
 * shown vehicle number. The constructor registers this object on the bus, so unregisterEventBus
 * must be called when the form goes away.
 */
package com.ixlevio.drivers.edit

import androidx.lifecycle.DefaultLifecycleObserver
import app.binding.EditDriversBinding
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.message.MessageEvent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import driver.DriverService
import events2.VehicleEvent
import javax.inject.Inject
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A null driverModel means a new driver is being created; otherwise its values prefill the form
 * and its id is used for the update.
 */
class EditDriverController(
        private val binding: EditDriversBinding,
        private val driverModel: DriverModel?,
        private val driverPhoneController: PhoneNumberController,
        private val guarantorPhoneController: PhoneNumberController
) : DefaultLifecycleObserver {

    private val context = binding.root.context

    /**
     * Holds the current selection and is replaced whenever a finalised VehicleEvent arrives, so
     * buildRequest always sends the latest choice, or null.
     */
    private var vehicleId : Long? = driverModel?.vehicleId

    @Inject
    lateinit var httpApiService: DriverService

    /**
     * httpApiService is lateinit, so it must be injected before a submit click reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    init {
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
        populateFields(driverModel)
        bindListeners()
    }

    private fun bindListeners() {
        binding.submitButton.itemButton.setText(R.string.submit)
        binding.submitButton.itemButton.setOnClickListener {
            // No request is sent unless every check passes; a failed check shows a toast instead.
            if (validateInputs()) {
                if (driverModel == null) {
                    httpApiService.createDriver(buildRequest())
                } else {
                    httpApiService.updateDriver(driverModel.uniqueId.toLong(), buildRequest())
                }
            }
        }

        binding.assignedText.setOnClickListener {
            openVehicleSelection()
        }

        binding.assignedText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                openVehicleSelection()
            }
        }

    }

    /**
     * Each phone controller's validate returns a triple: first is the pass flag used by
     * validateInputs, second holds country_code, third the number; the flags false and true match
     * those used during validation.
     */
    private fun buildRequest(): DriverCreateRequest {
       return DriverCreateRequest().apply {
            name = binding.nameText.text.toString()
            val driverPhoneDetail = driverPhoneController.validate(false)
            phoneNumber = driverPhoneDetail.third
            driverCountryCode = driverPhoneDetail.second?.country_code
            guarantorName = binding.guarantorText.text.toString()
            val guarantorPhoneDetail = guarantorPhoneController.validate(true)
            guarantorPhoneNumber = guarantorPhoneDetail.third
            guarantorCountryCode = guarantorPhoneDetail.second?.country_code
            licenseNumber = binding.licenseText.text.toString()
            // The qualifier is needed because inside apply a bare vehicleId would resolve to the
            // request's own property and assign it to itself.
            vehicleId = this@EditDriverController.vehicleId;
        }
    }

    /**
     * Checks stop at the first failure, so only one toast shows; with an empty name and a bad
     * phone only the name message appears. Guarantor name and license are not checked and may be
     * sent empty.
     */
    private fun validateInputs(): Boolean {
        if (binding.nameText.text.toString().isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.enter_driver_name))
        } else if (!driverPhoneController.validate(false).first) {
            ToastUtils.showToast(context.getString(R.string.enter_driver_phone))
        } else if (!guarantorPhoneController.validate(true).first) {
            ToastUtils.showToast(context.getString(R.string.enter_guarantor_phone))
        } else {
            return true
        }
        return false
    }

    /**
     * The message tells the listener whether this is a new driver; only the edit case passes the
     * current vehicleId, which may be null.
     */
    private fun openVehicleSelection() {
        if (this@EditDriverController.driverModel == null) {
            EventBus.getDefault().post(MessageEvent("select_vehicle_for_first_time"))
        } else {
            EventBus.getDefault().post(MessageEvent("select_vehicle_not_for_first_time", vehicleId))
        }
    }

    private fun populateFields(driverModel: DriverModel?) {
        if (driverModel != null) {
            binding.nameText.setText(driverModel.name)
            binding.licenseText.setText(driverModel.licenseNumber)
            binding.guarantorText.setText(driverModel.guarantorName)
            if (driverModel.vehicleId != null) {
                val vehicleLabels = VehicleFragmentDataManager.getInstance().getVehicleNumber(driverModel.vehicleId)
                if (vehicleLabels != null) {
                    binding.assignedText.setText(vehicleLabels)
                } else {
                    // A disabled view gets no clicks, so the vehicle picker cannot be opened when
                    // no label is known for the assigned vehicle.
                    binding.assignedText.isEnabled = false
                }
            }
        }
    }

    /**
     * Pairs with registerToBus in init; without it the bus keeps delivering events to this
     * controller and its binding.
     */
    fun unregisterEventBus() {
        unregisterFromBus(this)
    }


    /**
     * MAIN delivery is needed because the handler writes to a view; other messages are ignored,
     * and a payload that is not a Long clears vehicleId to null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(vehicleNameListEvent: VehicleEvent) {

        if (vehicleNameListEvent.message == "vehicle_name_finalised_for_crud") {
            vehicleId = vehicleNameListEvent.`object` as? Long
            binding.assignedText.setText(VehicleFragmentDataManager.getInstance().getVehicleNumber(vehicleId))
        }
    }
}
