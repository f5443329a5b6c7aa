/*
 * Sets the TaltazoHttpApiService field of an AddDeliveryAddressViewModel from a Dagger provider.
 * injectMembers asks the provider for a value on each call and hands it to the static setter,
 * which a component can also call directly with an instance it already holds.
 */
package com.ixlevio.taltazo_new.viewmodels;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeliveryAddressViewModel_MembersInjector implements MembersInjector<AddDeliveryAddressViewModel> {
  private final Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;

  public AddDeliveryAddressViewModel_MembersInjector(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
  }

  public static MembersInjector<AddDeliveryAddressViewModel> create(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    return new AddDeliveryAddressViewModel_MembersInjector(taltazoHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(AddDeliveryAddressViewModel instance) {
    // Whether each call gets a new or a shared service depends on how the provider is scoped.
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
  }

  public static void injectTaltazoHttpApiService(AddDeliveryAddressViewModel instance,
      TaltazoHttpApiService taltazoHttpApiService) {
    instance.taltazoHttpApiService = taltazoHttpApiService;
  }
}
