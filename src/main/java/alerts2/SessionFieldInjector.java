package alerts2;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class SessionFieldInjector {
    public static void injectSession(SubscriptionFragment instance, ActivityNavigator session) {
        // Writes the field directly, so it must stay visible within this package.
        instance.activityNavigator = session;
    }
}
