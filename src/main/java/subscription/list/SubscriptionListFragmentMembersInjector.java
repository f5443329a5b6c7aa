package subscription.list;

import app.deeplink.ActivityNavigator;

import sq.b_2;

public final class SubscriptionListFragmentMembersInjector implements b_2<SubscriptionListFragment> {
  /**
   * Writes activityNavigator directly, so that field must be reachable from this package.
   */
  public static void setActivityNavigator(SubscriptionListFragment instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
