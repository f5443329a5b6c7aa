/*
 * Feedback request body pairing a nullable action string with FeedbackParams sent under the
 * feedback_params key.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportFeedbackRequestBody(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("feedback_params")
    var feedBackParams: FeedbackParams? = null,
)
