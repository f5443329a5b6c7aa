/*
 * Checks a device serial number through the repository and publishes the outcome, paired with
 * whether the check was a retry, through result. Unlike fetches that only toast on error, every
 * branch posts a DeviceVerificationResponseModel: the server's own model on success, or one built
 * with success = false from the error body or from a generic string. Within this class only result
 * is written. The other mutable fields are screen state that lives as long as the view model.
 */
package syletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.R
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.ui.tint.getAppString
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.result.Result
import app.syletia.SyleTiaRepository

class SyleTiaViewModel : ViewModel() {

    //--------------------------------------
    //              Data
    //--------------------------------------
    var serialNumberRejected: Boolean? = null
    var currentDeviceView: String? = null
    private val mutableResult =
        MutableLiveData<Pair<Boolean, DeviceVerificationResponseModel>>()
    var loading: Boolean? = false
    val result: LiveData<Pair<Boolean, DeviceVerificationResponseModel>> = mutableResult
    var label: String? = null

    //--------------------------------------
    //              Dependencies
    //--------------------------------------
    @Inject
    lateinit var repository: SyleTiaRepository

    //--------------------------------------
    //              Init
    //--------------------------------------
    init {
        // Sets repository before verifyDeviceSerialNumber can use it; reading it earlier would
        // throw.
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun verifyDeviceSerialNumber(
        isRetry: Boolean,
        serialNumber: String
    ) {
        // No dispatcher is passed, so this runs on viewModelScope's default, the main dispatcher;
        // postValue still defers delivery to a later main-thread pass.
        viewModelScope.launch {
            val response = repository.verifySerialNumber(
                serialNumber = serialNumber
            )
            when (response) {
                is Result.Success -> {
                    // The isRetry flag travels with the answer, so an observer can react
                    // differently to a first check and to a retry.
                    mutableResult.postValue(
                        Pair(
                            isRetry,
                            response.value
                        )
                    )
                }
                is Result.ServerFailure -> {

                    val errorMsg =
                        response.errorMessage ?: ErrorResponseParser.parseErrorMessage(
                            response.errorBody
                        )
                    val code = response.errorCode
                    // Parsed from the raw error body; a null result or an empty errorDataList
                    // leaves message and fieldName null.
                    val errorData = BaseErrorListResponseModel
                        .parseErrorBodyToBaseErrorListResponseModel(response.errorBody)

                    // Only the first error entry is used: if the body lists errors for two fields,
                    // the second is dropped.
                    val deviceVerificationResponseModel = DeviceVerificationResponseModel(
                        success = false,
                        message = errorData?.data?.errorDataList?.firstOrNull()?.message,
                        fieldName = errorData?.data?.errorDataList?.firstOrNull()?.fieldName,
                        deeplink = errorData?.data?.errorMetaData?.deeplink
                    )


                    mutableResult.postValue(
                        Pair(
                            isRetry,
                            deviceVerificationResponseModel
                        )
                    )
                }
                is Result.RandomFailure -> {
                    val errorCode = response.message

                    // The failure's own message is not shown; the user sees the generic
                    // something_went_wrong string instead.
                    val deviceVerificationResponseModel = DeviceVerificationResponseModel(
                        success = false,
                        message = getAppString(R.string.something_went_wrong)
                    )
                    mutableResult.postValue(Pair(isRetry, deviceVerificationResponseModel))
                }
            }
        }
    }
}
