/*
 * Wraps the notification centre's ApiService calls in RetrofitResponse.makeApiCall, which returns
 * each response as a Result. The list request adds the device id from DimensionUtils to the
 * caller's paging, state and channel filters.
 */
package notification

import app.api.ApiService
import app.helpers.DimensionUtils
import app.network.result.Result
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.notificationCentre.model.NotificationFilterResponse
import com.ixlevio.notificationCentre.model.NotificationResponse

class NotificationRepository (var httpApiService: ApiService){
    suspend fun getNotificationFilters() : Result<NotificationFilterResponse> = RetrofitResponse.makeApiCall {
        httpApiService.getNotificationFilters()
    }
    /**
     * All arguments are forwarded unchanged, with no checks on page values or an empty channel
     * list.
     */
    suspend fun getNotificationsList(
        pageStart: Int,
        pageSize: Int,
        state: String,
        channels: List<Long>
    ): Result<NotificationResponse> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getNotifications(
                deviceId = DimensionUtils.getDeviceId(),
                pageStart = pageStart,
                pageSize = pageSize,
                state = state,
                channels = channels
            )
        }
    }
}
