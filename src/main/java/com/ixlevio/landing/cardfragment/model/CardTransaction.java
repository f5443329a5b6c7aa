/*
 * Models one card transaction read from JSON: amount, reference id, status text, a numeric type
 * code and the time it took place.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;

public class CardTransaction {
  /**
   * Values of transactionType. They are numbers here, while ActionInProgress names the same
   * actions with strings.
   */
  public static final int CREDIT = 0;

  public static final int DEBIT = 1;


  /**
   * The field is a primitive double, so Gson leaves it at 0.0 when the JSON has no amount.
   */
  @SerializedName("transaction_amount")
  private double amount;

  @SerializedName("reference_id")
  private String refrenceId;

  @SerializedName("transaction_status")
  private String transactionStatus;

  @SerializedName("transaction_type")
  private int transactionType;

  /**
   * Boxed, so Gson leaves it null when the JSON has no time, and callers must check for that
   * before unboxing.
   */
  @SerializedName("transacted_at")
  private Long transaction_ts;

  public double getAmount() {
    return amount;
  }

  public String getRefrenceId() {
    return refrenceId;
  }

  public String getTransactionStatus() {
    return transactionStatus;
  }

  public int getTransactionType() {
    return transactionType;
  }

  public Long getTransaction_ts() {
    return transaction_ts;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setRefrenceId(String refrenceId) {
    this.refrenceId = refrenceId;
  }

  public void setTransactionStatus(String transactionStatus) {
    this.transactionStatus = transactionStatus;
  }

  public void setTransactionType(int transactionType) {
    this.transactionType = transactionType;
  }

  public void setTransaction_ts(Long transaction_ts) {
    this.transaction_ts = transaction_ts;
  }
}
