/*
 * Holds distances travelled over four trailing windows, the last one, six, twelve and twenty-four
 * hours, read by Gson from JSON keys of the same names. Each value is a primitive double, so a key
 * missing from the payload leaves 0.0 rather than null.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

public class DistanceTravelledIn {

  @SerializedName("last1h")
  private double last1h;

  @SerializedName("last6h")
  private double last6h;

  @SerializedName("last12h")
  private double last12h;

  @SerializedName("last24h")
  private double last24h;

  public double getLast1h() {
    return last1h;
  }

  public double getLast6h() {
    return last6h;
  }

  public double getLast12h() {
    return last12h;
  }

  public double getLast24h() {
    return last24h;
  }

  public void setLast1h(double last1h) {
    this.last1h = last1h;
  }

  public void setLast6h(double last6h) {
    this.last6h = last6h;
  }

  public void setLast12h(double last12h) {
    this.last12h = last12h;
  }

  public void setLast24h(double last24h) {
    this.last24h = last24h;
  }
}
