package campaign

import ea.c_2

/**
 * Request body carrying only the campaign's active flag, serialized under the key "active".
 */
data class DeactivateInAppCampaignRequestModel(
    @c_2("active")
    private var active: Boolean,
)
