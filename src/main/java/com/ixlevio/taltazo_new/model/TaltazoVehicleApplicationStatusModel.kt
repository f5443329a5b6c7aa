/*
 * Holds the application status returned for a vehicle number, nesting its vehicle class, image
 * list and dispatch address, plus an integer request status; every field is nullable and defaults
 * to null.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

data class TaltazoVehicleApplicationStatusModel(
    @SerializedName("npci_class")
    val npciClassModel: NPCIClassModel? = null,
    @SerializedName("rc_images")
    val rcImageList: List<RcImagesModel>? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("dispatch_address")
    val deliveryAddress: DeliveryAddressModel? = null,
    @SerializedName("request_status")
    val taltazoStatus: Int? = null
)
