/*
 * Puts the given ActivityNavigator into a SubscriptionFragment's activityNavigator field by plain
 * assignment, replacing any earlier value.
 */
package alerts2;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class SessionFieldInjector {
    public static void injectActivityNavigator(SubscriptionFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
