/*
 * Writes the given repository into a SubscriptionAlertFilterViewModel's field by direct
 * assignment, with no null check, replacing any prior value.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class StorageInjector {
  public static void injectAlertsAndSubscriptionRepository(SubscriptionAlertFilterViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
