/*
 * Gives a LoadMoneyRequestFragment its ActivityNavigator: injectMembers pulls a navigator from the
 * provider stored at construction and passes it, with the fragment, to the static
 * injectActivityNavigator, which does the assignment.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestFragment_MembersInjector implements MembersInjector<LoadMoneyRequestFragment> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public LoadMoneyRequestFragment_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<LoadMoneyRequestFragment> create(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new LoadMoneyRequestFragment_MembersInjector(activityNavigatorProvider);
  }

  @Override
  public void injectMembers(LoadMoneyRequestFragment instance) {
    // The provider is asked once per call, so each injection uses whatever navigator the provider
    // returns at that moment.
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  /**
   * Assigns straight to the field, so activityNavigator on the fragment must stay non-private and
   * visible from this package.
   */
  public static void injectActivityNavigator(LoadMoneyRequestFragment instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
