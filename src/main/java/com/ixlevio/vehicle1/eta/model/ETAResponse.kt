package com.ixlevio.vehicle1.eta.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 *
 * This class is a pojo for the ETA response from the Backend.
 */
class ETAResponse {

    /**
     * Gson fills these by name; fields stay null when keys are missing.
     */
    @SerializedName("distance_with_unit")
    var distance: UnitModel? = null

    /**
     * Nullable so a missing ETA is null rather than zero.
     */
    @SerializedName("eta")
    var eta: Int? = null

    @SerializedName("polyline_points")
    var polylinePoints: String? = null
}
