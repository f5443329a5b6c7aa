/*
 * Fetches the video for one alert on the injected background dispatcher and publishes it through
 * alertVideo, or shows a toast when the request fails. The repository and dispatcher are filled in
 * by dependency injection in init, which runs before any caller can reach fetchAlertVideo. Each
 * call starts its own coroutine in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package com.ixlevio.vt.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import vehicle.repository.VehicleIconDetailRepository

class VtVideoActivityViewModel() : ViewModel() {
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconDetailRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    init {

        AppComponent.getInstance().getComponent().injectVtVideoActivityViewModel(this)
    }

    private var alertVideoLiveData = MutableLiveData<AlertVideoResponseModel>()
    val alertVideo: LiveData<AlertVideoResponseModel> = alertVideoLiveData

    fun fetchAlertVideo(alertId: Int, alertType: String) {
        viewModelScope.launch(defaultDispatcher) {
            when (val result =
                vehicleIconDetailRepository.fetchAlertVideo(alertId, alertType)) {
                is Result.Success -> {
                    result.value?.let {
                        // postValue is used because this code runs on defaultDispatcher rather
                        // than the main thread; a null success value posts nothing, so observers
                        // keep the last video.
                        alertVideoLiveData.postValue(it)
                    }
                }

                is Result.ServerFailure -> {
                    (result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody))?.let {
                        // The server's own message wins; the parsed error body is the fallback,
                        // and if both are null no toast appears.
                        ToastUtils.showToast(it)
                    }
                }

                is Result.RandomFailure -> {
                    result.message?.let {
                        // The message holds a string resource id as text, which toInt turns into a
                        // number before it is resolved to the displayed string.
                        ToastUtils.showToast(this.getAppString(it.toInt()))
                    }
                }
            }
        }
    }
}
