/*
 * Gson model for a vehicle whose payload sits under "data". It supports search by case-insensitive
 * match on the vehicle number and uses the payload id as its unique id. The int constants are
 * shared status codes.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.common.base.SearchItem;

import app.ui.tint.ExtensionsKt;

import model.BaseModel;

public class Vehicle extends BaseModel implements SearchItem {

    public static final int ALL = -1;
    public static final int NO_GPS = 0;
    public static final int HALT = 1;
    public static final int INTERMITTENT = 2;
    public static final int RUNNING = 3;
    public static final int EXPIRED = -2;
    public static final int DEVICE_OFFLINE = 6;
    public static final int DEFAULT_MOVEMENT_STATUS = 8;
    public static final int IDLE = 10;
    public static final int LOW_GPS = 11;

    @SerializedName("data")
    private VehicleDataModel vehicleDataModel;


    /**
     * Missing data gives an empty string, but a null number inside the data is passed through as
     * null.
     */
    private String getVehicleNumber() {
        if(vehicleDataModel==null){
            return "";
        }
        return vehicleDataModel.getNumber();
    }

    /**
     * Lower-cases both sides with the locale helper before the substring test. An empty search
     * string matches any non-null number.
     */
    private boolean isVehicleNumberPresent(String searchString) {
        return getVehicleNumber() != null &&
                ExtensionsKt.toLowerLocale(getVehicleNumber())
                        .contains(ExtensionsKt.toLowerLocale(searchString));
    }

    @Override
    public boolean doesSearchPresent(String searchString) {
        return searchString != null && isVehicleNumberPresent(searchString);
    }

    /**
     * Needs vehicleDataModel to be set, since it is read here without a null check.
     */
    @Override
    public String getUniqueId() {
        return String.valueOf(this.vehicleDataModel.getId());
    }


    public VehicleDataModel getVehicleDataModel() {
        return vehicleDataModel;
    }

    public void setVehicleDataModel(VehicleDataModel vehicleDataModel) {
        this.vehicleDataModel = vehicleDataModel;
    }
}
