package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class ClockInjector {

    /**
     * injectClock assigns only the repository field of an AlertsAndSubscriptionViewModel.
     */
    public static void injectClock(AlertsAndSubscriptionViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }
}
