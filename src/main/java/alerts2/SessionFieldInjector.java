package alerts2;

import app.deeplink.ActivityNavigator;

import sq.b_2;

public final class SessionFieldInjector implements b_2<SubscriptionFragment> {
    public static void injectSession(SubscriptionFragment instance, ActivityNavigator session) {
        // Writes the field directly, so it must stay visible within this package.
        instance.activityNavigator = session;
    }
}
