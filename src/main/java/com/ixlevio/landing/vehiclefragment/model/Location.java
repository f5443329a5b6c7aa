package com.ixlevio.landing.vehiclefragment.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

import app.helpers.TextFormatter;

/**
 * This class extracts GPS coordinates from api response.
 */

public class Location {

    @SerializedName("orientation")
    private float orientation;

    @SerializedName("lat")
    private String latitude;

    /**
     * The JSON key is "long"; gson maps it by this annotation, not by the field name.
     */
    @SerializedName("long")
    private String longitude;

    @SerializedName("received_ts")
    private Long receivedTs;

    @SerializedName("address")
    VehicleAddress address;

    @SerializedName("speed_with_unit")
    private UnitModel speed;

    /**
     * Getter for address.
     *
     * @return address
     */
    public String getAddress() {
        // The address object is optional in the response, so callers get null when it is missing.
        if (address == null) {
            return null;
        }

        return address.getAddress();
    }

    /**
     * Getter for LatLng.
     *
     * @return latLng
     */
    public LatLng getLatLng() {
        // Null or non-numeric coordinates give null instead of a parse exception, so callers must
        // check for null before placing a marker.
        if (latitude == null || longitude == null || !TextFormatter.isNumeric(latitude)
                || !TextFormatter.isNumeric(longitude)) {
            return null;
        }

        // Example: "28.61" and "77.20" become LatLng(28.61, 77.20).
        return new LatLng(Double.parseDouble(latitude),
                Double.parseDouble(longitude));
    }

    /**
     * Getter for getLatitude.
     *
     * @return Latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Getter for getLongitude.
     *
     * @return getLongitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Getter for getOrientation.
     *
     * @return getOrientation
     */
    public float getOrientation() {
        return orientation;
    }

    /**
     * Getter for getReceivedTs.
     *
     * @return getReceivedTs
     */
    public Long getReceivedTs() {
        return receivedTs;
    }

    /**
     * Getter for getSpeed.
     *
     * @return getSpeed
     */
    public UnitModel getSpeed() {
        return speed;
    }

    /**
     * setter for address.
     *
     * @param address address
     */
    public void setAddress(String address) {
        // When no address object was parsed the call does nothing; it never creates one, so
        // getAddress stays null.
        if (this.address != null) {
            this.address.setAddress(address);
        }
    }

    /**
     * setter for getLatitude.
     *
     * @param latitude getLatitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * setter for getLongitude.
     *
     * @param longitude getLongitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * setter for getOrientation.
     *
     * @param orientation getOrientation
     */
    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    /**
     * setter for getReceivedTs.
     *
     * @param receivedTs getReceivedTs
     */
    public void setReceivedTs(Long receivedTs) {
        this.receivedTs = receivedTs;
    }

    /**
     * setter for getSpeed.
     *
     * @param speed speed
     */
    public void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

}
