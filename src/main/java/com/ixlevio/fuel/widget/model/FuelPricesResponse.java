/*
 * Top-level fuel price reply: a date, a location, one District entry per district and a History
 * holding the chart series.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelPricesResponse {

    @SerializedName("date")
    private String date;
    @SerializedName("history")
    private History history;
    /**
     * Stays null when the reply has no districts key, so callers should check before iterating.
     */
    @SerializedName("districts")
    private List<District> districts = null;
    @SerializedName("location")
    private String location;

    public String getDate() {
        return date;
    }

    public List<District> getDistricts() {
        return districts;
    }
    public History getHistory() {
        return history;
    }
    public String getLocation() {
        return location;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }
    public void setHistory(History history) {
        this.history = history;
    }
    public void setLocation(String location) {
        this.location = location;
    }
}
