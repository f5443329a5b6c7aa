package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class LoggerInjector implements b_2<DateRangeViewModel> {
    /**
     * Stores the given repository in DateRangeViewModel's alertsAndSubscriptionRepository field.
     */
    public static void injectLogger(DateRangeViewModel instance,
            AlertsAndSubscriptionRepository alertsRepository) {
        instance.alertsAndSubscriptionRepository = alertsRepository;
    }
}
