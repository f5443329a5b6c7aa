/*
 * Holds three fee parts read from JSON and exposes their sum as a display string.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class TaltazoCostBreakupModel(
    @SerializedName("tag_issuance_fee") val tag_issuance_fee: Double?,
    @SerializedName("gst_on_tag_issuance_fee") var gst_on_tag_issuance_fee: Double?,
    @SerializedName("delivery_charges") var delivery_charges: Double?,
) {
    private val total: Double
        get() {
            var total = 0.0
            // The sum is only taken when all three parts are present. If any one is null, the
            // total is 0.0, not a partial sum.
            if (delivery_charges != null &&
                gst_on_tag_issuance_fee != null &&
                tag_issuance_fee != null
            ) {
                // Example: 100.0 + 18.0 + 50.0 gives 168.0.
                total =
                    delivery_charges!!.toDouble() + gst_on_tag_issuance_fee!!.toDouble() + tag_issuance_fee.toDouble()
            }
            return total
        }

    val totalString: String
        get() {
            // "###.##" rounds to at most two decimals and drops trailing zeros, using the default
            // locale's separator. For example, 168.0 becomes "168" and 168.456 becomes "168.46".
            val decimalFormat = DecimalFormat("###.##")
            return decimalFormat.format(total)
        }
}
