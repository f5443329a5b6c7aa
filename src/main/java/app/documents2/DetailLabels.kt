/*
 * Maps a detailable type string to localized labels for its name field and its details section.
 * Only "user", "company", "vehicle" and "driver" are matched. Any other value, including null,
 * gives null.
 */
package app.documents2

import app.ui.tint.getAppString
import com.ixlevio.R

object DetailLabels {

    /**
     * For example, getNameLabel("company") returns the consigner name string.
     */
    fun getNameLabel(detailableType: String?): String? =
        when (detailableType) {
            "user" -> getAppString(R.string.user_name)
            "company" -> getAppString(R.string.consigner_name)
            "vehicle" -> getAppString(R.string.vehicle_number)
            "driver" -> getAppString(R.string.driver_name)
            else -> null
        }

    fun getDetailsLabel(detailableType: String?): String? =
        when (detailableType) {
            "user" -> getAppString(R.string.user_details)
            "company" -> getAppString(R.string.consignor_details)
            "vehicle" -> getAppString(R.string.vehicle_details)
            "driver" -> getAppString(R.string.driver_details)
            else -> null
        }
}
