/*
 * Sends a DVR request for a vehicle through the injected DvrRepository, building the request body
 * from the selections stored on this ViewModel.
 */
package app.dvr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.network.result.Result
import app.ui.tint.millisToSeconds
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.vt.dvr.data.DvrRequestModel
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import dvr.DvrRepository

/**
 * Holds the format, resolution and start time chosen for a DVR request and reports the outcome
 * through successLiveData.
 */
class RequestDvrViewModel : ViewModel() {

    /**
     * Injection runs in init so dvrRepository is set before createDvrRequest can use it.
     */
    init {
        AppComponent.getInstance().component().inject(this)
    }

    var selectedFormat: VTLookupDataBottomSheetModel? = null
    /**
     * Kept in milliseconds and converted with millisToSeconds only when the request is built.
     */
    var startTimeMillis: Long? = null
    var selectedResolution: VTLookupDataBottomSheetModel? = null

    @Inject
    lateinit var dvrRepository: DvrRepository

    private val mutableSuccess = MutableLiveData<Boolean>()
    val successLiveData: LiveData<Boolean> = mutableSuccess

    fun createDvrRequest(vehicleId: Long, transactionId: Int?) {
        viewModelScope.launch {
            // Unset selections go into the request model as null; the final argument is always
            // true.
            val result = dvrRepository.postDvrRequest(
                vehicleId,
                DvrRequestModel(
                    selectedFormat?.value,
                    selectedResolution?.value,
                    transactionId,
                    startTimeMillis?.millisToSeconds(),
                    true,
                )
            )
            if (result is Result.Success) {
                mutableSuccess.value = true
            }
            // Both failure kinds publish false; any other Result type leaves successLiveData
            // unchanged, so an observer waiting for a value gets none.
            if (result is Result.ServerFailure) {
                result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                mutableSuccess.value = false
            }
            if (result is Result.RandomFailure) {
                result.message
                mutableSuccess.value = false

            }
        }
    }
}
