/*
 * A list entry that Gson maps from JSON, holding only an id and overdue date.
 */
package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName

data class ValraVexListItem(
    @SerializedName(
        "id"
    )
    val id: Int? = null,
    @SerializedName(
        "overdue_date"
    )
    val overDueDate: Long? = null
)
