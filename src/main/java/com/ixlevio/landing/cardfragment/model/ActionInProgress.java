/*
 * Holds a card action flag read from JSON: the action name, expected to be one of the four string
 * constants, and a flag kept as text.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;

public class ActionInProgress {

  public static final String DEBIT = "debit";
  public static final String CREDIT = "credit";
  public static final String BLOCK = "block";
  public static final String UNBLOCK = "unblock";

  @SerializedName("in_progress")
  private String inProgress;

  @SerializedName("action")
  private String action;

  public String getAction() {
    return action;
  }

  /**
   * Needs inProgress to be set first. Only the exact lowercase text "true" gives true, so "TRUE"
   * or "1" read as not in progress.
   */
  public boolean isInProgress() {
    return inProgress.equals("true");
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setInProgress(String inProgress) {
    this.inProgress = inProgress;
  }
}
