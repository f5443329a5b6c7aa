/*
 * Injects two dependencies into a `LanriVoReportViewModel`: an `HttpReportRequest` and a
 * `TimeHelper`, each from its own `Provider`. `injectMembers` asks both providers for a value on
 * every call and assigns them through the static helpers, `httpReportRequest` first. The static
 * helpers can also be called directly with values already obtained.
 */
package com.ixlevio.reports.obd_fuel.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import dm.HttpReportRequest;

import app.timing.TimeHelper;

public final class LanriVoReportViewModel_MembersInjector implements MembersInjector<LanriVoReportViewModel> {
  private final Provider<HttpReportRequest> httpReportRequestProvider;

  private final Provider<TimeHelper> reportUtilProvider;

  public LanriVoReportViewModel_MembersInjector(
      Provider<HttpReportRequest> httpReportRequestProvider,
      Provider<TimeHelper> reportUtilProvider) {
    this.httpReportRequestProvider = httpReportRequestProvider;
    this.reportUtilProvider = reportUtilProvider;
  }

  public static MembersInjector<LanriVoReportViewModel> create(
      Provider<HttpReportRequest> httpReportRequestProvider,
      Provider<TimeHelper> reportUtilProvider) {
    return new LanriVoReportViewModel_MembersInjector(httpReportRequestProvider, reportUtilProvider);
  }

  @Override
  public void injectMembers(LanriVoReportViewModel instance) {
    // `get` is called on each injection, so whether instances are shared is decided by each
    // provider's own scoping.
    injectHttpReportRequest(instance, httpReportRequestProvider.get());
    injectReportUtil(instance, reportUtilProvider.get());
  }

  public static void injectHttpReportRequest(LanriVoReportViewModel instance,
      HttpReportRequest httpReportRequest) {
    instance.httpReportRequest = httpReportRequest;
  }

  public static void injectReportUtil(LanriVoReportViewModel instance, TimeHelper reportUtil) {
    instance.reportUtil = reportUtil;
  }
}
