/*
 * Maps a tag record from the server, filled by Gson through the SerializedName keys, so it can be
 * filtered by a search query and compared by value. doesSearchPresent lowercases the query once
 * and tests it, in turn, against the last transaction amount, the serial number, the vehicle
 * number looked up by assignedTo, and the last toll name. equals and hashCode walk the same fields
 * in the same order, so equal objects always hash alike.
 */
package com.ixlevio.taltazo.model

import com.google.gson.JsonElement
import com.ixlevio.common.base.SearchItem
import com.ixlevio.taltazo.LastTransactionDetail
import com.google.gson.annotations.SerializedName
import app.ui.tint.toLowerLocale as toLowerCaseLocale
import model.BaseModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/**
 * Mapper class for fastags received from server
 *
 * @suppress
 */
class TaltaZo : BaseModel(), SearchItem {
  /**
   * unique_id given to fastags
   */
  @SerializedName("id")
  private var id: String? = null

  /**
   * status of fastags from server, internal usage
   */
  @SerializedName("request_status")
  var status: Int? = 0

  /**
   *Last taltazo transaction details
   */
  @SerializedName("last_txn_details")
  var lastTransactionDetail: LastTransactionDetail? = null

  /**
   * If admin has blocked the tag
   */
  @SerializedName("admin_blocked")
  var isAdminBlocked: Boolean = false

  /**
   * If user has blocked the tag
   */
  @SerializedName("user_blocked")
  var isUserBlocked: Boolean = false

  /**
   * Serial number of the taltazo
   */
  @SerializedName("serial_number")
  var serialNumber: String? = null

  /**
   * message to show under each fastags
   */
  @SerializedName("status_message")
  var statusMessage: String? = null

  /**
   * id of the vehicle to which which taltazo is assigned
   */
  @SerializedName("vehicle_id")
  var assignedTo: Long? = -1L

  /**
   * the vehicle number to which this taltazo is attached.
   */
  @SerializedName("vehicle_number")
  var vehicleNumber: String? = null

  /**
   * distinguish taltazo based on vehicle class
   */
  @SerializedName("tag_vehicle_class")
  var vehicleTag: String? = null

  /**
   * amount of last taltazo transaction
   */
  @SerializedName("last_txn_amount")
  var lastTxnAmount: Double? = null

  /**
   * location of last taltazo transactions
   */
  @SerializedName("last_txn_toll_name")
  var lastTxnTollName: String? = null

  /**
   * timestamp of last fastags transaction
   */
  @SerializedName("last_txn_ts")
  var lastTxnTs: Long? = 0

  /**
   * limiting attributes
   */
  @SerializedName("limiting_request_attrs")
  var limitingReqAtributes: JsonElement? = null

  /**
   * to check when fastags was las updated
   */
  @SerializedName("updated_at")
  var lastUpdated: Long? = 0

  /**
   * Has no SerializedName, so Gson can only match it by the field name itself; it still takes part
   * in equals and hashCode.
   */
  var taltazoBannerModel: TaltazoBannerCampaignModel.Banner? = null

  /**
   * The id property is private, so this method and getUniqueId are the only way to write and read
   * it from outside the class.
   */
  fun setId(id: String) {
    this.id = id
  }

  /**
   * Matches against the Double's toString text, so an amount of 150.0 is found by the queries
   * "150", "50" or ".0".
   */
  private fun doesLastTxnMatches(search: String): Boolean {
    return lastTxnAmount.toString().contains(search)
  }

  /**
   * The search text arrives already lowercased from doesSearchPresent; a null toll name counts as
   * no match.
   */
  private fun doesLocationMatches(search: String): Boolean {
    return (lastTxnTollName?.toLowerCaseLocale()?.contains(search) ?: false)
  }

  private fun doesSerialNumberMatches(search: String): Boolean {
    return (serialNumber?.toLowerCaseLocale()?.contains(search) ?: false)
  }

  /**
   * Uses the number held by VehicleFragmentDataManager for assignedTo, not the vehicleNumber
   * field; a null lookup result counts as no match.
   */
  private fun doesVehicleNumberMatches(search: String): Boolean {
    return (VehicleFragmentDataManager.getInstance().getVehicleNumber(assignedTo)
      ?.toLowerCaseLocale()?.contains(search) ?: false)
  }

  /**
   * The || chain stops at the first match, so the vehicle lookup runs only when both the amount
   * and the serial number miss.
   */
  override fun doesSearchPresent(query: String): Boolean {
    val lowerQuery = query.toLowerCaseLocale()
    return (doesLastTxnMatches(lowerQuery) || doesSerialNumberMatches(lowerQuery)
      || doesVehicleNumberMatches(lowerQuery) || doesLocationMatches(lowerQuery))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass, rather than using is, means an instance of a subclass never equals a
    // TaltaZo, and a null other gives false.
    if (this.javaClass != other?.javaClass) {
      return false
    }

    other as TaltaZo

    // statusMessage is not compared, and hashCode leaves it out too, so two tags that differ only
    // in their message are equal.
    if (id != other.id) return false
    if (isUserBlocked != other.isUserBlocked) return false
    if (isAdminBlocked != other.isAdminBlocked) return false
    if (serialNumber != other.serialNumber) return false
    if (assignedTo != other.assignedTo) return false
    if (vehicleTag != other.vehicleTag) return false
    if (status != other.status) return false
    if (lastTxnAmount != other.lastTxnAmount) return false
    if (lastTxnTs != other.lastTxnTs) return false
    if (lastUpdated != other.lastUpdated) return false
    if (lastTxnTollName != other.lastTxnTollName) return false
    if (lastTransactionDetail != other.lastTransactionDetail) return false
    if (limitingReqAtributes != other.limitingReqAtributes) return false
    if (taltazoBannerModel != other.taltazoBannerModel) return false
    if (vehicleNumber != other.vehicleNumber)return false

    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + isUserBlocked.hashCode()
    result = 31 * result + isAdminBlocked.hashCode()
    result = 31 * result + (serialNumber?.hashCode() ?: 0)
    result = 31 * result + (assignedTo?.hashCode() ?: 0)
    result = 31 * result + (vehicleTag?.hashCode() ?: 0)
    // The Int value serves as its own hash; a null status adds 0, just as status 0 does, which is
    // allowed because equals still tells them apart.
    result = 31 * result + (status ?: 0)
    result = 31 * result + (lastTxnAmount?.hashCode() ?: 0)
    result = 31 * result + (lastTxnTs?.hashCode() ?: 0)
    result = 31 * result + (lastUpdated?.hashCode() ?: 0)
    result = 31 * result + (lastTxnTollName?.hashCode() ?: 0)
    result = 31 * result + (lastTransactionDetail?.hashCode() ?: 0)
    result = 31 * result + (limitingReqAtributes?.hashCode() ?: 0)
    result = 31 * result + (taltazoBannerModel?.hashCode() ?: 0)
    result = 31 * result + (vehicleNumber?.hashCode() ?: 0)
    return result
  }

  /**
   * The SearchItem identity is the server id, which stays null until Gson or setId fills it.
   */
  override fun getUniqueId(): String? {
    return id
  }

  /**
   * The codes are not contiguous: 4, 5, 8, 9 and 10 have no name here.
   */
  companion object {
    const val FAKE_STATUS = 0
    const val INITIAL = 1
    const val PAYMENT_INCOMPLETE = 2
    const val PENDING = 3
    const val IN_PROGRESS = 6
    const val READY_TO_ATTACH = 7
    const val VERIFIED = 11
    const val REJECTED = 12
  }
}
