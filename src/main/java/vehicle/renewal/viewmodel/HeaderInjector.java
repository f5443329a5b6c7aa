/*
 * Gives an AllVehicleRenewViewModel its ExpiredVehicleRepository by plain field assignment; a
 * second call replaces the first value and null is accepted.
 */
package vehicle.renewal.viewmodel;

import renewal2.ExpiredVehicleRepository;

import dagger.MembersInjector;

public final class HeaderInjector {
    public static void injectRepository(AllVehicleRenewViewModel instance,
                                        ExpiredVehicleRepository vehicleRenewalRepository){
        instance.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
