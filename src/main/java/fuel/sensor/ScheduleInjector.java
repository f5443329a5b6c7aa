/*
 * Stores an ActivityNavigator in a FuelEventsDialog's activityNavigator field by direct
 * assignment.
 */
package fuel.sensor;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class ScheduleInjector {
    public static void injectSchedule(FuelEventsDialog instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
