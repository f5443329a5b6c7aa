/*
 * Single static setter for a SubscriptionViewModel; the passed reference is assigned directly, so
 * the view model holds the caller's same repository instance.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class FormatterInjector {
  /**
   * Fills SubscriptionViewModel's alertsAndSubscriptionRepository field.
   */
  public static void injectAlertsAndSubscriptionRepository(SubscriptionViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
