package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Bullet points map from the "pointers" key; a missing key leaves the list null, not empty.
 */
@Keep
data class DeviceInstallationGuideInstruction(
    @c_2("heading")
    val heading: String? = null,
    @c_2("sub_heading")
    val subHeading: String? = null,
    @c_2("image_url")
    val imageUrl: String? = null,
    @c_2("pointers")
    val bulletPoints: List<String>? = null
)
