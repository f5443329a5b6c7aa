/*
 * Dagger member injection for IxlevioAccountDetailController. create builds an injector around two
 * providers. injectMembers takes one instance from each provider and writes it into the
 * controller's public fields through the static inject methods.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import android.os.Handler;

import dashboard.service.DashboardHttpService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the HTTP service and Handler fields on IxlevioAccountDetailController from their providers.
 */
public final class IxlevioAccountDetailController_MembersInjector implements MembersInjector<IxlevioAccountDetailController> {
    /**
     * Queried again on every injectMembers call; whether the same instance comes back depends on
     * how the binding is scoped.
     */
    public final Provider<DashboardHttpService> dashboardHttpServiceProvider;
    public final Provider<Handler> handlerProvider;

    public IxlevioAccountDetailController_MembersInjector(Provider<DashboardHttpService> dashboardHttpServiceProvider, Provider<Handler> handlerProvider) {
        this.dashboardHttpServiceProvider = dashboardHttpServiceProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<IxlevioAccountDetailController> create(Provider<DashboardHttpService> dashboardHttpServiceProvider, Provider<Handler> handlerProvider) {
        return new IxlevioAccountDetailController_MembersInjector(dashboardHttpServiceProvider, handlerProvider);
    }

    /**
     * Each static setter does a single assignment and can be called with an existing controller
     * without building an injector.
     */
    public static void injectDashboardHttpService(IxlevioAccountDetailController ixlevioAccountDetailController, DashboardHttpService dashboardHttpService) {
        ixlevioAccountDetailController.dashboardHttpService = dashboardHttpService;
    }

    public static void injectHandler(IxlevioAccountDetailController ixlevioAccountDetailController, Handler handler) {
        ixlevioAccountDetailController.handler = handler;
    }

    public void injectMembers(IxlevioAccountDetailController ixlevioAccountDetailController) {
        // The controller calls loadDetails right after its injection call, so dashboardHttpService
        // must already be set when injectMembers returns.
        injectDashboardHttpService(ixlevioAccountDetailController, this.dashboardHttpServiceProvider.get());
        injectHandler(ixlevioAccountDetailController, this.handlerProvider.get());
    }
}
