package com.ixlevio.helpdesk.models

import ea.c_2

/**
 * action and feedBackParams both default to null; callers must set them explicitly.
 */
data class SupportFeedbackRequestBody(
    @c_2("action")
    var action: String? = null,
    @c_2("feedback_params")
    var feedBackParams: FeedbackParams? = null,
)
