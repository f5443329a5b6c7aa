/*
 * Stores the given ActivityNavigator in a SubscriptionListFragment's activityNavigator field
 * through a single static setter.
 */
package subscription.list;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class SubscriptionListFragmentMembersInjector {
  public static void setActivityNavigator(SubscriptionListFragment instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
