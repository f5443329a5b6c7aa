/*
 * Field-injection helper for NotificationSoundsViewModel that hands over a Dagger Lazy wrapper, so
 * the repository is resolved only when the view model calls get().
 */
package app.notification.sounds;

import app.notification.FcmNotificationRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ProviderListInjector {

    /**
     * Stores the Lazy value as given in NotificationSoundsViewModel.fcmHttpApiService.
     */
    public static void injectModelList(NotificationSoundsViewModel instance,
            Lazy<FcmNotificationRepository> fcmHttpApiService) {
        instance.fcmHttpApiService = fcmHttpApiService;
    }
}
