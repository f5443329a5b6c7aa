/*
 * Stores an ExpiredVehicleRepository in a RenewalUnitViewModel by direct assignment, overwriting
 * any earlier value without a null check.
 */
package vehicle.renewal.viewmodel;

import renewal2.ExpiredVehicleRepository;

import dagger.MembersInjector;

public final class FooterInjector {
    public static void injectHelper(RenewalUnitViewModel instance,
                                    ExpiredVehicleRepository vehicleRenewalRepository){
        instance.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
