/*
 * Holds one service reminder as a Gson-mapped data class that can also pass through an Android
 * Parcel. writeToParcel writes the ten properties in declaration order, and the secondary
 * constructor reads them back in that same order, so the two must change together. CREATOR links
 * that constructor to the Parcelable framework.
 */
package com.ixlevio.solbeTo.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import model.BaseModel

data class ServiceReminder(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("truck_id")
    var truckId: Int? = null,
    @SerializedName("task_ids")
    var serviceTaskIds: List<Int>? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("overdue_caused_by")
    var overdueCausedKind: Int? = null,
    @SerializedName("reminder_conditions")
    var conditions: List<ReminderConditions>? = null,
    @SerializedName("service_record")
    var serviceRecord: ServiceRecord? = null,
    @SerializedName("schedule_id")
    var serviceScheduleId: Int? = null,
    @SerializedName("overdue_at")
    var originalServiceDate: Long? = null,
) : BaseModel(), Parcelable {

    /**
     * A null id gives the text "null" here.
     */
    override fun getUniqueId(): String {
        return id.toString()
    }

    /**
     * Each read must match the type and position of its write. The safe casts turn a written null
     * back into null, and the task id array comes back as a List.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createIntArray()?.toList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ReminderConditions.CREATOR),
        parcel.readParcelable(ServiceRecord::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(truckId)
        // A null list is written as a null array, which createIntArray reads back as null.
        parcel.writeIntArray(serviceTaskIds?.toIntArray())
        parcel.writeValue(status)
        parcel.writeValue(overdueCausedKind)
        parcel.writeTypedList(conditions)
        parcel.writeParcelable(serviceRecord, flags)
        parcel.writeValue(serviceScheduleId)
        // This is boxed as a Long, matching the Long read in the constructor.
        parcel.writeValue(originalServiceDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceReminder> {
        override fun createFromParcel(parcel: Parcel): ServiceReminder {
            return ServiceReminder(parcel)
        }

        override fun newArray(size: Int): Array<ServiceReminder?> {
            return arrayOfNulls(size)
        }
    }
}
