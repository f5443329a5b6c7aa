/*
 * Holds the same card fields as CardConfig without JSON names. Its setters return this so that
 * calls can be chained, and the twelve-argument constructor sets every field in one step. As a
 * search item it never matches a query.
 */
package com.ixlevio.landing.cardfragment.model;

import com.ixlevio.common.base.SearchItem;

public class CardConfigBuilder implements SearchItem {
  private Long id;

  private String cardNumber;

  private int cardType;

  private Long createdTs;

  private Long lastTxnTs;

  private Double lastTxnAmount;

  private int state;

  private boolean blocked;

  private Long transactionLimit;

  private Double balance;

  private Long vehicleId;

  private String notifyingNumber;

  public CardConfigBuilder() {
  }

  /**
   * Takes a primitive double, so a null balance can only come in through the constructor.
   */
  public CardConfigBuilder setBalance(double balance) {
    this.balance = balance;
    return this;
  }

  /**
   * Takes a Boolean that is unboxed into a primitive field, so passing null throws a
   * NullPointerException.
   */
  public CardConfigBuilder setBlocked(Boolean blocked) {
    this.blocked = blocked;
    return this;
  }

  public CardConfigBuilder setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
    return this;
  }

  public CardConfigBuilder setCardType(int cardType) {
    this.cardType = cardType;
    return this;
  }

  public CardConfigBuilder setCreatedTs(Long created_ts) {
    this.createdTs = created_ts;
    return this;
  }

  public CardConfigBuilder setId(long id) {
    this.id = id;
    return this;
  }

  public CardConfigBuilder setLastTxnAmount(Double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
    return this;
  }

  public CardConfigBuilder setLastTxnTs(Long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
    return this;
  }

  public CardConfigBuilder setNotifyingNumber(String notifyingNumber) {
    this.notifyingNumber = notifyingNumber;
    return this;
  }

  /**
   * The status value is stored in the state field, which holds the assigned and unassigned codes
   * of CardConfig.
   */
  public CardConfigBuilder setStatus(int status) {
    this.state = status;
    return this;
  }

  public CardConfigBuilder setTransactionLimit(Long transactionLimit) {
    this.transactionLimit = transactionLimit;
    return this;
  }

  public CardConfigBuilder setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  /**
   * The id is a primitive long that is boxed into the Long field, so a builder made this way
   * always has an id, while the no-argument constructor leaves it null.
   */
  public CardConfigBuilder(long id, String cardNumber, int card_type, Long createdTs,
                           Long last_txn_ts, Double last_txn_amount, int state, boolean blocked, Long transactionLimit,
                           Double balance, Long vehicleId, String notifyingNumber) {
    this.id = id;
    this.cardNumber = cardNumber;
    this.cardType = card_type;
    this.createdTs = createdTs;
    this.lastTxnTs = last_txn_ts;
    this.lastTxnAmount = last_txn_amount;
    this.state = state;
    this.blocked = blocked;
    this.transactionLimit = transactionLimit;
    this.balance = balance;
    this.vehicleId = vehicleId;
    this.notifyingNumber = notifyingNumber;
  }

  /**
   * Always false, so a builder never shows up in search results.
   */
  @Override
  public boolean doesSearchPresent(String query) {
    return false;
  }
}
