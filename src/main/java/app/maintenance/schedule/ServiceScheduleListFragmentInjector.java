package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.ServiceScheduleListFragment;

import sq.b_2;

public final class ServiceScheduleListFragmentInjector implements b_2<ServiceScheduleListFragment> {
    /**
     * Assigns the ActivityNavigator to ServiceScheduleListFragment, overwriting any value already
     * present.
     */
    public static void injectListDependency(ServiceScheduleListFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
