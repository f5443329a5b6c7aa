/*
 * Gson maps the feedback_tags and header JSON keys here, and absent keys leave the fields null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportFeedbackStaticData(
    @SerializedName("feedback_tags")
    var feedbackTagsList: List<FeedbackTags>? = null,
    @SerializedName("header")
    var feedbackHeader: String? = null
)
