package alerts2;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;

import kotlincoroutine.Repository;

import dagger.MembersInjector;

public final class AlertsFilterFragmentInjector {
    public static void injectFilter(AlertsFilterFragment instance, Repository filter) {
        // Writes the field directly. It must stay public because the fragment lives in another
        // package.
        instance.repository = filter;
    }
}
