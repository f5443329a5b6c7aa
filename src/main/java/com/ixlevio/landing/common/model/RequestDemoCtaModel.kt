package com.ixlevio.landing.common.model

import ea.c_2

/**
 * Every field is nullable with a default, so a payload that omits any key still produces an
 * instance.
 */
data class RequestDemoCtaModel(
    @c_2(value = "title")
    var ctaTitle: String? = null,
    @c_2(value = "url")
    var ctaActionLink: String? = null,
    @c_2(value = "kind")
    var ctaKind: Int? = null
)
