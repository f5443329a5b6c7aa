/*
 * Models an alert choice that can be multi-selected, searched by alert name and passed between
 * Android components as a Parcelable.
 */
package com.ixlevio.alertsAndSubscriptions.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.tint.toLowerLocale
import com.ixlevio.common.base.BaseMultiSelectSupportDataModel
import com.google.gson.annotations.SerializedName

data class SubscriptionAlertFilter(
    @SerializedName("id")
    val alertId: Long? = null,
    @SerializedName("kind")
    val alertKind: String? = null,
    @SerializedName("alert_name")
    val alertName: String? = null,
) : BaseMultiSelectSupportDataModel(),Parcelable {
    override fun getUniqueId(): String = alertId.toString()

    /**
     * Matches only when both search word and alert name are non-null; an empty word matches any
     * named alert.
     */
    override fun doesSearchPresent(searchWord: String?): Boolean =
        searchWord !=null && alertName?.toLowerLocale()?.contains(searchWord.toLowerLocale()) ?: false

    /**
     * Must read fields in the order writeToParcel writes them: id, kind, name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id distinct, and readValue returns it as null.
        parcel.writeValue(alertId)
        parcel.writeString(alertKind)
        parcel.writeString(alertName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionAlertFilter> {
        override fun createFromParcel(parcel: Parcel): SubscriptionAlertFilter {
            return SubscriptionAlertFilter(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionAlertFilter?> {
            return arrayOfNulls(size)
        }
    }

}
