/*
 * Holds a campaign id with a shown-session count and last-shown value, both starting at zero.
 */
package campaign

data class InAppCampaignDbModel(
    val campaignId: Int? = null,
var noOfShownSession:Int = 0,

    var lastShownAt :Long = 0L
)
