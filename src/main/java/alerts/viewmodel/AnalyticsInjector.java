package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import app.notification.FcmNotificationRepository;
import sq.a_2;
import sq.b_2;
import yr.i0_2;

/**
 * Three independent setters, each writing one field, so call order does not matter.
 */
public final class AnalyticsInjector implements b_2<CreateSubscriptionNavViewModel> {

    public static void injectAnalytics(CreateSubscriptionNavViewModel instance,
            AlertsAndSubscriptionRepository alertsRepository) {
        instance.alertsRepository = alertsRepository;
    }

    public static void injectModelProvider(CreateSubscriptionNavViewModel instance,
            a_2<FcmNotificationRepository> fcmHttpApiService) {
        // The a_2 value is stored as given.
        instance.fcmHttpApiService = fcmHttpApiService;
    }

    public static void injectRouter(CreateSubscriptionNavViewModel instance,
            i0_2 defaultDispatcher) {
        // The defaultDispatcher argument is stored as ioDispatcher.
        instance.ioDispatcher = defaultDispatcher;
    }
}
