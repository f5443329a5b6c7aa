/*
 * Exposes two suspending ApiService calls for a vehicle's DVR data, each wrapped by
 * RetrofitResponse.getResult so callers receive a Result rather than the raw response.
 */
package dvr

import app.api.ApiService
import app.network.result.Result
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.vt.dvr.data.DvrItemModel
import com.ixlevio.vt.dvr.data.DvrRequestModel

class DvrRepository(httpApiService: ApiService) {
    /**
     * Callers can read this, but only this class can reassign it; both functions read it at call
     * time.
     */
    var httpApiService: ApiService = httpApiService
        private set

    suspend fun getDvrList(vehicleId: Long, startTime: Long, endTime: Long): Result<List<DvrItemModel>> {
        return RetrofitResponse.getResult {
            httpApiService.getDvrList(vehicleId, startTime, endTime)
        }
    }
    suspend fun postDvrRequest(vehicleId: Long,dvrRequestModel: DvrRequestModel): Result<BasicSuccessResponse> {
        return RetrofitResponse.getResult {
            httpApiService.requestDvr(vehicleId,dvrRequestModel)
        }
    }
}
