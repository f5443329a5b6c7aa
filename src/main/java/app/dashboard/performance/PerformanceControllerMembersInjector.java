/*
 * Assigns a DashboardHttpService to a PerformanceController's dashboardHttpService field through
 * one static setter, with no checks.
 */
package app.dashboard.performance;

import dashboard.service.DashboardHttpService;

import dagger.MembersInjector;

public final class PerformanceControllerMembersInjector {
  public static void setHttpService(PerformanceController instance, DashboardHttpService service) {
    instance.dashboardHttpService = service;
  }
}
