package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class CacheInjector implements b_2<SubscriptionResponseViewModel> {
  /**
   * Assigns the repository to SubscriptionResponseViewModel, overwriting any value already set.
   */
  public static void injectCache(SubscriptionResponseViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
