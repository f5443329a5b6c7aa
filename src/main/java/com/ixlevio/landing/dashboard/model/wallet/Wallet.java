/*
 * Holds one wallet entry read through Gson field names: its type, balance, active flag, the
 * amount, kind and timestamp of its last transaction, and a nested WalletMeta. getUniqueId gives
 * BaseModel an id built from the type alone.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import com.google.gson.annotations.SerializedName;

import model.BaseModel;

public class Wallet extends BaseModel {

  @SerializedName("type")
  private int type;

  @SerializedName("balance")
  private double balance;

  /**
   * Filled from the JSON key last_txn_type and exposed through getTransactionType, so the field
   * name differs from the key.
   */
  @SerializedName("last_txn_type")
  private int transactionType;

  @SerializedName("last_txn_amount")
  private double lastTxnAmount;

  @SerializedName("last_txn_ts")
  private long lastTxnTs;

  @SerializedName("active")
  private boolean active;

  @SerializedName("meta")
  private WalletMeta walletMeta;

  public static final int YES_WALLET = 2;

  public double getBalance() {
    return balance;
  }

  public double getLastTxnAmount() {
    return lastTxnAmount;
  }

  public long getLastTxnTs() {
    return lastTxnTs;
  }

  public int getTransactionType() {
    return transactionType;
  }

  public int getType() {
    return type;
  }

  public WalletMeta getWalletMeta() {
    return walletMeta;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public void setBalance(double balance) {
    this.balance = balance;
  }

  public void setLastTxnAmount(double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
  }

  public void setLastTxnTs(long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
  }

  public void setTransactionType(int transactionType) {
    this.transactionType = transactionType;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setWalletMeta(WalletMeta walletMeta) {
    this.walletMeta = walletMeta;
  }

  /**
   * Two wallets with the same type, such as 2 in both, return the same id "2", so the id only
   * tells wallets apart when each type appears once.
   */
  @Override
  public String getUniqueId() {
    return String.valueOf(type);
  }
}
