/*
 * Holds the app-wide in-app notification state: which notification is current, and whether it is
 * suppressed, ready, active or already shown. shouldShow decides using the stored show count and,
 * for daily recurrence, the last shown date, and records an impression when it says yes.
 * canShowOnScreen combines the trigger screens, the suppression flag and the general_in_app_notif
 * feature gate.
 */
package app.landing2

import campaign.InAppCampaignDbModel
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import db.DaoProvider
import java.util.Date
import format.DateFormats

object InAppNotifHelper {

    /**
     * Setting it also stamps lastUpdatedMillis.
     */
    var currentNotif: InAppNotifResponse? = null
        set(value) {
            field = value
            lastUpdatedMillis = System.currentTimeMillis()
        }
    var suppressed = false

    var isReady = false
    /**
     * Set once shouldShow succeeds and not cleared by reset, so shouldShow returns true at most
     * once per process.
     */
    private var shown = false
    var isActive = false

    private var lastUpdatedMillis = System.currentTimeMillis()

    /**
     * Adds one shown session and saves it, so the session limit checked in shouldShow holds across
     * launches.
     */
    private fun recordImpression(notifDb: InAppCampaignDbModel){
        notifDb.noOfShownSession += 1
        notifDb.lastShownAt = System.currentTimeMillis()
        DaoProvider.getInAppCampaignDao().insertOrUpdateData(notifDb)
    }

    fun reset(){
        isActive = false
        suppressed = false
        currentNotif = null
        isReady = false
    }

    fun shouldShow(notif: InAppNotifResponse?): Boolean{
        var canShow = false
        // An id with no stored row gets a new model, which is saved only if it is shown.
        var notifDb = DaoProvider.getInAppCampaignDao().getDataById(notif?.id?.toLong()) ?: InAppCampaignDbModel(notif?.id)

        // A notification with numberOfSessions N can pass this check N times. A null
        // limit allows only a zero count.
        if(!shown && (notifDb.noOfShownSession < (notif?.numberOfSessions ?: 1))) {
            // A daily recurring notification is shown at most once per calendar day
            canShow = if (notif?.recurrenceSchedule == 1) {
                val dateFormat = DateFormats.getDateFormat()
                val todayDate = dateFormat.format(Date(System.currentTimeMillis()))
                val recordedDate = dateFormat.format(Date(notifDb.lastShownAt))
                todayDate != recordedDate
            } else {
                true
            }
        }

        if (canShow){
            recordImpression(notifDb)
            shown = true
        }
        return canShow
    }

    fun canShowOnScreen(currentScreenId: Int): Boolean{
        return (currentNotif?.triggerScreens?.contains(currentScreenId) == true)
                && !suppressed
                && (FeatureManager.getInstance().isFeatureEnabled("general_in_app_notif"))
    }
}
