/*
 * Assigns the given repository to a SubscriptionResponseViewModel by a direct field write, with no
 * null check and no copy.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class CacheInjector {
  public static void injectAlertsAndSubscriptionRepository(SubscriptionResponseViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
