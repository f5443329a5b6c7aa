/*
 * Holder pairing a sound name with a URI string; it has no JSON key annotations.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep

@Keep
data class NotificationSoundDataModel(
        val soundName: String? = null,
        val soundUri: String? = null
)
