/*
 * Describes one subscription form field as it arrives in JSON: its label, key, type, rules such as
 * mandatory, minimum and maximum, the keys it depends on, and its choices. A field can nest
 * further fields through options, while optionValues reuses the entity list model.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * Only fieldKey and fieldValue are var, so only they can change after parsing. Being Any?,
 * fieldValue holds whatever Gson builds from the JSON, such as a string, a number as Double, a
 * list or a map. isMandatory defaults to false, but an explicit JSON null still makes it null.
 */
data class SubscriptionFieldsModel(

        @SerializedName("display_name")
        val displayName: String? = null,

        @SerializedName("autocomplete_id")
        val autoCompleteId: String? = null,

        @SerializedName("key")
        var fieldKey: String? = null,

        @SerializedName("type")
        val fieldType: String? = null,

        @SerializedName("multiple_allowed")
        val multipleAllowed: Boolean? = null,

        @SerializedName("mandatory")
        val isMandatory: Boolean? = false,

        @SerializedName("dependent_on")
        val dependentOn: List<String>? = null,

        @SerializedName("error")
        val fieldError: String? = null,

        @SerializedName("params_key")
        val paramsType: String? = null,

        @SerializedName("minimum")
        val minimumAllowedValue: Int? = null,

        @SerializedName("maximum")
        val maximumAllowedValue: Int? = null,

        @SerializedName("option_values")
        val optionValues: List<EntityListDataModel>? = null,

        @SerializedName("options")
        val options: List<SubscriptionFieldsModel>? = null,

        @SerializedName("value")
        var fieldValue: Any? = null,

        @SerializedName("notification_settings")
        val notificationSettings: Boolean? = null

)
