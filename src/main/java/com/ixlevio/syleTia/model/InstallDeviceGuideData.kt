/*
 * Guide payload: a nullable list of installation steps and a video URL, mapped from the JSON keys
 * "instructions" and "installation_video_url".
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstallDeviceGuideData(
    @SerializedName("instructions") val deviceInstallationGuideInstructions: List<DeviceInstallationGuideInstruction>? = null,
    @SerializedName("installation_video_url") val installationVideoUrl: String? = null
)
