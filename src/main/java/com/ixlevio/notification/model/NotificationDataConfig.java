/*
 * Top-level notification payload that Gson reads from short keys: "t" becomes the type string and
 * "d" the nested NotificationItemConfig object. Either field is null if its key is missing.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationDataConfig {

  @SerializedName("t")
  private String type;

  @SerializedName("d")
  private NotificationItemConfig notificationItemConfig;

  public NotificationItemConfig getNotificationItemConfig() {
    return notificationItemConfig;
  }

  public String getType() {
    return type;
  }

  public void setNotificationItemConfig(NotificationItemConfig notificationItemConfig) {
    this.notificationItemConfig = notificationItemConfig;
  }

  public void setType(String type) {
    this.type = type;
  }
}
