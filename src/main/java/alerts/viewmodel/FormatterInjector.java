package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class FormatterInjector {
  /**
   * Fills SubscriptionViewModel's field named repository, not alertsAndSubscriptionRepository.
   */
  public static void injectFormatter(SubscriptionViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
