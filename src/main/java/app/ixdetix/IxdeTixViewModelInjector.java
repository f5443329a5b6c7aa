package app.ixdetix;

import app.helpers.LocationHelper;

import dagger.MembersInjector;

import vehicle.repository2.VehiclesRepository;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxdeTixViewModelInjector {
  // Parameter names do not match the fields they fill, so go by the assignment: this sets
  // defaultCoroutineDispatcher.
  public static void injectRepository(IxdeTixViewModel instance, CoroutineDispatcher repository) {
    instance.defaultCoroutineDispatcher = repository;
  }

  // Despite the method name, this assigns mainCoroutineDispatcher.
  public static void injectNavigator(IxdeTixViewModel instance, MainCoroutineDispatcher cacheStore) {
    instance.mainCoroutineDispatcher = cacheStore;
  }

  // Despite the method name, this assigns mapUtils.
  public static void injectPresenter(IxdeTixViewModel instance, LocationHelper presenter) {
    instance.mapUtils = presenter;
  }

  public static void injectTracker(IxdeTixViewModel instance, VehiclesRepository tracker) {
    instance.vehicleRepo = tracker;
  }
}
