/*
 * Stores an ActivityNavigator in a DialogReminderDetail's activityNavigator field by direct
 * assignment, replacing any earlier value.
 */
package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.DialogReminderDetail;

import dagger.MembersInjector;

public final class ServiceScheduleFragmentInjector {
    public static void injectScheduleFragmentDependency(DialogReminderDetail instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
