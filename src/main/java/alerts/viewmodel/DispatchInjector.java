/*
 * Two static setters write a repository and a default coroutine dispatcher into an
 * AlertDetailBottomSheetViewModel's fields. Each is independent of the other, so they may run in
 * either order, and each overwrites its field outright.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchInjector {
    public static void injectAlertsAndSubscriptionRepository(AlertDetailBottomSheetViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }

    public static void injectDefaultDispatcher(AlertDetailBottomSheetViewModel instance,
            CoroutineDispatcher defaultDispatcher) {
        instance.defaultDispatcher = defaultDispatcher;
    }
}
