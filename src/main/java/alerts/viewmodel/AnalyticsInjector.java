package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import app.notification.FcmNotificationRepository;
import dagger.Lazy;
import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Three independent setters, each writing one field, so call order does not matter.
 */
public final class AnalyticsInjector {

    public static void injectAnalytics(CreateSubscriptionNavViewModel instance,
            AlertsAndSubscriptionRepository alertsRepository) {
        instance.alertsAndSubsRepository = alertsRepository;
    }

    public static void injectModelProvider(CreateSubscriptionNavViewModel instance,
            Lazy<FcmNotificationRepository> fcmHttpApiService) {
        // The Lazy value is stored as given.
        instance.fcmHttpApiService = fcmHttpApiService;
    }

    public static void injectRouter(CreateSubscriptionNavViewModel instance,
            CoroutineDispatcher defaultDispatcher) {
        // The defaultDispatcher argument is stored as ioDispatcher.
        instance.ioDispatcher = defaultDispatcher;
    }
}
