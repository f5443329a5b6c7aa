/*
 * Fetches the list of installable device categories and publishes it through deviceTypes, with a
 * category adapter owned by the view model for showing it. fetchInstallDeviceTypeList launches on
 * the injected dispatcher. A success replaces the published list. A server or unknown failure only
 * toasts, so observers keep the previous list, or none if no fetch has succeeded.
 */
package syletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import syletia.DeviceCategoryAdapter
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.helpers.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.network.result.Result
import app.syletia.SyleTiaRepository

class SelectDeviceViewModel : ViewModel() {

    //--------------------------------------
    //              Data
    //--------------------------------------
    private var mutableDeviceTypes = MutableLiveData<DeviceCategoryListResponseModel>()
    val deviceTypes: LiveData<DeviceCategoryListResponseModel> = mutableDeviceTypes

    private val adapterHolder by lazy {
        // Built lazily on the first getAdapter call; later calls return this same instance for the
        // life of the view model.
        DeviceCategoryAdapter()
    }

    fun getAdapter(): DeviceCategoryAdapter = adapterHolder

    //--------------------------------------
    //              Dependencies
    //--------------------------------------
    @Inject
    lateinit var repository: SyleTiaRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    //--------------------------------------
    //              Init
    //--------------------------------------
    init {
        // Injection in init sets both lateinit dependencies before any caller can start a fetch.
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun fetchInstallDeviceTypeList(

    ) {
        viewModelScope.launch(defaultDispatcher) {
            val response = repository.fetchInstallDeviceTypes()
            when (response) {
                is Result.Success -> {
                    // Posted rather than set because the coroutine runs on defaultDispatcher;
                    // delivery to observers happens later on the main thread.
                    mutableDeviceTypes.postValue(response.value)
                }
                is Result.ServerFailure -> {
                    // errorMessage takes priority; the body is parsed only as a fallback, and a
                    // null result from both skips the toast.
                    val errorMsg =
                        response.errorMessage ?: ErrorResponseParser.parseErrorMessage(
                            response.errorBody
                        )
                    errorMsg?.let {
                        ToastUtils.showToast(it)
                    }
                }
                is Result.RandomFailure -> {
                    val errorCode = response.message
                    errorCode?.let {
                        // The failure's message is expected to be digits naming an app string;
                        // toInt converts it before the lookup.
                        ToastUtils.showToast(getAppString(it.toInt()))
                    }
                }
            }
        }
    }
}
