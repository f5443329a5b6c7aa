package alerts.viewmodel;

import alerts.AlertsAndSubscriptionRepository;
import sq.b_2;

/**
 * Sets only the repository field of an AlertDetailListViewModel; nothing else changes.
 */
public final class SettingsInjector implements b_2<AlertDetailListViewModel> {
  public static void injectSettings(AlertDetailListViewModel instance,
      AlertsAndSubscriptionRepository alertsAndSubscriptionRepository) {
    instance.alertsAndSubscriptionRepository = alertsAndSubscriptionRepository;
  }
}
