/*
 * Holds the reply's "total_count" number as totalPageCount, which is null when the key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaginationData(
    @SerializedName("total_count")
    val totalPageCount: Int? = null
)
