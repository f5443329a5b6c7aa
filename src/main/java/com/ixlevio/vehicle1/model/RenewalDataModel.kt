/*
 * Mutable renewal entry that pairs an id and name with an expired flag.
 */
package com.ixlevio.vehicle1.model

data class RenewalDataModel(var id: Long, var name: String, var isExpired: Boolean)
