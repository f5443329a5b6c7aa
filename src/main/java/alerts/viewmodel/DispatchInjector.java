package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;
import yr.i0_2;

/**
 * Static setters that fill fields of an AlertDetailBottomSheetViewModel after it is built.
 */
public final class DispatchInjector implements b_2<AlertDetailBottomSheetViewModel> {
    public static void injectDispatcher(AlertDetailBottomSheetViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }

    public static void injectNavigator(AlertDetailBottomSheetViewModel instance,
            i0_2 cacheStore) {
        // The cacheStore argument is stored in defaultDispatcher.
        instance.defaultDispatcher = cacheStore;
    }
}
