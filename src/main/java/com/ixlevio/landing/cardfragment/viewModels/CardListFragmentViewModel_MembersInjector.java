/*
 * Carries a provider of TaltazoHttpApiService and, on each injectMembers call, asks it for a
 * service and stores that on the given CardListFragmentViewModel through the static
 * injectTaltazoHttpApiService.
 */
package com.ixlevio.landing.cardfragment.viewModels;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets taltazoHttpApiService on a CardListFragmentViewModel; the field must stay non-private and
 * the view model must stay in this package for the assignment below.
 */
public final class CardListFragmentViewModel_MembersInjector implements MembersInjector<CardListFragmentViewModel> {
  private final Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider;

  public CardListFragmentViewModel_MembersInjector(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    this.taltazoHttpApiServiceProvider = taltazoHttpApiServiceProvider;
  }

  public static MembersInjector<CardListFragmentViewModel> create(
      Provider<TaltazoHttpApiService> taltazoHttpApiServiceProvider) {
    return new CardListFragmentViewModel_MembersInjector(taltazoHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(CardListFragmentViewModel instance) {
    // The provider is queried on every call; whether repeated calls share one service depends on
    // how the provider was bound.
    injectTaltazoHttpApiService(instance, taltazoHttpApiServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set it on a view model without a
   * provider.
   */
  public static void injectTaltazoHttpApiService(CardListFragmentViewModel instance,
      TaltazoHttpApiService taltazoHttpApiService) {
    instance.taltazoHttpApiService = taltazoHttpApiService;
  }
}
