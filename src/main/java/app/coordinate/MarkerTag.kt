package app.coordinate

/**
 * It is used for adding tag to the markers in the google maps
 * Both fields default to null, so an empty tag is allowed.
 */
data class MarkerTag(val tagName: String? = null, val markerNo: Int? = null)
