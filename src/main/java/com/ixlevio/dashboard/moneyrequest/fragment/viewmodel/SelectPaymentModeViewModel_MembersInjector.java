/*
 * Sets the DashboardHttpService on a SelectPaymentModeViewModel: injectMembers draws one service
 * from the stored provider and passes it to the static injectDashboardHttpApiService, which writes
 * it into the view model.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel;

import dashboard.service.DashboardHttpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentModeViewModel_MembersInjector implements MembersInjector<SelectPaymentModeViewModel> {
  private final Provider<DashboardHttpService> dashboardHttpApiServiceProvider;

  public SelectPaymentModeViewModel_MembersInjector(
      Provider<DashboardHttpService> dashboardHttpApiServiceProvider) {
    this.dashboardHttpApiServiceProvider = dashboardHttpApiServiceProvider;
  }

  public static MembersInjector<SelectPaymentModeViewModel> create(
      Provider<DashboardHttpService> dashboardHttpApiServiceProvider) {
    return new SelectPaymentModeViewModel_MembersInjector(dashboardHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(SelectPaymentModeViewModel instance) {
    // Every call queries the provider again; whether calls share one service depends on the
    // provider's binding, not on this class.
    injectDashboardHttpApiService(instance, dashboardHttpApiServiceProvider.get());
  }

  /**
   * Static, so code that already holds a service can set it without a provider; the field must
   * stay non-private and in reach of this package.
   */
  public static void injectDashboardHttpApiService(SelectPaymentModeViewModel instance,
      DashboardHttpService dashboardHttpApiService) {
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
