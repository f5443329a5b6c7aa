/*
 * Request body that Gson sends as a single "deleted_status" flag.
 */
package campaign

import com.google.gson.annotations.SerializedName

data class DeactivateCampaignRequest(
    @SerializedName("deleted_status")
    val deletedStatus: Boolean
)
