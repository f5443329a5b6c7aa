/*
 * Holds chart labels and price series from JSON and turns one series into a list of at most seven
 * FuelDayPrice rows. setFuelDayPrices picks the series, and setList refills the shared list
 * returned by getFuelDayPrices.
 */
package com.ixlevio.fuel.widget.model;

import android.content.Context;

import com.ixlevio.R;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class History {

    private final int MAX_DAYS =7;
    @SerializedName("labels")
    private List<String> labels = null;

    @SerializedName("datasets")
    private List<Dataset> datasets = null;


    private List<FuelDayPrice> fuelDayPrices = new ArrayList<>();

    public List<Dataset> getDatasets() {
        return datasets;
    }

    /**
     * The same list object is cleared and refilled on each match, so references taken earlier see
     * the new rows.
     */
    public List<FuelDayPrice> getFuelDayPrices() {
        return fuelDayPrices;
    }

    public List<String> getLabels() {
        return labels;
    }


    public void setDatasets(List<Dataset> datasets) {
        this.datasets = datasets;
    }

    /**
     * Matches datasets by label "<fuelType> <price_text>". If no label matches, the list keeps its
     * old rows. If several match, the last one wins, and a null datasets list throws.
     */
    public void setFuelDayPrices(String fuelType, Context context) {

        fuelType = fuelType + " " + context.getString(R.string.price_text);
        for(Dataset dataset : datasets){
            if(fuelType.equals(dataset.getLabel())){
                setList(dataset, context);
            }
        }

    }

    private void setList(Dataset dataset, Context context) {
        fuelDayPrices.clear();
        // Up to seven rows, today back; each change also reads the day before, so the oldest
        // entry gives no row of its own.
        for (int i = 0; i < MAX_DAYS && i < dataset.getData().size() - 1; i++){

            FuelDayPrice fuelDayPrice = new FuelDayPrice();
            fuelDayPrice.setChange(dataset.getLastNChange(i));
            fuelDayPrice.setPrice(dataset.getLastNDayPrice(i));

            if(i == 0){
                fuelDayPrice.setDay(context.getString(R.string.today));
            }else {
                // Day label is the index and the day_ago string, so i=3 reads "3 " followed by
                // that text.
                fuelDayPrice.setDay(i + " " + context.getString(R.string.day_ago));
            }

            fuelDayPrices.add(fuelDayPrice);
        }
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
