/*
 * Carries the result of a payment status check, parsed by Gson through the SerializedName keys,
 * and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because the parcel stores no names.
 * CREATOR rebuilds each instance through that constructor.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PgCheckStatusResponse(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("pg_support_phone")
    val pgSupportPhone: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("stop_hitting_api")
    val stopHittingApi: Boolean? = null,
    @SerializedName("txn_epoch")
    val txnEpoch: Long? = null,
    @SerializedName("txn_id")
    val txnId: String? = null,
    @SerializedName("vehicle_number")
    val vehicle_number: String? = null,
    @SerializedName("from_notification")
    val from_notification: Boolean? = false,
    @SerializedName("request_id")
    val request_id: String? = null,
): Parcelable {
    /**
     * Reads the eight values back in write order; from_notification and request_id are not passed,
     * so they take their defaults, false and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each nullable boxed value with its type, so a null amount reads back as
        // null.
        parcel.writeValue(amount)
        parcel.writeString(deepLink)
        parcel.writeString(pgSupportPhone)
        parcel.writeValue(status)
        parcel.writeValue(stopHittingApi)
        parcel.writeValue(txnEpoch)
        parcel.writeString(txnId)
        parcel.writeString(vehicle_number)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PgCheckStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PgCheckStatusResponse {
            return PgCheckStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<PgCheckStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
