package com.ixlevio.landing.dashboard.model

import ea.c_2

/**
 * Non-null with no default, unlike the other models.
 */
data class FeatureGatingResponse (
    @c_2("features_list")
    val featuresList: List<String>
)
