/*
 * Holds one page of non-null items plus a nullable first-call flag.
 */
package com.ixlevio.common.base

data class PaginatedResponseModel<T : Any>(
    var isFirstCall: Boolean?,
    var responseList: List<T>
)
