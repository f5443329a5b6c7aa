/*
 * Request body that carries report ids and filters mapped to Long values, both optional.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class BatchAlertCountDataRequestModel(

        @SerializedName("report_ids")
        val reportIds: ArrayList<Long>? = null,

        @SerializedName("filters")
        val appliedFilter: HashMap<String, Long>? = null

)
