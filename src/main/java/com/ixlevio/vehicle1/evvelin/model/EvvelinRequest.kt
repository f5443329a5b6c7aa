/*
 * Request body that Gson sends with the evvelin password under evvelin_password.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EvvelinRequest(
    @SerializedName("evvelin_password")
    val evvelinPassword: String? = null
)
