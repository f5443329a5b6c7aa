/*
 * Gives a VehicleRenewalDialogViewModel two repositories, an ExpiredVehicleRepository and a
 * VehiclesRepository, through separate static setters. Each writes its own field, so either can
 * run first, and neither checks for null.
 */
package vehicle.renewal.viewmodel;

import renewal2.ExpiredVehicleRepository;
import vehicle.repository2.VehiclesRepository;

import dagger.MembersInjector;

public final class ListInjector {
    public static void injectHelper(VehicleRenewalDialogViewModel instance,
                                    ExpiredVehicleRepository vehicleRenewalRepository){
        instance.vehicleRenewalRepository = vehicleRenewalRepository;
    }

    public static void injectTracker(VehicleRenewalDialogViewModel instance,
                                     VehiclesRepository vehiclesRepository){
        instance.vehiclesRepository = vehiclesRepository;
    }

}
