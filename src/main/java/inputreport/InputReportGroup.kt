/*
 * Adds a date key to a ListState of input items.
 */
package inputreport

import map.ListState

class InputReportGroup : ListState<InputRequestResponseData>() {
    var key: String? = null
}
