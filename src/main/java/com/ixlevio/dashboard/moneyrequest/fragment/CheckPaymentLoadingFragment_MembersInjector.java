/*
 * Supplies a CheckPaymentLoadingFragment with its DashboardHttpService: injectMembers asks the
 * provider kept from construction for a service and passes it to the static injectHttpService,
 * which sets the fragment's field.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import dashboard.service.DashboardHttpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPaymentLoadingFragment_MembersInjector implements MembersInjector<CheckPaymentLoadingFragment> {
  private final Provider<DashboardHttpService> httpServiceProvider;

  public CheckPaymentLoadingFragment_MembersInjector(
      Provider<DashboardHttpService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  public static MembersInjector<CheckPaymentLoadingFragment> create(
      Provider<DashboardHttpService> httpServiceProvider) {
    return new CheckPaymentLoadingFragment_MembersInjector(httpServiceProvider);
  }

  @Override
  public void injectMembers(CheckPaymentLoadingFragment instance) {
    injectHttpService(instance, httpServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set it without a provider; the direct
   * assignment needs httpService on the fragment to stay non-private and visible from this
   * package.
   */
  public static void injectHttpService(CheckPaymentLoadingFragment instance,
      DashboardHttpService httpService) {
    instance.httpService = httpService;
  }
}
