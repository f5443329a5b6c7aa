package app.billing

import ea.c_2

/**
 * All counts are nullable; callers must handle a missing page or total.
 */
data class Pagination(
    @c_2("total_count")
    val totalCount: Int? = null,
    @c_2("per_page")
    val perPage: Int? = null,
    @c_2("current_page")
    val currentPage: Int? = null
)
