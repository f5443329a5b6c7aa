/*
 * Models one card as read from JSON, with its type, state, balance, limits, assigned vehicle,
 * passbook and any action in progress. It serves as a search item: doesSearchPresent lowercases
 * the query once, then tries the balance, the card number, the card kind and the assigned
 * vehicle's number in turn, stopping at the first match. The vehicle check reads the vehicle
 * number from the shared VehicleFragmentDataManager instance, so its result depends on what that
 * manager holds when the search runs.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cards.model.CardPassbook;
import com.ixlevio.common.base.SearchItem;
import landing.vehiclefragment.manager.VehicleFragmentDataManager;
import model.BaseModel;

public class CardConfig extends BaseModel implements SearchItem {

  /**
   * Codes for the card type field. isPrepaidCard reads them to choose between the "fuel" and
   * "prepaid" search words.
   */
  public static final int CARD_TYPE_ITZCASH = 1;
  public static final int CARD_TYPE_FUEL = 0;
  public static final int CARD_TYPE_HPCL_FUEL = 2;
  public static final int CARD_TYPE_TRANSERV = 3;
  public static final int CARD_TALTAZO = 5;
  public static final int CARD_LOCO_CARD = 6;
  /**
   * Codes for the state field.
   */
  public static final int CARD_STATE_ASSIGNED = 0;
  public static final int CARD_STATE_UNASSIGNED = 1;
  @SerializedName("id")
  private Long id;
  @SerializedName("number")
  private String cardNumber;

  @SerializedName("type")
  private int cardType;

  @SerializedName("created_at")
  private Long createdTs;

  @SerializedName("last_transaction_ts")
  private Long lastTxnTs;

  @SerializedName("last_transaction_amount")
  private Double lastTxnAmount;

  @SerializedName("state")
  private int state;

  @SerializedName("blocked")
  private boolean blocked;

  @SerializedName("transaction_limits")
  private Long transactionLimit;

  @SerializedName("balance")
  private Double balance;

  /**
   * The id of the vehicle the card is assigned to, or null when the card is not assigned.
   */
  @SerializedName("assigned_to")
  private Long vehicleId;

  @SerializedName("notifying_msisdn")
  private String notifyingNumber;

  @SerializedName("passbook")
  private CardPassbook cardPassbook;

  @SerializedName("action_in_progress")
  private ActionInProgress actionInProgress;

  /**
   * Matches against the decimal text of the Double, so a balance of 250.0 becomes "250.0" and the
   * queries "250" and ".0" both match it.
   */
  private boolean doesBalanceMatches(String query) {
    return String.valueOf(balance).contains(query);
  }

  /**
   * The query arrives already lowercased from doesSearchPresent, so only the card number needs
   * lowercasing here. The card number must not be null.
   */
  private boolean doesCardNumberMatches(String query) {
    return cardNumber.toLowerCase().contains(query);
  }

  /**
   * The query is checked as a substring of the words themselves, so "pre" matches prepaid cards
   * and "uel" matches the others. An empty query is a substring of both words, so it matches every
   * card.
   */
  private boolean doesCardTypeMatches(String query) {
    return ("fuel".contains(query) && !(isPrepaidCard())) || ("prepaid".contains(query)
        && (isPrepaidCard()));
  }

  /**
   * Gives false when the card has no vehicle or the manager knows no number for it. Otherwise the
   * number is looked up a second time to lowercase it and test the query.
   */
  private boolean doesVehicleNumberMatches(String query) {
    if (vehicleId != null) {
      return VehicleFragmentDataManager.Companion.getInstance().getVehicleNumber(vehicleId) != null
          && VehicleFragmentDataManager.Companion.getInstance().getVehicleNumber(vehicleId)
          .toLowerCase().contains(query);
    } else {
      return false;
    }
  }

  /**
   * The query must not be null. The checks short-circuit left to right, so the vehicle lookup runs
   * only when none of the cheaper checks match.
   */
  @Override
  public boolean doesSearchPresent(String query) {
    query = query.toLowerCase();
    return doesBalanceMatches(query)
        || doesCardNumberMatches(query)
        || doesCardTypeMatches(query) || doesVehicleNumberMatches(query);
  }

  public ActionInProgress getActionInProgress() {
    return actionInProgress;
  }

  public Double getBalance() {
    return balance;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public CardPassbook getCardPassbook() {
    return cardPassbook;
  }

  public int getCardType() {
    return cardType;
  }

  public Long getCreatedTs() {
    return createdTs;
  }

  public Long getId() {
    return id;
  }

  public Double getLastTxnAmount() {
    return lastTxnAmount;
  }

  public Long getLastTxnTs() {
    return lastTxnTs;
  }

  public String getNotifyingNumber() {
    return notifyingNumber;
  }

  public int getState() {
    return state;
  }

  public Long getTransactionLimit() {
    return transactionLimit;
  }

  /**
   * String.valueOf on a null Long gives the text "null", so a card read without an id still gets a
   * non-null id string.
   */
  @Override
  public String getUniqueId() {
    return String.valueOf(id);
  }

  public Long getVehicleId() {
    return vehicleId;
  }

  public boolean isBlocked() {
    return blocked;
  }

  public boolean isPrepaidCard() {
    // Cards of type 1 or 3 count as prepaid.
    return getCardType() == CARD_TYPE_ITZCASH || getCardType() == CARD_TYPE_TRANSERV;
  }

  public void setActionInProgress(ActionInProgress actionInProgress) {
    this.actionInProgress = actionInProgress;
  }

  public void setBalance(Double balance) {
    this.balance = balance;
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardPassbook(CardPassbook cardPassbook) {
    this.cardPassbook = cardPassbook;
  }

  public void setCardType(int card_type) {
    this.cardType = card_type;
  }

  public void setCreatedTs(Long createdTs) {
    this.createdTs = createdTs;
  }

  public void setLastTxnAmount(Double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
  }

  public void setLastTxnTs(Long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
  }

  public void setNotifyingNumber(String notifyingNumber) {
    this.notifyingNumber = notifyingNumber;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTransactionLimit(Long transactionLimit) {
    this.transactionLimit = transactionLimit;
  }

  public void setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
  }
}
