/*
 * Mutable outcome of posting an installation, holding a success flag, error text, a field name and
 * a deeplink, all null at first.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class PostDeviceInstallationData(
    var success: Boolean? = null,
    var errorMessage: String? = null,
    var fieldName: String? = null,
    var deeplink: String? = null
)
