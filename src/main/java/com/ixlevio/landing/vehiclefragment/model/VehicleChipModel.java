/*
 * Holds a chip's name and numeric id, both set once in the constructor.
 */
package com.ixlevio.landing.vehiclefragment.model;

public class VehicleChipModel {

    private String name;
    private int id;

    public VehicleChipModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

}
