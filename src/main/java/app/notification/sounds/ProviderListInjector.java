package app.notification.sounds;

import app.notification.FcmNotificationRepository;

import sq.a_2;
import sq.b_2;

public final class ProviderListInjector implements b_2<NotificationSoundsViewModel> {

    /**
     * Stores the a_2 value as given in NotificationSoundsViewModel.fcmHttpApiService.
     */
    public static void injectModelList(NotificationSoundsViewModel instance,
            a_2<FcmNotificationRepository> fcmHttpApiService) {
        instance.fcmHttpApiService = fcmHttpApiService;
    }
}
