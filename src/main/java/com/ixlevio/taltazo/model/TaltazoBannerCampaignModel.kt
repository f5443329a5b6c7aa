/*
 * Groups an optional banner and campaign with a kyc_status code and buy_taltazo_copy text. Every
 * field is nullable, and the field names serve directly as JSON keys.
 */
package com.ixlevio.taltazo.model

import com.ixlevio.common.model.Campaign

data class TaltazoBannerCampaignModel(
  val banner: Banner?,
  val campaign: Campaign?,
  val kyc_status: Int?,
  val buy_taltazo_copy: String?,
) {
  data class Banner(
    val deep_link: String?,
    val dismissable: Boolean?,
    val id: Int?,
    val image_path: String?,
    val name: String?,
  )
}
