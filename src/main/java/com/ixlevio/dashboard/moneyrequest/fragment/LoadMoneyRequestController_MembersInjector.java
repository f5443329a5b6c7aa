/*
 * Dagger member injector for LoadMoneyRequestController. create wraps a DashboardHttpService
 * provider and a DashboardUtil provider. injectMembers fetches one value from each and assigns the
 * controller's dashboardHttpService and dashboardUtil fields. The static inject methods each do
 * one assignment and need no injector instance.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import dashboard.service.DashboardHttpService;
import app.core.feature.dashboard.DashboardUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestController_MembersInjector implements MembersInjector<LoadMoneyRequestController> {
    public final Provider<DashboardHttpService> dashboardHttpServiceProvider;
    public final Provider<DashboardUtil> dashboardUtilProvider;

    public LoadMoneyRequestController_MembersInjector(Provider<DashboardHttpService> dashboardHttpServiceProvider, Provider<DashboardUtil> dashboardUtilProvider) {
        this.dashboardHttpServiceProvider = dashboardHttpServiceProvider;
        this.dashboardUtilProvider = dashboardUtilProvider;
    }

    public static MembersInjector<LoadMoneyRequestController> create(Provider<DashboardHttpService> dashboardHttpServiceProvider, Provider<DashboardUtil> dashboardUtilProvider) {
        return new LoadMoneyRequestController_MembersInjector(dashboardHttpServiceProvider, dashboardUtilProvider);
    }

    public static void injectDashboardHttpService(LoadMoneyRequestController loadMoneyRequestController, DashboardHttpService dashboardHttpService) {
        loadMoneyRequestController.dashboardHttpService = dashboardHttpService;
    }

    public static void injectDashboardUtil(LoadMoneyRequestController loadMoneyRequestController, DashboardUtil dashboardUtil) {
        loadMoneyRequestController.dashboardUtil = dashboardUtil;
    }

    /**
     * Both providers are asked again on each call, so injecting the same controller twice may
     * assign different instances unless the bindings are scoped.
     */
    public void injectMembers(LoadMoneyRequestController loadMoneyRequestController) {
        injectDashboardHttpService(loadMoneyRequestController, this.dashboardHttpServiceProvider.get());
        injectDashboardUtil(loadMoneyRequestController, this.dashboardUtilProvider.get());
    }
}
