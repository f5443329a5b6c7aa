package listeners

/**
 * A tap on an alert event of AlertDetailAdapter: the screen opens that event's details sheet.
 */
interface AlertDetailListener {
    fun showDetailBottomSheet(eventID: String, supportVT: Boolean?, alertClass: String?)
}
