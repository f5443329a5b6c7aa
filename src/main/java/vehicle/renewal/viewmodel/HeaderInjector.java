package vehicle.renewal.viewmodel;

import renewal2.ExpiredVehicleRepository;

import sq.b_2;

/**
 * Assigns the renewal repository into the view model field directly.
 */
public final class HeaderInjector implements b_2<AllVehicleRenewViewModel> {
    public static void injectRepository(AllVehicleRenewViewModel instance,
                                        ExpiredVehicleRepository vehicleRenewalRepository){
        instance.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
