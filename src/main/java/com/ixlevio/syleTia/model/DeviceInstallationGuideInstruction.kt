/*
 * Holds one step of a device installation guide: a heading, a subheading, an image link and bullet
 * points read from the JSON "pointers" array.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInstallationGuideInstruction(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("sub_heading")
    val subHeading: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("pointers")
    val bulletPoints: List<String>? = null
)
