package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

public final class FormatterInjector implements b_2<SubscriptionViewModel> {
  /**
   * Fills SubscriptionViewModel's field named repository, not alertsAndSubscriptionRepository.
   */
  public static void injectFormatter(SubscriptionViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.repository = alertsAndSubscriptionRepository;
  }
}
