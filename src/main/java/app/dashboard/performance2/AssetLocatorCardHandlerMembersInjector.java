/*
 * Writes the given ActivityNavigator straight into an AssetLocatorCardHandler's activityNavigator
 * field using one static setter.
 */
package app.dashboard.performance2;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class AssetLocatorCardHandlerMembersInjector {
  public static void setActivityNavigator(AssetLocatorCardHandler instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
