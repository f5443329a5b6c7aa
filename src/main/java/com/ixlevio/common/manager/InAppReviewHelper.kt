package com.ixlevio.common.manager

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import u7.a_2
import x7.d_2

object InAppReviewHelper {

    fun requestReview(activity: Activity?) {
        // A null activity makes this a no-op.
        activity?:return
        // The review flow starts only from the completion callback of this request.
        getReviewManager(activity).b().a { request ->
            launchReviewFlow(activity, request)
        }
    }


    private fun getReviewManager(context: Context): a_2 = com.google.android.play.core.review.a_2.a(context)

    private fun launchReviewFlow(activity: Activity, requestForFlow: d_2<*>) {
        if (requestForFlow.i()) {
            // The object from the request is cast to ReviewInfo before being passed to the flow.
            val reviewInfo = requestForFlow.g() as ReviewInfo
            val flow = getReviewManager(activity).a(activity, reviewInfo)
            flow.a {
                ignoreReviewResult(it)
            }
        }
    }

    /**
     * The completion listener takes no action on the flow's result.
     */
    private fun ignoreReviewResult(it: d_2<*>) {
    }
}
