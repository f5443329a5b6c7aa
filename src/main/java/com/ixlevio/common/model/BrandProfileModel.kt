/*
 * Gson model holding an optional brand colour read from brand_color.
 */
package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

data class BrandProfileModel(@SerializedName("brand_color") val brandColor: String?)
