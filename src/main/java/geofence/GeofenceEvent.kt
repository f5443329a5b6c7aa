/*
 * Defines the event carried on the event bus between the geofence repository, the list presenter
 * and their subscribers. Each event has a message string that names what happened, and it may also
 * carry a payload object.
 */
package geofence

import com.ixlevio.common.eventbus.BaseEvent

class GeofenceEvent : BaseEvent {

    constructor(message: String) : super(message)

    /**
     * The payload is read back by subscribers through the object field, for example a response
     * body or an error text.
     */
    constructor(message: String, any: Any?) : super(message, any)

    /**
     * These are message keys that subscribers match with string equality in a when block, so every
     * value must stay distinct.
     */
    companion object {
        const val ON_CREATE_GEOFENCE_SUCCESS = "on_create_geofence_success"
        const val ON_CREATE_GEOFENCE_FAILURE = "on_create_geofence_failure"
        const val ON_GEOFENCE_LIST_FETCH_SUCCESS = "on_geofence_list_fetch_success"
        const val ON_GEOFENCE_LIST_FETCH_FAILURE = "on_geofence_list_fetch_failure"
        const val ON_GEOFENCE_UPDATE_SUCCESS = "on_geofence_update_success"
        const val ON_GEOFENCE_UPDATE_FAILURE = "on_geofence_update_failure"
        const val INTERNET_AVAILABLE = "internet_available"
        const val INTERNET_UNAVAILABLE = "internet_unavailable"
        const val REFRESH_VISIBLE_LIST = "refresh_visible_list"
        const val SHOW_CENTER_PROGRESS = "show_center_progress"
        const val SHOW_BOTTOM_PROGRESS = "show_bottom_progress"
        const val HIDE_PROGRESS = "hide_progress"
        const val HIDE_LABEL_NO_GEOFENCE = "hide_label_no_geofence"
        const val SHOW_DEFAULT_SELECTED = "show_default_selected"
        const val NO_SEARCH_RESULT_FOUND = "no_search_result_found"
        const val SHOW_LABEL_NO_GEOFENCE = "show_label_no_geofence"
    }
}
