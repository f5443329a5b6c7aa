package fuel.sensor;

import app.deeplink.ActivityNavigator;

import sq.b_2;

public final class ScheduleInjector implements b_2<FuelEventsDialog> {
    /**
     * Sets FuelEventsDialog's activityNavigator, the only field this injector fills.
     */
    public static void injectSchedule(FuelEventsDialog instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
