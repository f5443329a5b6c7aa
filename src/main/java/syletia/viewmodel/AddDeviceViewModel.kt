package syletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syletia.SyleTiaRepository
import app.di2.AppComponent
import app.network.result.Result
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse
import com.ixlevio.network.http.ErrorResponseParser
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Publishes the outcome of serial-number verification; every branch sets a
 * VerifiedDeviceInfoResponse, so observers can tell a failure from a success by isDeviceValid
 * alone.
 */
class AddDeviceViewModel : ViewModel() {

    init {
        // Injection runs in init, so repository is filled before any method can be called; a call
        // without it throws on the lateinit read.
        AppComponent.getInstance().getInjector().inject(this)
    }

    @Inject
    lateinit var repository: SyleTiaRepository

    private val _deviceInfo = MutableLiveData<VerifiedDeviceInfoResponse>()
    val verifiedDeviceInfo: LiveData<VerifiedDeviceInfoResponse> get() = _deviceInfo

    fun fetchVerifiedDeviceInfo(serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.verifySerialNumber(serialNumber)) {
                is Result.Success -> {
                    _deviceInfo.value = result.value
                }

                is Result.RandomFailure -> {
                    val message = result.message
                    // A non-server failure yields an invalid device with no error texts, so the
                    // screen has nothing specific to show.
                    _deviceInfo.value = VerifiedDeviceInfoResponse(
                        isDeviceValid = false
                    )
                }

                is Result.ServerFailure -> {

                    val errorMessage = result?.errorMessage?.message
                        ?: result.errorMessage?.errorDescription
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)

                    val errorCode = result?.errorCode
                    val errorBody = result.errorBody

                    // Only the first entry of the error list is shown, as message plus field name;
                    // an empty or missing list leaves both null.
                    val dataModel = BaseErrorListResponseModel.parseErrorBodyToBaseErrorListResponseModel(errorBody)

                    val errorText = dataModel.data?.errorDataList?.firstOrNull()?.message
                    val errorDataText = dataModel.data?.errorDataList?.firstOrNull()?.fieldName
                    val deepLink = dataModel.data?.errorMetaData?.deeplink


                    // The assignment runs on viewModelScope, which uses the main dispatcher, so
                    // setting value directly rather than posting is valid here.
                    _deviceInfo.value = VerifiedDeviceInfoResponse(
                        isDeviceValid = false,
                        deviceDetails = null,
                        errorTextMessage = errorText,
                        errorDataTextMessage = errorDataText,
                        deepLink = deepLink
                    )
                }
            }
        }
    }
}
