package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model for Vehicle make data.
 */
public class VehicleMake {

    @SerializedName("model_name")
    private String modelName;

    /**
     * The key is "manufacturer_name" while the field and its getter say "manufacture".
     */
    @SerializedName("manufacturer_name")
    private String manufactureName;

    @SerializedName("vehicle_type")
    private String vehicleType;


    /**
     * Getter for manufactureName.
     *
     * @return manufactureName
     */
    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * Getter for ModelName.
     *
     * @return modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * Getter for vehicle type.
     *
     * @return vehicleType
     */
    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * setter for manufactureName.
     *
     * @param manufactureName manufacture name
     */
    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    /**
     * setter for modelName.
     *
     * @param modelName model name
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * setter for vehicle type.
     *
     * @param vehicleType vehicle type
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
