package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

/**
 * JSON "id" maps to taltazoId; a missing "last_txn" leaves lastTransactionInfo null.
 */
data class TaltazoTransactionDetail(

    @SerializedName("id")
    val taltazoId: Int? = null,

    @SerializedName("last_txn")
    val lastTransactionInfo: TaltazoTransaction? = null
)
