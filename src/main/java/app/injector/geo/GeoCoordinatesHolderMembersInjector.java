/*
 * Places the given VehicleIconDetailRepository into a GeoCoordinatesHolder's
 * vehicleIconDetailRepository field through one static setter, without checking either argument.
 */
package app.injector.geo;

import dagger.MembersInjector;

import vehicle.repository.VehicleIconDetailRepository;

public final class GeoCoordinatesHolderMembersInjector {
  public static void setVehicleIconDetailRepository(GeoCoordinatesHolder instance,
      VehicleIconDetailRepository repository) {
    instance.vehicleIconDetailRepository = repository;
  }
}
