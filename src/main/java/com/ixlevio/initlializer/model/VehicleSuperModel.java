/*
 * Holds the vehicle part of the startup data: the active vehicles plus two counts, for vehicles
 * expiring next week and vehicles already expired.
 */
package com.ixlevio.initlializer.model;

import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleSuperModel {

    /**
     * Null when the JSON has no active_vehicles key. The two int counts instead keep their default
     * of 0 when their keys are absent.
     */
    @SerializedName("active_vehicles")
    private List<Vehicle> vehicleList;
    @SerializedName("expiring_next_week_count")
    private int expiringVehiclesCount;
    @SerializedName("expired_vehicles_count")
    private int expiredVehiclesCount;

    public int getExpiredVehiclesCount() {
        return expiredVehiclesCount;
    }

    public int getExpiringVehiclesCount() {
        return expiringVehiclesCount;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }


    public void setExpiredVehiclesCount(int expiredVehiclesCount) {
        this.expiredVehiclesCount = expiredVehiclesCount;
    }

    public void setExpiringVehiclesCount(int expiringVehiclesCount) {
        this.expiringVehiclesCount = expiringVehiclesCount;
    }

    public void setVehicleList(List<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
