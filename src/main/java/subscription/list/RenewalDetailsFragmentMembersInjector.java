/*
 * Writes the given ActivityNavigator into a RenewalDetailsFragment's activityNavigator field
 * through one static setter, without any checks on its arguments.
 */
package subscription.list;

import app.deeplink.ActivityNavigator;

import com.ixlevio.renewSubscription.fragments.RenewalDetailsFragment;

import dagger.MembersInjector;

public final class RenewalDetailsFragmentMembersInjector {
  public static void setActivityNavigator(RenewalDetailsFragment instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
