package app.ui.menu

/** The views whose "new" marks ViewVersionRegistry keeps, one field per view. */
object ViewNames {
    const val PROFILE_EDIT_ICON = "PROFILE_EDIT_ICON"
    const val PROFILE_LANGUAGE_ICON = "PROFILE_LANGUAGE_ICON"
    const val VEHICLE_HISTORY_ICON = "VEHICLE_HISTORY_ICON"
    const val VEHICLE_REPORT_ICON = "VEHICLE_REPORT_ICON"
}
