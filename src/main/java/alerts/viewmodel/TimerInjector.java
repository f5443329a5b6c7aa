/*
 * Assigns the repository to the shorter-named alertsAndSubsRepository field of a
 * SubscriptionFilterListViewModel, overwriting any earlier value.
 */
package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class TimerInjector {
  public static void injectAlertsAndSubsRepository(SubscriptionFilterListViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubsRepository) {
    instance.alertsAndSubsRepository = alertsAndSubsRepository;
  }
}
