package alerts2;

import app.deeplink.ActivityNavigator;

import sq.b_2;

public final class DetailFieldInjector implements b_2<StateHolder> {
    public static void injectDetail(StateHolder instance, ActivityNavigator detail) {
        // Writes the field directly, so it must stay visible within this package.
        instance.activityNavigator = detail;
    }
}
