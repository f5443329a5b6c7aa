/*
 * Installs a device on a vehicle and then, for logged-in users, confirms the installation by
 * watching vehicle details until one carries an expiry or a poll limit is hit.
 * requestToInstallDevice builds the request and calls the repository. On success it starts one
 * long-lived collector on the vehicle flow, then launches a bounded fetch loop. The collector
 * counts emissions in pollCount, which it shares with restartVehicleDetailPolling. It also cancels
 * the loop when it decides the outcome and posts that outcome to installResult. Logged-out users
 * get success as soon as the install call succeeds.
 */
package syletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syletia.SyleTiaRepository
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.InstallDeviceRequestModel
import com.ixlevio.syleTia.model.PostDeviceInstallationData
import com.ixlevio.syleTia.model.VehicleIconDeviceModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.network.http.ErrorResponseParser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import vehicle.repository2.VehiclesRepository
import viewmodel.Resource

class AddVehicleDeviceViewModel : ViewModel() {

    init {
        AppComponent.getInstance().getInjector().inject(this)
    }

    @Inject
    lateinit var repository: SyleTiaRepository

    @Inject
    lateinit var vehiclesRepository: VehiclesRepository

    /**
     * The current fetch loop; it is cancelled when a new round starts, when the collector decides
     * the outcome and in onCleared.
     */
    private var vehicleDetailJob: Job? = null
    private var pollCount = 0
    private val maxPolls = 5
    /**
     * With 5 rounds and 5000 ms each, a loop issues fetches at 0, 5, 10, 15 and 20 seconds and
     * ends at about 25 seconds.
     */
    private val pollIntervalMillis = 5000L

    /**
     * The fetch results are not read here; success or failure is judged only by
     * VehicleDetailCollector on the vehicle flow.
     */
    private fun startVehicleDetailPolling(vehicleId: Long?): Job =
        viewModelScope.launch {
            repeat(maxPolls) {
                vehiclesRepository.fetchVehicleDetail(vehicleId)
                delay(pollIntervalMillis)
            }
        }

    private var vehicleFlowJob: Job? = null

    /**
     * Starts one collector on the vehicle flow; later calls reuse it while it is still active.
     */
    private fun initVehicleDetailFlow() {
        if (vehicleFlowJob?.isActive == true) return
        // The collector receives this coroutine's scope, which it uses only to resolve the error
        // string.
        vehicleFlowJob = viewModelScope.launch {
            vehiclesRepository.getVehicleFlow().collect(
                VehicleDetailCollector(coroutineScope = this)
            )
        }
    }

    /**
     * The previous job is cancelled and the poll count reset before a new round starts.
     */
    private fun restartVehicleDetailPolling(vehicleId: Long?) {
        vehicleDetailJob?.cancel()
        pollCount = 0
        vehicleDetailJob = startVehicleDetailPolling(vehicleId)
    }

    private val _installResult = MutableLiveData<PostDeviceInstallationData>()
    val installResult: LiveData<PostDeviceInstallationData> get() = _installResult

    fun requestToInstallDevice(
        deviceLabel: String?,
        vehicleNumber: String?,
        vehicleName: String?,
        isUsedCommercially: Boolean,
        iconSelected: VehicleIconDeviceModel?,
    ) {

        // iconKind takes precedence over vehicleIconId; if neither is set or no icon is given, the
        // function returns without a request, and installResult is not updated.
        val installRequestBody = when {
            iconSelected?.iconKind != null -> {
                InstallDeviceRequestModel(
                    serialNumber = deviceLabel,
                    vehicleNumber = vehicleNumber,
                    displayName = vehicleName,
                    isCommercial = isUsedCommercially,
                    iconKind = iconSelected.iconKind
                )
            }

            iconSelected?.vehicleIconId != null -> {
                InstallDeviceRequestModel(
                    serialNumber = deviceLabel,
                    vehicleNumber = vehicleNumber,
                    displayName = vehicleName,
                    isCommercial = isUsedCommercially,
                    vehicleIconId = iconSelected.vehicleIconId
                )
            }

            else -> return
        }

        viewModelScope.launch {
            when (val result = repository.installDeviceWithVehicle(installRequestBody)) {
                is Result.Success -> {
                    val vehicleIdResponse = result.value
                    // When logged in, no value is posted here; installResult is set later by the
                    // collector. The collector is launched before polling starts.
                    val isLoggedIn = UserUtil.isLoggedIn()
                    if (isLoggedIn) {
                        initVehicleDetailFlow()
                        restartVehicleDetailPolling(vehicleIdResponse?.data?.vehicleId)
                    } else
                        _installResult.value = PostDeviceInstallationData(
                            success = true
                        )
                }

                is Result.RandomFailure -> {
                    val message = result.message
                    _installResult.value =
                        PostDeviceInstallationData(
                            success = false
                        )
                    // The toast text comes from passing the failure message to getAppString, and
                    // is null when there is no message.
                    ToastUtils.showToast(
                        message?.let { getAppString(it) }
                    )
                }

                is Result.ServerFailure -> {
                    val errorMessage = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)

                    val errorCode = result?.errorCode
                    val errorBody = result.errorBody

                    // errorText comes from the first parsed error entry and falls back to the
                    // result's own message or the message parsed from the body.
                    val dataModel = BaseErrorListResponseModel.parseErrorBodyToBaseErrorListResponseModel(errorBody)

                    val errorText = dataModel?.data?.errorDataList?.firstOrNull()?.message
                    val errorDataText = dataModel?.data?.errorDataList?.firstOrNull()?.fieldName
                    val deepLink = dataModel?.data?.errorMetaData?.deeplink
                    _installResult.value =
                        PostDeviceInstallationData(
                            success = false,
                            errorMessage = errorText ?: errorMessage,
                            fieldName = errorDataText,
                            deeplink = deepLink
                        )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // vehicleFlowJob is not cancelled here, but it runs in viewModelScope, which is cancelled
        // when the ViewModel is cleared.
        vehicleDetailJob?.cancel()
        vehicleDetailJob = null
    }

    /**
     * Being an inner class lets the collector read and write pollCount, vehicleDetailJob and
     * _installResult of the enclosing ViewModel.
     */
    private inner class VehicleDetailCollector(
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<Resource<VehicleDataModel>> {
        override suspend fun emit(value: Resource<VehicleDataModel>) {
            // Every emission counts, whether or not it comes from a fetch. For example, after a
            // restart sets pollCount to 0, the fifth emission without expiresAt makes it 5 and
            // reports failure.
            pollCount++
            when {
                // An expiry date on the vehicle is treated as a completed installation; this
                // branch stops polling but leaves pollCount unchanged.
                value.data?.expiresAt != null -> {
                    vehicleDetailJob?.cancel()
                    _installResult.value = PostDeviceInstallationData(
                        success = true
                    )
                }

                // pollCount is reset when a polling round starts; once it reaches maxPolls in a
                // round, every later emission without expiresAt reports failure.
                pollCount >= maxPolls -> {
                    // Polling is stopped, and a failure with a generic technical-difficulties
                    // string and a fixed deep link is posted.
                    vehicleDetailJob?.cancel()

                    _installResult.value = PostDeviceInstallationData(
                        success = false,
                        errorMessage = coroutineScope.getAppString(R.string.technical_difficulties_error_text),
                        fieldName = null,
                        deeplink = "https://www.fleetapp.example/hometab?screen=dashboard"
                    )
                }
            }
        }
    }
}
