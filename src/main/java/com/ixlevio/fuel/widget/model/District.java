/*
 * Holds one district's petrol and diesel prices for today and yesterday, as Gson reads them from
 * JSON.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

public class District {

    /**
     * All four prices are strings, so callers must parse them before doing arithmetic or comparing
     * values.
     */
    @SerializedName("diesel_yesterday")
    private String dieselYesterday;
    @SerializedName("district")
    private String district;
    @SerializedName("petrol")
    private String petrol;
    @SerializedName("petrol_yesterday")
    private String petrolYesterday;
    @SerializedName("diesel")
    private String diesel;
    public String getDiesel() {
        return diesel;
    }
    public String getDieselYesterday() {
        return dieselYesterday;
    }
    public String getDistrict() {
        return district;
    }
    public String getPetrol() {
        return petrol;
    }
    public String getPetrolYesterday() {
        return petrolYesterday;
    }
    public void setDiesel(String diesel) {
        this.diesel = diesel;
    }
    public void setDieselYesterday(String dieselYesterday) {
        this.dieselYesterday = dieselYesterday;
    }
    public void setDistrict(String district) {
        this.district = district;
    }
    public void setPetrol(String petrol) {
        this.petrol = petrol;
    }
    public void setPetrolYesterday(String petrolYesterday) {
        this.petrolYesterday = petrolYesterday;
    }
}
