/*
 * Wraps the device onboarding API calls: each suspend method runs one ApiService request inside
 * RetrofitResponse.makeApiCall and returns its outcome as a Result of the matching response model.
 * The service is fixed at construction and can be read but not replaced from outside.
 */
package app.syletia

import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import com.ixlevio.syleTia.model.DeviceOnBoardingSuccessResponse
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel
import com.ixlevio.syleTia.model.InstallDeviceRequestModel
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse

import com.ixlevio.network.http.RetrofitResponse

import app.api.ApiService

import app.network.result.Result

class SyleTiaRepository(httpApiService: ApiService) {
    var httpApiService: ApiService = httpApiService
        private set

    /**
     * Serial-number lookups go through three endpoints: this one, getVerifiedDeviceInfo and
     * fetchDeviceInstallationInstructions, and each passes the serial unchanged.
     */
    suspend fun verifySerialNumber(serialNumber: String): Result<DeviceVerificationResponseModel> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getDeviceBySerialNumber(serialNumber)
        }
    }

    /**
     * Sends the caller's request model as it is to onboardDevice, with no validation here.
     */
    suspend fun installDeviceWithVehicle(infoRequestModel: InstallDeviceRequestModel): Result<DeviceOnBoardingSuccessResponse> {
        return RetrofitResponse.makeApiCall {
            httpApiService.onboardDevice(infoRequestModel)
        }
    }

    suspend fun fetchInstallDeviceTypes(): Result<DeviceCategoryListResponseModel> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getDeviceTypes()
        }
    }

    suspend fun getVerifiedDeviceInfo(serialNumber: String): Result<VerifiedDeviceInfoResponse> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getDeviceTypeBySerial(serialNumber)
        }
    }

    suspend fun fetchDeviceInstallationInstructions(serialNumber: String): Result<InstallDeviceGuideResponseModel> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getInstallationInstructions(serialNumber)
        }
    }
}
