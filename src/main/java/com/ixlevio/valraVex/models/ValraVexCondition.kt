/*
 * Describes one condition as Gson maps it; kind holds a ValraVexConditionKindEnum enumValue, and
 * the Transient fields are left out of JSON.
 */
package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * fakeUniqueTag is drawn randomly per instance, counts in equals, and is kept by copy().
 */
data class ValraVexCondition(
    @SerializedName(
        "id"
    )
    var id: Int? = null,
    @SerializedName(
        "kind"
    )
    var kind: Int? = null,
    @SerializedName(
        "value"
    )
    var value: Int? = null,
    @SerializedName(
        "destroy"
    )
    var isDestroy: Boolean? = null,
    @Transient
    var isCurrentlyValid: Boolean? = null,
    @Transient
    var fakeUniqueTag: String = Random.nextInt().toString()

)
