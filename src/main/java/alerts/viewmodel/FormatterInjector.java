package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import dagger.MembersInjector;

public final class FormatterInjector implements MembersInjector<SubscriptionViewModel> {
  /**
   * Fills SubscriptionViewModel's field named repository, not alertsAndSubscriptionRepository.
   */
  public static void injectFormatter(SubscriptionViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.repository = alertsAndSubscriptionRepository;
  }
}
