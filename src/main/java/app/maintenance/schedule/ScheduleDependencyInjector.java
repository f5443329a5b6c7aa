/*
 * Stores an ActivityNavigator in a MaintenanceFragment's activityNavigator field by direct
 * assignment, replacing any earlier value.
 */
package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.MaintenanceFragment;

import dagger.MembersInjector;

public final class ScheduleDependencyInjector {
    public static void injectScheduleDependency(MaintenanceFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
