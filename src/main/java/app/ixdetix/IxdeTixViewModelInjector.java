package app.ixdetix;

import helpers.LocationHelper;

import sq.b_2;

import vehicle.repository2.VehiclesRepository;

import yr.d2_2;
import yr.i0_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxdeTixViewModelInjector implements b_2<IxdeTixViewModel> {
  // Parameter names do not match the fields they fill, so go by the assignment: this sets
  // mainDispatcher.
  public static void injectRepository(IxdeTixViewModel instance, i0_2 repository) {
    instance.mainDispatcher = repository;
  }

  // Despite the method name, this assigns defaultDispatcher.
  public static void injectNavigator(IxdeTixViewModel instance, d2_2 cacheStore) {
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
