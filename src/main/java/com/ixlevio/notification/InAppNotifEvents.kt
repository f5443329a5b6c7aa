/*
 * Sends in-app notification analytics events to Flurry through AnalyticsManager, one for a button
 * click and one for a view of the notification. Both events attach the screen, campaign and an
 * elapsed time. Both also attach a type string derived from maxTimes by getType.
 */
package com.ixlevio.notification

import com.ixlevio.core.analytics.AnalyticsEvents
import com.ixlevio.core.analytics.AnalyticsManager
import com.ixlevio.core.analytics.EventProperties

object InAppNotifEvents {

    fun buttonClickEvent(
        buttonName: String?,
        campaignName: String?,
        timeElapsed: Long,
        maxTimes: Long,
        screen: String
    ) {
        val logMessage = "inside buttonClickEvent sending timeElapsed : $timeElapsed , screenName : $screen"

        // The click event carries only this derived type, not maxTimes itself.
        val eventType = getType(maxTimes)

        // Null button or campaign names are passed straight into the properties.
        AnalyticsManager
            .logEvent(
                AnalyticsEvents.getInAppNotifButtonClick(),
                EventProperties()
                    .putString(AnalyticsEvents.getButtonName(), buttonName)
                    .putString(AnalyticsEvents.getScreenName(), screen)
                    .putString(AnalyticsEvents.getCampaignName(), campaignName)
                    .putLong(AnalyticsEvents.getTimeElapsed(), timeElapsed)
                    .putString(AnalyticsEvents.getType(), eventType),
                AnalyticsManager.Platform.FLURRY
            )
    }

    fun logInAppNotifViewEvent(
        timeElapsed: Long,
        maxTimes: Long,
        campaignName: String?,
        screen: String
    ) {

        val logMessage = "inside logInAppNotifViewEvent sending time : $timeElapsed , screenName : $screen"

        val eventType = getType(maxTimes)

        // Unlike the click event, the view event sends the raw maxTimes value alongside its type.
        AnalyticsManager
            .logEvent(
                AnalyticsEvents.getInAppNotifView(),
                EventProperties()
                    .putString(AnalyticsEvents.getScreenName(), screen)
                    .putString(AnalyticsEvents.getCampaignName(), campaignName)
                    .putLong(AnalyticsEvents.getMaxTimes(), maxTimes)
                    .putString(AnalyticsEvents.getType(), eventType)
                    .putLong(AnalyticsEvents.getTime(), timeElapsed),
                AnalyticsManager.Platform.FLURRY
            )
    }

    /**
     * maxTimes 0 maps to "optional"; any other value, for example 3 or -1, maps to "forced".
     */
    private fun getType(i: Long): String =
        if (i == 0L) {
            "optional"
        } else {
            "forced"
        }
}
