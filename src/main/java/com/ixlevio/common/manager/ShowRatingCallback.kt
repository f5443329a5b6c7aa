/*
 * Receives the server's answer from RatingManager.requestRatingStatus and stores it as
 * RatingManager's show flag.
 */
package com.ixlevio.common.manager

import com.ixlevio.common.model.ShowRatingModel
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response

class ShowRatingCallback : RetryingCallback<ShowRatingModel>() {
    override fun handleSuccess(
        call: Call<ShowRatingModel?>,
        response: Response<ShowRatingModel?>?
    ) {
        // A missing response, a missing body or a null field all count as false, so the prompt
        // stays off unless the server explicitly answers true.
        RatingManager.setShowRatingFlag(
            response?.body()?.show_ratings_dialog == true
        )
        RatingManager.getShowRatingFlag().toString()
    }

    override fun handleFailure(call: Call<ShowRatingModel?>?, t: Throwable?) {
    }
}
