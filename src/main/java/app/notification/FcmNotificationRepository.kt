/*
 * Talks to the notification backend through ApiService. It fetches and saves alert sounds,
 * registers or deletes this device's push token, and posts notification events. The suspend
 * fetches turn each Retrofit response into a Result. Registration and event posting are queued
 * asynchronously with RetryingCallback subclasses. updateFcmToken gathers device details into a
 * config and hands it to registerFcmDevice, and a successful registration writes the current time
 * into the non-deleting preference store.
 */
package app.notification

import android.content.Context
import android.os.Build
import app.api.ApiService
import app.helpers.androidVersion
import app.helpers.brand
import app.helpers.macAddress
import app.helpers.manufacturer
import app.helpers.model
import app.helpers.product
import app.helpers.screenHeight
import app.helpers.screenWidth
import app.network.result.NetworkUtils
import app.network.result.Result
import app.prefs.SharedPrefs
import com.ixlevio.R
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationSoundListResponseDataModel
import com.ixlevio.notification.model.NotificationSoundRequestDataModel
import com.ixlevio.notification.model.NotificationSoundResponseDataModel
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ResponseBody
import callbacks.Callback
import retrofit2.Call
import retrofit2.Response

class FcmNotificationRepository(val httpApiService: ApiService) {
    companion object {
        private const val PREF_KEY_LAST_FCM_UPDATE_TIMESTAMP = "last_fcm_update_timestamp"
        private const val PREF_KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP =
            "notification_events_update_timestamp"
    }

    /**
     * Non-deleting store that holds the last FCM update time and is also read for the last known
     * location. The notification-events timestamp is kept in the separate
     * SharedPrefs.getInstance() store.
     */
    private val preferences = SharedPrefs.getNonDeletingInstance()
    /**
     * Read by updateFcmToken for the screen height and network details.
     */
    @Inject
    lateinit var context: Context

    /**
     * Yields null when the API returns no response object, whereas fetchAlertNotificationSound
     * maps that case to a failure. A successful reply without a body becomes RandomFailure() with
     * no message, and a non-success reply keeps its error body and HTTP code. Any thrown
     * exception, whether from the network or not, is reported as no_internet.
     */
    suspend fun fetchNotificationSoundsList(): Result<NotificationSoundListResponseDataModel>? {
        return try {
            val response = httpApiService.getNotificationSoundList()
            response?.run {
                when (isSuccessful) {
                    true -> {
                        body()?.run {
                            Result.Success(this)
                        } ?: run {
                            Result.RandomFailure()
                        }
                    }

                    else -> Result.ServerFailure(
                        errorBody(), errorCode = code()
                    )
                }
            }
        } catch (ex: Exception) {
            Result.RandomFailure(R.string.no_internet)
        }
    }

    /**
     * Uses the same mapping as fetchNotificationSoundsList, except that a missing response becomes
     * error_something_went_wrong, so the result is never null. The inner return statements leave
     * the function directly from inside the run blocks.
     */
    suspend fun fetchAlertNotificationSound(sound: String?): Result<NotificationSoundResponseDataModel> {
        return try {
            val alertNotificationSoundResponse = httpApiService.getNotificationSound(sound)
            return alertNotificationSoundResponse?.run {
                return when (isSuccessful) {
                    true -> {
                        body()?.run {
                            Result.Success(this)
                        } ?: Result.RandomFailure()
                    }
                    else -> Result.ServerFailure(
                        errorBody(), errorCode = code()
                    )
                }
            } ?: run {
                Result.RandomFailure(
                    com.ixlevio.R.string.error_something_went_wrong
                )
            }
        } catch (ex: Exception) {
            Result.RandomFailure(R.string.no_internet)
        }
    }

