/*
 * Handles the server's reply to RatingManager.postRating; neither handler changes any state.
 */
package com.ixlevio.common.manager

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.common.model.RatingPostResModel
import retrofit2.Call
import retrofit2.Response

class RatingPostCallback : RetryingCallback<RatingPostResModel>() {
    override fun handleSuccess(
        call: Call<RatingPostResModel?>,
        response: Response<RatingPostResModel?>?
    ) {
        response?.body()?.success == true
    }

    override fun handleFailure(call: Call<RatingPostResModel?>?, t: Throwable?) {
    }
}
