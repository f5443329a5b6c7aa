/*
 * Writes the given repository into an AlertDetailListViewModel's field by direct assignment, with
 * no null check, replacing any prior value.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class SettingsInjector {
  public static void injectAlertsAndSubscriptionRepository(AlertDetailListViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
