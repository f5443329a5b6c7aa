/*
 * Gson maps each property of this service record to a snake_case JSON key through @SerializedName.
 * Every field is a nullable var that defaults to null, so a partial payload still deserializes and
 * any missing keys stay null.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

/**
 * The property daysTaken is read and written under the key time_taken. The attachments list holds
 * full objects, while taskIds and dropAttachments hold only integer ids.
 */
data class ServiceRecordModel(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("truck_id")
    var truckId: Long? = null,
    @SerializedName("reminder_id")
    var reminderId: Long? = null,
    @SerializedName("serviced_on")
    var servicedOn: Long? = null,
    @SerializedName("odometer_reading")
    var odometerReading: Int? = null,
    @SerializedName("original_service_date")
    var originalServiceDate: Long? = null,
    @SerializedName("task_ids")
    var taskIds: ArrayList<Int>? = null,
    @SerializedName("vendor_id")
    var vendorId: Long? = null,
    @SerializedName("time_taken")
    var daysTaken: Int? = null,
    @SerializedName("total_cost")
    var totalCost: Float? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("attachments")
    var attachments: List<ServiceRecordAttachment>? = null,
    @SerializedName("drop_attachments")
    var dropAttachments: ArrayList<Int>? = null //drop_attachment ids
)
