/*
 * Describes one landing tab: tag, editable title, optional deep link, primary flag.
 */
package app.landing

data class LandingTabListItem(
    val tabTag: String,
    var tabTitle: String,
    val deeplinkUrl: String? = null,
    val isPrimaryTab: Boolean? = null
)
