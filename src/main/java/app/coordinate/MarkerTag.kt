package app.coordinate

/**
 * It is used for adding tag to the markers in the google maps
 */
class MarkerTag(val tagName: String, val markerNo: Int?)