    fun isFcmUpdateDue(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        val lastFcmTimeStamp = preferences.getLong(PREF_KEY_LAST_FCM_UPDATE_TIMESTAMP, 0)
        return currentTimeStamp - lastFcmTimeStamp < TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Called with the current time once registerFcmDevice succeeds. It overwrites any earlier
     * stamp under the same key.
     */
    fun setLastFcmUpdateTimestamp(timestampInMillis: Long) {
        preferences.putLong(PREF_KEY_LAST_FCM_UPDATE_TIMESTAMP, timestampInMillis)
    }

    /**
     * The call is enqueued, so this returns before the server replies. Only a success stamps the
     * time. Failures leave the previous stamp unchanged, and nothing is reported to the caller.
     */
    fun registerFcmDevice(registerFCMDeviceIdConfig: RegisterFCMDeviceIdConfig) {
        val fcmCall = httpApiService.registerFcmDevice(registerFCMDeviceIdConfig)
        fcmCall.enqueue(object : RetryingCallback<ResponseBody>() {
            override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                setLastFcmUpdateTimestamp(System.currentTimeMillis())
            }

            override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }

    fun isEventsUpdateDue(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        val lastEventsUpdateTimeStamp: Long =
            SharedPrefs.getInstance().getLong(PREF_KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP, 0)
        return currentTimeStamp - lastEventsUpdateTimeStamp < TimeUnit.HOURS.toMillis(12)
    }

    /**
     * Writes to SharedPrefs.getInstance(), which is the same store isEventsUpdateDue reads, not
     * the non-deleting one.
     */
    fun setNotificationEventsUpdateTimestamp(timestampInMillis: Long) {
        SharedPrefs.getInstance()
            .putLong(PREF_KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP, timestampInMillis)
    }

    /**
     * An empty event list sends nothing and the callback is never invoked, so callers must not
     * wait on onComplete in that case. Otherwise onComplete fires only after a successful post.
     */
    fun sendNotificationEvents(callback: Callback, notificationEventDTO: NotificationEventDTO) {
        if (notificationEventDTO.notificationEvents.isNotEmpty()) {
            val call = httpApiService.trackNotificationEvent(notificationEventDTO)
            call.enqueue(NotificationEventCallback(callback))
        }
    }

    /**
     * Both values may be null and are passed unchanged in the request model. Error handling and
     * the Result shape come from RetrofitResponse.makeApiCall.
     */
    suspend fun saveAlertNotificationSound(
        sound: String?,
        soundUrl: String?
    ): Result<BasicSuccessResponse> {
        return RetrofitResponse.makeApiCall {
            val dataModel: NotificationSoundRequestDataModel =
                NotificationSoundRequestDataModel(sound, soundUrl)
            httpApiService.createNotificationSound(dataModel)
        }
    }

    /**
     * Reads the lateinit context, so calling this before injection throws
     * UninitializedPropertyAccessException. Location is null when no last_known_location has been
     * stored.
     */
    fun updateFcmToken(token: String) {
        val macId = macAddress()
        val androidVersion = androidVersion().toString()
        val osVersion = Build.VERSION.SDK_INT.toString()
        val config = RegisterFCMDeviceIdConfig()
        config.androidVersion = androidVersion
        config.deviceToken = token
        config.macAddress = macId
        config.osVersion = osVersion
        config.brand = brand()
        config.product = product()
        config.model = model()
        // Width and height are joined by an upper-case X, so 1080 and 2340 give "1080X2340".
        config.screenSize = screenWidth() + "X" + screenHeight(context)
        config.manufacturer = manufacturer()
        config.location = preferences.getString("last_known_location", null)
        config.networkProvider = NetworkUtils.networkProvider(context)
        config.networkType = NetworkUtils.networkType(context)
        registerFcmDevice(config)
    }

    /**
     * execute() blocks the calling thread until the delete request finishes. Any exception is
     * caught and dropped, so the caller learns nothing about the outcome.
     */
    fun unregisterDevice() {
        try {
            httpApiService.deleteFcmDevice(macAddress().orEmpty()).execute()
        }catch (e:Exception){
        }
    }
}
