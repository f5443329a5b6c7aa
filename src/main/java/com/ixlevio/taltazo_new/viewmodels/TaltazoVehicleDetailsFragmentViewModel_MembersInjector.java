/*
 * Gives a TaltazoVehicleDetailsFragmentViewModel its TaltazoHttpApiService. The injector keeps
 * only the provider; each injectMembers call obtains a service from it and delegates to the static
 * setter, which writes the field directly and can be used on its own.
 */
package com.ixlevio.taltazo_new.viewmodels;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaltazoVehicleDetailsFragmentViewModel_MembersInjector implements MembersInjector<TaltazoVehicleDetailsFragmentViewModel> {
  private final Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;

  public TaltazoVehicleDetailsFragmentViewModel_MembersInjector(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
  }

  public static MembersInjector<TaltazoVehicleDetailsFragmentViewModel> create(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    return new TaltazoVehicleDetailsFragmentViewModel_MembersInjector(taltazoHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(TaltazoVehicleDetailsFragmentViewModel instance) {
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
  }

  public static void injectTaltazoHttpApiService(
      TaltazoVehicleDetailsFragmentViewModel instance, TaltazoHttpApiService taltazoHttpApiService) {
    // Writes straight to the view model's field, so that field must be accessible from this
    // package.
    instance.taltazoHttpApiService = taltazoHttpApiService;
  }
}
