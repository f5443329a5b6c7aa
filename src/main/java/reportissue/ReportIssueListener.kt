package reportissue

/**
 * The host of the live map, told when the user asks to report an issue with the vehicle.
 */
interface ReportIssueListener {
    fun onReportIssueClicked()
}
