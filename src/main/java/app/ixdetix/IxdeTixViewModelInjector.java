package app.ixdetix;

import helpers.LocationHelper;

import dagger.MembersInjector;

import vehicle.repository2.VehiclesRepository;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxdeTixViewModelInjector implements MembersInjector<IxdeTixViewModel> {
  // Parameter names do not match the fields they fill, so go by the assignment: this sets
  // mainDispatcher.
  public static void injectRepository(IxdeTixViewModel instance, CoroutineDispatcher repository) {
    instance.mainDispatcher = repository;
  }

  // Despite the method name, this assigns defaultDispatcher.
  public static void injectNavigator(IxdeTixViewModel instance, MainCoroutineDispatcher cacheStore) {
    instance.defaultDispatcher = cacheStore;
  }

  // Despite the method name, this assigns mapUtils.
  public static void injectPresenter(IxdeTixViewModel instance, LocationHelper presenter) {
    instance.mapUtils = presenter;
  }

  public static void injectTracker(IxdeTixViewModel instance, VehiclesRepository tracker) {
    instance.vehicleRepo = tracker;
  }
}
