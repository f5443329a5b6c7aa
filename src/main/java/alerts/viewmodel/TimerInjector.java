package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class TimerInjector implements b_2<SubscriptionFilterListViewModel> {
  /**
   * Stores the repository in alertsAndSubsRepository, replacing any earlier reference.
   */
  public static void injectTimer(SubscriptionFilterListViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubsRepository) {
    instance.alertsAndSubsRepository = alertsAndSubsRepository;
  }
}
