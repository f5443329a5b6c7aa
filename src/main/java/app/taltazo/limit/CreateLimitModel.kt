/*
 * Gson request body for creating or reapplying a limit, serialized with the keys amount and
 * limit_name.
 */
package app.taltazo.limit

import com.google.gson.annotations.SerializedName

data class CreateLimitModel
    @JvmOverloads constructor(
            @SerializedName("amount") private var limitAmount: Float? = null,
            @SerializedName("limit_name") private var limitName: String? = null
    )
