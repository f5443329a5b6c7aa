/*
 * Holds one labelled series of daily prices as strings, with the newest price last. Both lookups
 * count back from that end of the list.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.common.utils.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class Dataset {
    @SerializedName("label")
    private String label;

    @SerializedName("data")
    private List<String> data = null;


    private List<FuelDayPrice> fuelDayPrices = new ArrayList<>();


    public List<String> getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }


    /**
     * Returns the price n days back minus the price one day earlier. For data ["101.00","101.25"]
     * and n=0 this gives 0.25. n may be at most size minus 2, and both entries must parse as
     * doubles.
     */
    public double getLastNChange(int lastNDays) {

        double change = Double.parseDouble(getLastNDayPrice(lastNDays)) - Double.parseDouble(getLastNDayPrice(lastNDays + 1));

        return CurrencyFormatter.roundOff(change);
    }


    /**
     * Index is size-1-n, so with 5 entries n=0 reads index 4 and n=4 reads index 0, while n=5
     * gives -1 and List.get throws.
     */
    public String getLastNDayPrice(int lastnDays) {

        int position = data.size() - 1 - lastnDays;

        return data.get(position);
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
