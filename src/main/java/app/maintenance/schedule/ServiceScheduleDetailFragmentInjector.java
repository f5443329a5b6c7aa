/*
 * Stores an ActivityNavigator in a ServiceScheduleDetailFragment's activityNavigator field by
 * direct assignment, replacing any earlier value.
 */
package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment;

import dagger.MembersInjector;

public final class ServiceScheduleDetailFragmentInjector {
    public static void injectDetailDependency(ServiceScheduleDetailFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
