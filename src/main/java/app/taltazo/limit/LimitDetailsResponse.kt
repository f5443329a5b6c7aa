/*
 * Gson model for the limit-details reply; because every field has a default, a key missing from
 * the JSON keeps it, e.g. amount -1.
 */
package app.taltazo.limit

import com.google.gson.annotations.SerializedName
import com.ixlevio.wallet.model.NewPassbookData

data class LimitDetailsResponse(

        @SerializedName("success")
        val success: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("amount")
        val amount: Float? = -1f,

        @SerializedName("transactions")
        val transactions: List<NewPassbookData>? = null
)
