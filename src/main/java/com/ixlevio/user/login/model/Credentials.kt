/*
 * Email and password login payload whose device identifier and locale default to the current
 * device's values when omitted.
 */
package com.ixlevio.user.login.model

import app.helpers.DimensionUtils
import app.helpers.LocaleUtils
import com.ixlevio.common.application.LocoApplication

data class Credentials(
    var email: String,
    var password: String,
    var device_identifier: String = DimensionUtils.getDeviceId(),
    var locale: String = LocaleUtils.getLocale(LocoApplication.getInstance()),
)
