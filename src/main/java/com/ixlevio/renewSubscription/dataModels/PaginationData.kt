package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * totalPageCount is read from "total_count"; nullable, so a response without pagination yields
 * null.
 */
@Keep
data class PaginationData(
    @c_2("total_count")
    val totalPageCount: Int? = null
)
