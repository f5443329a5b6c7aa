/*
 * Wraps an optional distance travelled, expressed as a UnitModel.
 */
package com.ixlevio.vehicle1.model

import com.ixlevio.user.data.model.UnitModel

data class DistanceTravelledModel(
    val distance_travelled_with_unit : UnitModel?
)
