/*
 * Static setters write a repository, a lazily resolved notification repository and an I/O
 * coroutine dispatcher into a CreateSubscriptionNavViewModel's fields. Each method sets one field
 * independently, so the calls can come in any order and each field stays unset until its own
 * method runs.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import app.notification.FcmNotificationRepository;
import dagger.Lazy;
import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AnalyticsInjector {

    public static void injectAlertsAndSubsRepository(CreateSubscriptionNavViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubsRepository) {
        instance.alertsAndSubsRepository = alertsAndSubsRepository;
    }

    public static void injectFcmHttpApiService(CreateSubscriptionNavViewModel instance,
            Lazy<FcmNotificationRepository> fcmHttpApiService) {
        // The Lazy value is stored as given.
        instance.fcmHttpApiService = fcmHttpApiService;
    }

    public static void injectIoDispatcher(CreateSubscriptionNavViewModel instance,
            CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }
}
