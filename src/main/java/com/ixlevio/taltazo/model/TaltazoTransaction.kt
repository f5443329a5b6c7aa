/*
 * Holds one toll transaction's name, reader time and amount; each field is nullable and defaults
 * to null.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

data class TaltazoTransaction(

    @SerializedName("toll_name")
    val tollName: String? = null,

    @SerializedName("toll_reader_time")
    val tollReaderTime: Long? = null,

    @SerializedName("amount")
    val amount: Double? = null
)
