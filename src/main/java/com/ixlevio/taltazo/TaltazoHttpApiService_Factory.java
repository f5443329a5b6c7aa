/*
 * Supplies TaltazoHttpApiService instances wired to an ApiService taken from the injected
 * provider.
 */
package com.ixlevio.taltazo;

import app.api.ApiService;

import javax.inject.Provider;

/**
 * Builds a new TaltazoHttpApiService from the ApiService provider each time get() is called.
 */
public final class TaltazoHttpApiService_Factory implements Provider {
  private final Provider<ApiService> httpApiServiceProvider;

  public TaltazoHttpApiService_Factory(Provider<ApiService> httpApiServiceProvider) {
    this.httpApiServiceProvider = httpApiServiceProvider;
  }

  public static TaltazoHttpApiService_Factory create(Provider<ApiService> httpApiServiceProvider) {
    return new TaltazoHttpApiService_Factory(httpApiServiceProvider);
  }

  /**
   * Builds the service from an ApiService already in hand, without any provider; get() delegates
   * here after fetching one.
   */
  public static TaltazoHttpApiService newInstance(ApiService httpApiService) {
    return new TaltazoHttpApiService(httpApiService);
  }

  @Override
  public TaltazoHttpApiService get() {
    return newInstance(httpApiServiceProvider.get());
  }
}
