/*
 * Holds paging counts from a list response; Gson leaves any absent count null.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null
)
