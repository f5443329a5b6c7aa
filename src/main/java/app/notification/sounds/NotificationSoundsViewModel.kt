/*
 * Saves the sound chosen for an alert kind through FcmNotificationRepository and reports the
 * outcome. A success publishes the raw sound name once through soundName, which is backed by a
 * SingleLiveEvent. A server failure shows a toast with the server's message, or with one parsed
 * from the error body. A RandomFailure passes its numeric message, if any, to the Int overload of
 * ToastUtils.showToast.
 */
package app.notification.sounds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Result
import app.notification.FcmNotificationRepository
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.notification.model.NotificationSoundUtil
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.SingleLiveEvent

class NotificationSoundsViewModel : ViewModel() {
    @Inject
    lateinit var fcmHttpApiService: Lazy<FcmNotificationRepository>

    init {
        // Injection runs at construction, so the lateinit repository is set before any save uses
        // it; the Lazy wrapper resolves the repository only on the first get().
        AppComponent.getInstance().getComponent().inject(this)
    }

    private val mutableSoundName: MutableLiveData<String> = SingleLiveEvent<String>()
    val soundName: LiveData<String> = mutableSoundName
    fun saveAlertNotificationSound(soundName: String, selectedAlertKind: String) {
        viewModelScope.launch {
            var basicSuccessResponse: BasicSuccessResponse? = null
            val result =
                fcmHttpApiService.get().saveAlertNotificationSound(
                    selectedAlertKind,
                    NotificationSoundUtil.getFormattedSoundName(
                        soundName, true
                    )
                )
            if (result is Result.Success<*>) {
                basicSuccessResponse = result.value as BasicSuccessResponse
                // viewModelScope runs on the main thread, so setValue is allowed here without
                // postValue.
                mutableSoundName.setValue(soundName)
            }
            if (result is Result.ServerFailure) {
                var message: String? = result.errorMessage
                // errorMessage takes priority; the error body is parsed only when it is null.
                if (message == null) {
                    message =
                        ErrorResponseParser.parseErrorMessage(result.errorBody)
                }
                ToastUtils.showToast(message)
            }
            if (result is Result.RandomFailure) {
                val message: Number? = result.message
                if (message != null) {
                    ToastUtils.showToast(message.toInt())
                }
            }
        }
    }
}
