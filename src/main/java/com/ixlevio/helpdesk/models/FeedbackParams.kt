/*
 * Collects a feedback rating, description and tag strings, serialized under the rating,
 * description and tags keys; the fields are var, so they can be set after construction.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class FeedbackParams(
    @SerializedName("rating")
    var rating: Int? = null,

    @SerializedName("description")
    var feedbackDescription: String? = null,

    @SerializedName("tags")
    var feedBackTags: List<String>? = null

)
