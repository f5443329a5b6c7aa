package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.DialogReminderDetail;

import sq.b_2;

/**
 * Targets DialogReminderDetail, not a schedule fragment, and sets its activityNavigator field.
 */
public final class ServiceScheduleFragmentInjector implements b_2<DialogReminderDetail> {
    public static void injectScheduleFragmentDependency(DialogReminderDetail instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
