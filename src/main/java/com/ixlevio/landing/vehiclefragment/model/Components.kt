package com.ixlevio.landing.vehiclefragment.model

import ea.c_2

/**
 * Each field may be null, so callers must handle absent title, text or icon.
 */
data class Components(
    @c_2("title") val title: String?,
    @c_2("text") val text: String?,
    @c_2("icon_url") val iconUrl: String?
)
