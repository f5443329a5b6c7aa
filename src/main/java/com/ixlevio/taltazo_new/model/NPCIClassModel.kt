/*
 * Holds one vehicle class parsed by Gson from the serialized JSON keys; the class fragment view
 * model groups these by is_private and requires cost_breakup.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

data class NPCIClassModel(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("image_url")
        var image_url: String?,
        @SerializedName("is_private")
        var is_private: Boolean? = false,
        @SerializedName("cost_breakup")
        var cost_breakup: TaltazoCostBreakupModel?
)
