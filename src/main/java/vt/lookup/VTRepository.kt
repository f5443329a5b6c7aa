/*
 * Wraps each ApiService call in RetrofitResponse.makeApiCall so callers receive a Result instead
 * of a raw response; the lookup call serves VTLookupDataManager and the other calls start, read,
 * extend and stop live-stream sessions by id.
 */
package vt.lookup

import app.api.ApiService
import app.network.result.Result
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionResponseModel
import com.ixlevio.vt.model.VTLookupData

class VTRepository(val httpApiService: ApiService) {

    suspend fun getLiveStreamSessionData(sessionId: String?): Result<LiveStreamConnectionResponseModel> {
        return RetrofitResponse.makeApiCall(apiService = { httpApiService.getLiveStreamConnection(sessionId) })
    }

    /**
     * Sends the request body to updateLiveStream for the given session id and returns the
     * connection model wrapped in a Result.
     */
    suspend fun extendLiveStreamSession(sessionId: String?, requestBodyModel: LiveStreamConnectionRequestModel?): Result<LiveStreamConnectionResponseModel>{
        return RetrofitResponse.makeApiCall(apiService = { httpApiService.updateLiveStream(sessionId = sessionId, body = requestBodyModel) })
    }

    suspend fun deleteLiveStreamSession(sessionId: String?) {
        // Returns Unit, so the caller resumes once makeApiCall finishes.
        RetrofitResponse.makeApiCall(apiService = { httpApiService.stopLiveStream(sessionId) })
    }

    suspend fun createLiveStreamConnectionRequest(requestBodyModel: LiveStreamConnectionRequestModel?): Result<LiveStreamConnectionResponseModel> {
        return RetrofitResponse.makeApiCall(apiService = { httpApiService.startLiveStream(body = requestBodyModel) })
    }

    suspend fun getVTLookupData() : Result<VTLookupData> {
        return RetrofitResponse.makeApiCall(apiService = { httpApiService.getVtLookup() })
    }
}
