package com.ixlevio.documents.models

import ea.c_2

/**
 * Every field may be null; each URL is a separate size of the same file.
 */
data class Attachment(
    @c_2("id")
    val id: Int? = null,
    @c_2("thumb_url")
    val thumbUrl: String? = null,
    @c_2("large_url")
    val largeUrl: String? = null,
    @c_2("original_url")
    val originalUrl: String? = null
)
