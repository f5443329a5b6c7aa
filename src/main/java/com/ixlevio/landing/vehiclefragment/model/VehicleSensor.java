/*
 * Models one sensor reading from JSON as a raw string value plus an integer type code, and turns
 * them into display text. getName and getValue both switch on the same type constants, so a new
 * sensor type needs a case in each. An unknown code falls back to the generic sensor label in both
 * methods.
 */
package com.ixlevio.landing.vehiclefragment.model;

import android.content.Context;

import com.ixlevio.R;

import com.google.gson.annotations.SerializedName;

public class VehicleSensor {
    /**
     * Codes compared against the deserialized type field by both switch statements below.
     */
    public static final int FUEL = 0;
    public static final int IGNITION = 1;
    public static final int TEMPERATURE = 2;
    public static final int COMPRESSOR = 3;
    public static final int AC = 4;
    public static final int DOOR = 5;
    public static final int DRUM = 6;
    public static final int TRIP_BUTTON = 7;

    @SerializedName("value")
    private String value;

    @SerializedName("type")
    private int type;

    /**
     * Marked transient, so Gson neither reads it from nor writes it to JSON.
     */
    private transient String name;

    public String getName(Context context) {
      switch (type) {
        case FUEL:
          return context.getString(R.string.fuel_text);
        case TEMPERATURE:
          return context.getString(R.string.temp_text);
        case IGNITION:
          return context.getString(R.string.ign_text);
        case COMPRESSOR:
          return context.getString(R.string.compr_text);
        case AC:
          return context.getString(R.string.ac_text);
        case DOOR:
          return context.getString(R.string.door_text);
        case DRUM:
          return context.getString(R.string.drum_text);
        case TRIP_BUTTON:
          return context.getString(R.string.trip_button);
        default:
          return context.getString(R.string.sensor_text);
      }
    }

    public int getType() {
      return type;
    }

    /**
     * Adds a unit only for fuel and temperature: type 0 with value "45" gives "45%", and type 2
     * with "30" gives "30°C". The other six known types return the raw string. An unknown type
     * returns the generic sensor label instead of the value, and a null fuel value yields "null%"
     * through string concatenation.
     */
    public String getValue(Context context) {
      switch (type) {
        case FUEL:
          return value + "%";
        case TEMPERATURE:
          return value + "\u00B0C";
        case IGNITION:
        case COMPRESSOR:
        case AC:
        case DOOR:
        case DRUM:
        case TRIP_BUTTON:
          return value;
        default:
          return context.getString(R.string.sensor_text);
      }
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setValue(String value) {
      this.value = value;
    }
}
