/*
 * Gson request body that serializes one active flag under the JSON key "active".
 */
package campaign

import com.google.gson.annotations.SerializedName

data class DeactivateInAppCampaignRequestModel(
    @SerializedName("active")
    private var active: Boolean,
)
