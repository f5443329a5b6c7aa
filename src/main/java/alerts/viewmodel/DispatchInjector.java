package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static setters that fill fields of an AlertDetailBottomSheetViewModel after it is built.
 */
public final class DispatchInjector {
    public static void injectDispatcher(AlertDetailBottomSheetViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }

    public static void injectNavigator(AlertDetailBottomSheetViewModel instance,
            CoroutineDispatcher cacheStore) {
        // The cacheStore argument is stored in defaultDispatcher.
        instance.defaultDispatcher = cacheStore;
    }
}
