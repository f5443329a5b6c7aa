/*
 * Compares a built-in version number for each view name with the number saved in non-deleting
 * preferences. Creating the single instance seeds the preferences once: each public field name of
 * ViewNames gets version 0, then a view_versions flag is set so later starts keep the saved
 * numbers. isNewView reads the saved number. saveViewVersion writes a new number to preferences
 * and, if that write succeeds, to the in-memory table.
 */
package app.ui.menu

import app.prefs.SharedPrefs

/**
 * Keeps the current version of each view and tells whether a view
 * is newer than the version stored in the preferences.
 */
class ViewVersionRegistry private constructor() {

    /**
     * Holds the built-in version for each view name; it is filled in init and overwritten by
     * saveViewVersion.
     */
    private var viewVersions: MutableMap<String, Int> = HashMap()


    companion object {

        // Built when the companion first loads, which runs the preference seeding in init.
        var instance: ViewVersionRegistry = ViewVersionRegistry()

        // Returns the shared instance created when the companion loaded.
        fun getOrCreateInstance(): ViewVersionRegistry {
            if (null == instance) {
                synchronized(ViewVersionRegistry::class.java) {
                    if (null == instance) {
                        instance = ViewVersionRegistry()
                    }
                }
            }

            return instance
        }
    }

    init {

        // On first run, store version 0 for every field name of ViewNames
        if (!(SharedPrefs.getNonDeletingInstance()!!.getBoolean("view_versions", false))) {
            // Reflection over ViewNames' public fields; the preference keys are the field names,
            // so they line up with the map keys only when the names are identical.
            val viewNames = (ViewNames::class.java).fields
            for (field in viewNames) {
                SharedPrefs.getNonDeletingInstance()!!.putInt(field.name, 0)
            }
            // The flag is set only after the loop, so seeding repeats on each start until one pass
            // finishes.
            SharedPrefs.getNonDeletingInstance()!!.putBoolean("view_versions", true)
        }
        // Populate the current version for each view name
        viewVersions["DASHBOARD_TAB_NAME"] = 0
        // For example, VEHICLE_TAB_NAME is 1 here and seeded as 0, so it counts as new until 1 or
        // more is saved.
        viewVersions["VEHICLE_TAB_NAME"] = 1
        viewVersions["VAAHAN_TAB_NAME"] = 1
        viewVersions["REPORTS_TAB_NAME"] = 0
        viewVersions["PAYCARD_TAB_NAME"] = 0
        viewVersions["DOCUMENTS_TAB_NAME"] = 1
        viewVersions["MAINTENANCE_TAB_NAME"] = 1
        viewVersions["HOME_OVERFLOW_NAME"] = 1
        viewVersions["ALERTS_AND_SUBSCRIPTION_TAB_NAME"] = 3
        viewVersions["HOME_OVERFLOW_PROFILE_NAME"] = 2
        viewVersions["HOME_OVERFLOW_GEOFENCE_NAME"] = 0
        viewVersions["HOME_OVERFLOW_MANAGE_DRIVER_NAME"] = 0
        viewVersions["HOME_OVERFLOW_HELPDESK_NAME"] = 0
        viewVersions["PROFILE_PHONE_ICON"] = 0
        viewVersions["PROFILE_EDIT_ICON"] = 1
        viewVersions["PROFILE_LANGUAGE_ICON"] = 1
        viewVersions["VEHICLE_OVERFLOW_ETA"] = 0
        viewVersions["VEHICLE_OVERFLOW_FIND_NEAREST"] = 0
        viewVersions["VEHICLE_OVERFLOW_HISTORY"] = 2
        viewVersions["VEHICLE_OVERFLOW_ICON"] = 2
        viewVersions["VEHICLE_OVERFLOW_NAVIGATE"] = 0
        viewVersions["VEHICLE_OVERFLOW_SHARE_LOCATION"] = 0
        viewVersions["VEHICLE_OVERFLOW_SETTINGS"] = 0
        viewVersions["VEHICLE_OVERFLOW_END_DUTY"] = 0
        viewVersions["VEHICLE_REMINDER_ICON"] = 1
        viewVersions["VEHICLE_PERFORMANCE_ICON"] = 0
        viewVersions["VEHICLE_REPORT_ICON"] = 0
        viewVersions["VEHICLE_DOCUMENT_ICON"] = 1
        viewVersions["VEHICLE_MAP_ICON"] = 0
        viewVersions["VEHICLE_HISTORY_ICON"] = 1
        viewVersions["VEHICLE_DVR_ICON"] = 1
        viewVersions["DASHBOARD_COIN_ICON"] = 0
        viewVersions["DASHBOARD_DRIVER_ICON"] = 0
        viewVersions["DASHBOARD_LOAD_MONEY_BUTTON"] = 0
        viewVersions["DASHBOARD_SERVICE_ICON"] = 0
        viewVersions["DASHBOARD_STORY_TEXT"] = 0
        viewVersions["VIEW_HISTORY_TEXT"] = 1
        viewVersions["MANAGE_DRIVER_DOCUMENT_ICON"] = 1
    }

    fun isNewView(viewName: String): Boolean {
        // A missing preferences instance or a missing key counts as saved version 0.
        val viewVersion = SharedPrefs.getNonDeletingInstance()?.getInt(viewName, 0) ?: 0
        // Names absent from the map are never new. For example, VEHICLE_OVERFLOW_HISTORY with a
        // saved 0 against 2 gives true, and with a saved 2 gives false.
        return if (!viewVersions.containsKey(viewName)) false else viewVersion < viewVersions[viewName]!!
    }

    /**
     * Any saved number also replaces the in-memory version, so even a lower number makes that view
     * report not new until the process restarts.
     */
    fun saveViewVersion(viewName: String, viewVersion: Int): Boolean {
        // The map changes only when the preference write returns true; a failed write or missing
        // preferences leaves both unchanged and returns false.
        if (SharedPrefs.getNonDeletingInstance()?.putInt(viewName, viewVersion) == true) {
            viewVersions[viewName] = viewVersion
            return true
        }
        return false
    }


}
