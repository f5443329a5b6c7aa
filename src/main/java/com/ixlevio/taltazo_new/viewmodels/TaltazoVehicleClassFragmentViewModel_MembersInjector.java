/*
 * Fills the TaltazoVehicleClassFragmentViewModel's service field through Dagger. create wraps the
 * provider, injectMembers fetches one service from it per call, and the static setter performs the
 * assignment, so a component can also skip the provider and pass an instance straight in.
 */
package com.ixlevio.taltazo_new.viewmodels;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaltazoVehicleClassFragmentViewModel_MembersInjector implements MembersInjector<TaltazoVehicleClassFragmentViewModel> {
  private final Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;

  public TaltazoVehicleClassFragmentViewModel_MembersInjector(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
  }

  public static MembersInjector<TaltazoVehicleClassFragmentViewModel> create(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    return new TaltazoVehicleClassFragmentViewModel_MembersInjector(taltazoHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(TaltazoVehicleClassFragmentViewModel instance) {
    // The provider is consulted on every injection rather than once at construction.
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
  }

  public static void injectTaltazoHttpApiService(TaltazoVehicleClassFragmentViewModel instance,
      TaltazoHttpApiService taltazoHttpApiService) {
    instance.taltazoHttpApiService = taltazoHttpApiService;
  }
}
