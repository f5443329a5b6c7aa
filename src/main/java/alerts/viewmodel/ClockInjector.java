package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class ClockInjector implements b_2<AlertsAndSubscriptionViewModel> {

    /**
     * injectClock assigns only the repository field of an AlertsAndSubscriptionViewModel.
     */
    public static void injectClock(AlertsAndSubscriptionViewModel instance,
            AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
        instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
    }
}
