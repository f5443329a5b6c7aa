/*
 * Pairs a list of Health entries with the received_at timestamp from the same JSON object. Both
 * fields are object types, so either one reads back as null when its key is absent.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthSummary {
  @SerializedName("received_at")
  private Long receivedTs;

  @SerializedName("health")
  private List<Health> health;

  public List<Health> getHealth() {
    return health;
  }

  public Long getReceivedTs() {
    return receivedTs;
  }

  public void setHealth(List<Health> health) {
    this.health = health;
  }

  public void setReceivedTs(Long receivedTs) {
    this.receivedTs = receivedTs;
  }
}
