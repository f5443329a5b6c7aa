/*
 * Shows the in-app review prompt: it requests review info and, only if that request succeeds,
 * launches the review flow on the given activity. A failed request or a null activity does
 * nothing, and the outcome of the flow is not used.
 */
package com.ixlevio.common.manager

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

object InAppReviewHelper {

    fun requestReview(activity: Activity?) {
        activity?:return
        getReviewManager(activity).requestReviewFlow().addOnCompleteListener { request ->
            launchReviewFlow(activity, request)
        }
    }


    /**
     * A new ReviewManager is created on each call rather than kept.
     */
    private fun getReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    private fun launchReviewFlow(activity: Activity, requestForFlow: Task<*>) {
        if (requestForFlow.isSuccessful) {
            // The cast relies on requestReviewFlow completing with a ReviewInfo.
            val reviewInfo = requestForFlow.result as ReviewInfo
            val flow = getReviewManager(activity).launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                ignoreReviewResult(it)
            }
        }
    }

    private fun ignoreReviewResult(task: Task<*>) {
    }
}
