package fuel.sensor;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public abstract class ScheduleInjector implements MembersInjector<FuelEventsDialog> {
    /**
     * Sets FuelEventsDialog's activityNavigator, the only field this injector fills.
     */
    public static void injectSchedule(FuelEventsDialog instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
