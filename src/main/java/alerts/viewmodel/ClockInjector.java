/*
 * Holds one static setter for field injection into an AlertsAndSubscriptionViewModel; the argument
 * is written straight into the field, replacing any earlier value.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class ClockInjector {

    /**
     * Assigns only the repository field of an AlertsAndSubscriptionViewModel.
     */
    public static void injectAlertsAndSubscriptionRepository(AlertsAndSubscriptionViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }
}
