package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Model class contains the new display number that to be updated.
 */
data class DisplayNumberEditRequestModel(
    @SerializedName("display_number") val displayNumber: String
)
