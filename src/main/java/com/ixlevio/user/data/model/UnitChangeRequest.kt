/*
 * Carries an integer written under the key distance_unit when serialized with Gson.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitChangeRequest(
        @SerializedName("distance_unit")
        var value: Int? = 0
)
