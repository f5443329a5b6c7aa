/*
 * Pairs a feedback tag label with its value, read from the label and value keys.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class FeedbackTags(
    @SerializedName("label")
    var feedbackTagLabel: String? = null,

    @SerializedName("value")
    var feedbackTagValue: String? = null
)
