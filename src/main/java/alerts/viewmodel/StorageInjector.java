package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class StorageInjector implements b_2<SubscriptionAlertFilterViewModel> {
  /**
   * Writes the repository into SubscriptionAlertFilterViewModel's field, replacing any earlier
   * value.
   */
  public static void injectStorage(SubscriptionAlertFilterViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
