/*
 * Wraps ApiService calls for regions, timezones, distance units and the user profile. Each call is
 * enqueued asynchronously and reports back in one of three ways: a ResponseCallback, a LiveData
 * returned at once and filled when the call finishes, or an EventBus UserEvent. Some success paths
 * also write state locally: fetchUserData through UserSession.saveUserData, and updateRegion
 * through SharedPrefs. Observers of the LiveData get no value until the request completes, and
 * several methods emit nothing at all when a successful response has no body.
 */
package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.prefs.SharedPrefs
import callbacks.Callback
import pairs.ResponseCallback
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class UserRepository(private val httpApiService: ApiService) {
    /**
     * Every outcome reaches the callback. A response fills data from its body whatever the HTTP
     * status, and a failure sets error. A response with no body yields a Resource with neither
     * set.
     */
    fun fetchRegions(callback: ResponseCallback<Resource<List<RegionsModel>>>)  {
        httpApiService.regions.enqueue(object : retrofit2.Callback<List<RegionsModel>> {
            override fun onResponse(call: Call<List<RegionsModel>>, response: Response<List<RegionsModel>>) = callback.onResponse( Resource<List<RegionsModel>>().apply { response.body()?.let { data = it } })
            override fun onFailure(call: Call<List<RegionsModel>>, t: Throwable) = callback.onResponse( Resource<List<RegionsModel>>().apply { error = t })
        })
    }

    /**
     * The LiveData is returned before the request finishes; failure emits null, success emits the
     * body, and a success with a null body emits nothing.
     */
    fun fetchTimezone(): LiveData<TimezoneModel> = MutableLiveData<TimezoneModel>()
        .apply {
            httpApiService.timezones
                .enqueue(object : RetryingCallback<TimezoneModel>() {
                    override fun handleFailure(call: Call<TimezoneModel>?, e: Throwable?) = setValue(null)
                    override fun handleSuccess(
                        call: Call<TimezoneModel>?,
                        response: Response<TimezoneModel>?
                    ) { response?.body()?.let { setValue(it) } }
                })
        }


    /**
     * Both branches share one Resource instance and post it once; a null body on success leaves
     * the LiveData without any value.
     */
    fun fetchUnits(): LiveData<Resource<UnitsListModel>> {
        val data = MutableLiveData<Resource<UnitsListModel>>()
        val distanceUnitResponse = Resource<UnitsListModel>()
        httpApiService.distanceUnits.enqueue(object : RetryingCallback<UnitsListModel>() {
            public override fun handleFailure(call: Call<UnitsListModel?>, t: Throwable) {
                distanceUnitResponse.error = t
                data.setValue(distanceUnitResponse)
            }

            public override fun handleSuccess(
                call: Call<UnitsListModel?>,
                response: Response<UnitsListModel?>
            ) {
                val body = response.body()
                if (body != null) {
                    distanceUnitResponse.data = body
                    data.setValue(distanceUnitResponse)
                }
            }
        })
        return data
    }


    /**
     * On success the body is first saved through UserSession.saveUserData with isSignedUp false,
     * then emitted, and only after that is the optional callback notified. Failures emit the error
     * but never call the callback. A null body is still saved, and is emitted as null data.
     */
    fun fetchUserData(callback: Callback? = null): MutableLiveData<Resource<UserDataResponse>> = MutableLiveData<Resource<UserDataResponse>>().apply {
        val data = Resource<UserDataResponse>()

        httpApiService.userData.enqueue(object : RetryingCallback<UserDataResponse>() {
            public override fun handleFailure(call: Call<UserDataResponse?>, t: Throwable) {
                data.error = t
                setValue(data)
            }

            public override fun handleSuccess(
                call: Call<UserDataResponse?>,
                response: Response<UserDataResponse?>
            ) {
                UserSession.saveUserData(response.body(), false)
                data.data = response.body()
                setValue(data)
                callback?.onComplete()
            }
        })
    }

    fun updateRegion(regionsModel: RegionsModel, parameterCallback: ResponseCallback<Boolean>) {
        httpApiService.updateRegion(regionsModel.id).enqueue(object : retrofit2.Callback<SuccessMessageResponse> {
            // Only a successful HTTP response is treated as success and stores the region name
            // locally.
            override fun onResponse(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>) {
                if (!response.isSuccessful) {
                    parameterCallback.onResponse(false)
                    return
                }
                // The stored name comes from the regionsModel argument, not from the response
                // body; saveUserData later overwrites the same key with the profile's regionName.
                SharedPrefs.getInstance().putString("USER_REGION_NAME", regionsModel.name)
                parameterCallback.onResponse(true)
            }
            override fun onFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
                parameterCallback.onResponse(false)
            }


        })
    }

    /**
     * Sends the numeric unit wrapped in UnitChangeRequest. As in fetchUnits, one Resource is
     * reused, and a successful response without a body never reaches observers.
     */
    fun changeUnit(unit: Int): LiveData<Resource<UnitChangeResponse>> {
        val result = MutableLiveData<Resource<UnitChangeResponse>>()
        val resource = Resource<UnitChangeResponse>()
        httpApiService.updateDistanceUnit(UnitChangeRequest(unit))
            .enqueue(object : RetryingCallback<UnitChangeResponse>() {
                public override fun handleFailure(call: Call<UnitChangeResponse?>, t: Throwable) {
                    resource.error = t
                    result.setValue(resource)
                }

                public override fun handleSuccess(
                    call: Call<UnitChangeResponse?>,
                    response: Response<UnitChangeResponse?>
                ) {
                    val body = response.body()
                    if (body != null) {
                        resource.data = body
                        result.setValue(resource)
                    }
                }
            })
        return result
    }

     /**
      * Returns nothing; results arrive only as UserEvent posts on the default EventBus, with the
      * throwable's message, which may be null, as the failure payload.
      */
     fun updateUser(userDataResponse: UserDataResponse?) {
        httpApiService.updateUser(userDataResponse)
            .enqueue(object : RetryingCallback<UserUpdateResponse>() {
                public override fun handleFailure(call: Call<UserUpdateResponse?>, t: Throwable) {
                    EventBus.getDefault()
                        .post(UserEvent(UserEvent.ON_UPDATE_FAILURE, t.message))
                }

                public override fun handleSuccess(
                    call: Call<UserUpdateResponse?>,
                    response: Response<UserUpdateResponse?>
                ) {
                    EventBus.getDefault().post(UserEvent(UserEvent.ON_UPDATE_SUCCESS))
                }
            })
    }

    /**
     * Same shape as fetchTimezone: null on failure, the body on success, and no emission when a
     * successful response has an empty body.
     */
    fun updateTimezone(timezone: String): LiveData<SuccessMessageResponse> = MutableLiveData<SuccessMessageResponse>().apply {
            httpApiService.updateTimezone(timezone)
                .enqueue(object : RetryingCallback<SuccessMessageResponse>() {
                    override fun handleFailure(
                        call: Call<SuccessMessageResponse>?,
                        e: Throwable?
                    ) = setValue(null)
                    override fun handleSuccess(
                        call: Call<SuccessMessageResponse>?,
                        response: Response<SuccessMessageResponse>?
                    ) { response?.body()?.let { setValue(it) } }
                })
        }



}
