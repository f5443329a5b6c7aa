/*
 * Supplies a LoadMoneyRequestViewModel with a DashboardHttpService: each injectMembers call takes
 * one from the provider held since construction and hands it to the static
 * injectDashboardHttpApiService, which sets the view model's field.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel;

import dashboard.service.DashboardHttpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestViewModel_MembersInjector implements MembersInjector<LoadMoneyRequestViewModel> {
  private final Provider<DashboardHttpService> dashboardHttpApiServiceProvider;

  public LoadMoneyRequestViewModel_MembersInjector(
      Provider<DashboardHttpService> dashboardHttpApiServiceProvider) {
    this.dashboardHttpApiServiceProvider = dashboardHttpApiServiceProvider;
  }

  public static MembersInjector<LoadMoneyRequestViewModel> create(
      Provider<DashboardHttpService> dashboardHttpApiServiceProvider) {
    return new LoadMoneyRequestViewModel_MembersInjector(dashboardHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(LoadMoneyRequestViewModel instance) {
    // The provider is asked once per call, so injecting the same view model twice may give it a
    // different service, depending on how the provider was bound.
    injectDashboardHttpApiService(instance, dashboardHttpApiServiceProvider.get());
  }

  /**
   * Direct field write; dashboardHttpApiService on the view model must stay non-private and
   * reachable from this package.
   */
  public static void injectDashboardHttpApiService(LoadMoneyRequestViewModel instance,
      DashboardHttpService dashboardHttpApiService) {
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
