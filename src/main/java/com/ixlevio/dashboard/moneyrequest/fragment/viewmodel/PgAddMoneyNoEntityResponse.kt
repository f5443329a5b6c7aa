/*
 * Models a JSON reply with an error code, a maximum amount and a message, each null when its key
 * is absent.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class PgAddMoneyNoEntityResponse (

    @SerializedName("error_enum"  ) val errorEnum : Int?    = null,
    @SerializedName("max_amount"  ) val maxAmount : Int?    = null,
    @SerializedName("message"     ) val message   : String? = null

)
