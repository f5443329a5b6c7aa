/*
 * Holds the vehicle number, vehicle class, dispatch address and a list of attachment strings for
 * one application, with a getter and setter for each. Gson writes the fields under their annotated
 * names. Renaming a Java field leaves the JSON unchanged, but changing a SerializedName value
 * changes it.
 */
package com.ixlevio.fuel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for a TaltaZo application, serialized by Gson under the snake_case names below.
 */
public class SendTaltazoApplication {
  @SerializedName("npci_vehicle_class_id")
  private int vehicleClass;

  @SerializedName("vehicle_number")
  private String vehicleNumber;

  @SerializedName("dispatch_address")
  private String dispatchAddress;

  /**
   * Written as a JSON array of strings under "attachments". With Gson's default settings a null
   * list is left out.
   */
  @SerializedName("attachments")
  private List<String> bitmapsBase64;

  /**
   * The parameter order (number, class, attachments, address) differs from the field order, so
   * callers must follow this signature.
   */
  public SendTaltazoApplication(String vehicleNumber, int vehicleClass, List<String> bitmapsBase64,
      String dispatchAddress) {
    this.vehicleNumber = vehicleNumber;
    this.vehicleClass = vehicleClass;
    this.bitmapsBase64 = bitmapsBase64;
    this.dispatchAddress = dispatchAddress;
  }

  public List<String> getBitmapsBase64() {
    return bitmapsBase64;
  }

  public String getDispatchAddress() {
    return dispatchAddress;
  }

  public int getVehicleClass() {
    return vehicleClass;
  }

  public String getVehicleNumber() {
    return vehicleNumber;
  }

  public void setBitmapsBase64(List<String> bitmapsBase64) {
    this.bitmapsBase64 = bitmapsBase64;
  }

  public void setDispatchAddress(String dispatchAddress) {
    this.dispatchAddress = dispatchAddress;
  }

  public void setVehicleClass(int vehicleClass) {
    this.vehicleClass = vehicleClass;
  }

  public void setVehicleNumber(String vehicleNumber) {
    this.vehicleNumber = vehicleNumber;
  }
}
