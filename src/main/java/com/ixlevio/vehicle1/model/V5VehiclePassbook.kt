/*
 * Mutable pair of nullable details and title strings that compare by value.
 */
package com.ixlevio.vehicle1.model

class V5VehiclePassbook(var details: String?, var title: String?) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requiring the exact same runtime class keeps equality symmetric for subclasses.
    if (javaClass != other?.javaClass) return false

    other as V5VehiclePassbook

    if (details != other.details) return false
    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields hash as 0, so with both null the result is 31 * 0 + 0 = 0.
    var result = details?.hashCode() ?: 0
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

}
