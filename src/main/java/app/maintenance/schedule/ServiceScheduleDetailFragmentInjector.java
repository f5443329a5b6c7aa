package app.maintenance.schedule;

import app.deeplink.ActivityNavigator;

import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment;

import sq.b_2;

public final class ServiceScheduleDetailFragmentInjector implements b_2<ServiceScheduleDetailFragment> {
    /**
     * Gives ServiceScheduleDetailFragment its ActivityNavigator by direct field assignment after
     * construction.
     */
    public static void injectDetailDependency(ServiceScheduleDetailFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
