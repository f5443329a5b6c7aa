/*
 * Records how many times an update was skipped, which version, and when.
 */
package com.ixlevio.landing.updater.model

import androidx.annotation.Keep

@Keep
data class AppUpdateUserActionModel (
	var skipCount: Int = 0,
	var skippedVersion: Int? = null,
	var skippedAt: Long? = null
)
