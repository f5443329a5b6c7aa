/*
 * Writes the given repository into a DateRangeViewModel's field by direct assignment, with no null
 * check, replacing any prior value.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class LoggerInjector {
    public static void injectAlertsAndSubscriptionRepository(DateRangeViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }
}
