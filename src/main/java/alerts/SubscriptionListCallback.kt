/*
 * Handles one page of the subscription list. On success it posts the list, paired with
 * isFirstCall, on the default EventBus and then reports the page size and total count through the
 * two callbacks. On failure it posts only the error message.
 */
package alerts

import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListResponseModel
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SubscriptionListCallback(private val onTotalCount: (count: Int?) -> Unit,
                               private val isFirstCall: Boolean?,
                               private val onListSize: (size: Int) -> Unit) : RetryingCallback<SubscriptionListResponseModel>() {

    override fun handleFailure(call: Call<SubscriptionListResponseModel>, e: Throwable?) {
        // Neither callback runs on failure, and only the message text travels, not the throwable.
        EventBus.getDefault().post(SubscriptionListEvents("subscriptions_list_received_failed", e?.message))
    }

    override fun handleSuccess(call: Call<SubscriptionListResponseModel>, response: Response<SubscriptionListResponseModel>?) {
        response?.body()?.let { listModel ->
            listModel.subscriptionList?.let {
                // A null subscriptionList skips both this event and onListSize.
                EventBus.getDefault().post(SubscriptionListEvents(
                        "subscriptions_list_received_success", PaginatedResponseModel(isFirstCall, it)))
                // Runs after the event is posted, for example with 20 for a page of 20 items.
                onListSize(it.size)
            }
            // Runs whenever a body exists, even when the list or the count is null.
            onTotalCount(listModel.totalSubscriptionCount)
        }
    }

}
