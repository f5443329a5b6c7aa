package vehicle.renewal.viewmodel;

import renewal2.ExpiredVehicleRepository;

import sq.b_2;

/**
 * Sets the view model's renewal repository field; no null check.
 */
public final class FooterInjector implements b_2<RenewalUnitViewModel> {
    public static void injectHelper(RenewalUnitViewModel instance,
                                    ExpiredVehicleRepository vehicleRenewalRepository){
        instance.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
