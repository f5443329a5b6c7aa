/*
 * Stores an ActivityNavigator in a ServiceScheduleListFragment's activityNavigator field by direct
 * assignment, replacing any earlier value.
 */
package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.ServiceScheduleListFragment;

import dagger.MembersInjector;

public final class ServiceScheduleListFragmentInjector {
    public static void injectListDependency(ServiceScheduleListFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
