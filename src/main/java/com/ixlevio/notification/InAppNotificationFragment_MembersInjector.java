/*
 * Gives an InAppNotificationFragment its ActivityNavigator by writing directly into the fragment's
 * field. The injector keeps a Provider rather than a navigator, so injectMembers asks for one on
 * every call. The static injectActivityNavigator makes the same assignment with a navigator the
 * caller already holds.
 */
package com.ixlevio.notification;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppNotificationFragment_MembersInjector
    implements MembersInjector<InAppNotificationFragment> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public InAppNotificationFragment_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<InAppNotificationFragment> create(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new InAppNotificationFragment_MembersInjector(activityNavigatorProvider);
  }

  @Override
  public void injectMembers(InAppNotificationFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectActivityNavigator(
      InAppNotificationFragment instance, ActivityNavigator activityNavigator) {
    // This assignment requires the fragment's field to be non-private and reachable from this
    // package.
    instance.activityNavigator = activityNavigator;
  }
}
