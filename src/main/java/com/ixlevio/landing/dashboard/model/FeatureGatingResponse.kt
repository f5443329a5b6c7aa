/*
 * Gson-mapped list of feature names read from the features_list key.
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

data class FeatureGatingResponse (
    @SerializedName("features_list")
    val featuresList: List<String>
)
