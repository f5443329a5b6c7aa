/*
 * Sub-user row read from snake_case JSON keys. Its generated equality compares only the two ids,
 * not the inherited display or value.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubUserValuesModel(
    @SerializedName("sub_user_id")
    val subUserId: Int? = null,
    @SerializedName("fleetmanager_user_id")
    val fleetManagerUserId: Int? = null,
) :BaseAutoCompleteValuesModel(){
}
