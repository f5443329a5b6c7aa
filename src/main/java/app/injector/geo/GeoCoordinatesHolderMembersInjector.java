package app.injector.geo;

import sq.b_2;

import vehicle.repository.VehicleIconDetailRepository;

public final class GeoCoordinatesHolderMembersInjector implements b_2<GeoCoordinatesHolder> {
  public static void setVehicleIconDetailRepository(GeoCoordinatesHolder instance,
      VehicleIconDetailRepository repository) {
    // Direct field write with no validation; a null repository is kept as given.
    instance.vehicleIconDetailRepository = repository;
  }
}
