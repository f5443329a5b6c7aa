/*
 * Body of a notification payload, mapped by Gson from abbreviated JSON keys: txt to text, st to
 * subtype, bt to buttontype, eid to entityId and photo to photoUrl. Every field is an object type,
 * so an absent key reads back as null, including entityId, which callers must check before
 * unboxing it.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationItemConfig {

  @SerializedName("txt")
  private String text;

  @SerializedName("st")
  private String subtype;

  @SerializedName("bt")
  private String buttontype;

  @SerializedName("eid")
  private Long entityId;

  @SerializedName("photo")
  private String photoUrl;

  public String getButtontype() {
    return buttontype;
  }

  public Long getEntityId() {
    return entityId;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public String getSubtype() {
    return subtype;
  }

  public String getText() {
    return text;
  }

  public void setButtontype(String buttontype) {
    this.buttontype = buttontype;
  }

  public void setEntityId(Long entityId) {
    this.entityId = entityId;
  }

  public void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public void setSubtype(String subtype) {
    this.subtype = subtype;
  }

  public void setText(String text) {
    this.text = text;
  }
}
