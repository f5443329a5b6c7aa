package app.coordinate

/**
 * Both fields default to null, so an empty tag is allowed.
 */
data class MarkerTag(val tagName: String? = null, val markerNo: Int? = null)
