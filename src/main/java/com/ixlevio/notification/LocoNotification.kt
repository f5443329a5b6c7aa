/*
 * Gson maps the JSON keys "desc", "title", "type" and "meta" onto the four nullable fields of one
 * notification, and the companion constants are the values its type is compared against, for
 * example by NotificationPriorityComparator.
 */
package com.ixlevio.notification

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class LocoNotification {

    companion object {
        /* ----------------------  Types ------------------------ */

        const val TALTAZO_DISPATCHED_SUCCESSFULLY_SINGLE = 0
        const val TALTAZO_DISPATCHED_SUCCESSFULLY_COLLECTION = 1
        const val TALTAZO_REQUEST_REJECTED_SINGLE = 2
        const val TALTAZO_REQUEST_REJECTED_COLLECTION = 3
        const val TOLL_PAID_SINGLE = 4
        const val TOLL_PAID_COLLECTION = 5
        const val IXLEVIO_WALLET_CREDITED = 6
        const val WALLET_BALANCE_LOW = 8

    }

    /**
     * Every field stays null when its key is missing from the JSON.
     */
    @SerializedName(value = "desc")
    var description: String? = null
    @SerializedName(value = "title")
    var title: String? = null
    @SerializedName(value = "type")
    var type: Int? = null
    /**
     * Left as a raw JsonObject, so its content is not parsed into typed fields here.
     */
    @SerializedName(value = "meta")
    var meta: JsonObject? = null
}
