/*
 * Puts the given ActivityNavigator into a subscription-details bottom sheet's activityNavigator
 * field, replacing any earlier value.
 */
package alerts2;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class DetailFieldInjector {
    public static void injectDetail(SubscriptionDetailsBottomSheetDialog instance, ActivityNavigator detail) {
        instance.activityNavigator = detail;
    }
}
