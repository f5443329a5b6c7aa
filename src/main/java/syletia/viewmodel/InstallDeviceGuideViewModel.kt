/*
 * Loads installation instructions for one device category and publishes them through guide, with a
 * list adapter kept by the view model. A caller starts fetchInstallDeviceGuide after construction,
 * and the repository call runs on the injected dispatcher. A success replaces guide. A server or
 * unknown failure only shows a toast, so guide keeps its last value.
 */
package syletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import syletia.InstallDeviceGuideAdapter
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.helpers.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.network.result.Result
import app.syletia.SyleTiaRepository

class InstallDeviceGuideViewModel : ViewModel() {

    //--------------------------------------
    //              Data
    //--------------------------------------
    private val adapterHolder by lazy {
        // Created on the first getAdapter call and reused after that, so it lives as long as the
        // view model rather than the screen.
        InstallDeviceGuideAdapter()
    }

    fun getAdapter(): InstallDeviceGuideAdapter = adapterHolder

    private var mutableGuide = MutableLiveData<InstallDeviceGuideResponseModel>()
    var installationVideoUrl: String? = null
    val guide: LiveData<InstallDeviceGuideResponseModel> = mutableGuide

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
        // Fills repository and defaultDispatcher before any fetch can run, since reading an unset
        // lateinit field throws.
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun fetchInstallDeviceGuide(deviceCategory: String) {
        viewModelScope.launch(defaultDispatcher) {
            val response = repository.fetchDeviceInstallationInstructions(
                deviceCategory
            )
            when (response) {
                is Result.Success -> {
                    // postValue is used because this runs off the main thread; observers receive
                    // the value on the main thread, and of several quick posts only the last
                    // arrives.
                    mutableGuide.postValue(response.value)
                }
                is Result.ServerFailure -> {
                    // The server's own message wins, and the error body is parsed only when that
                    // is null; if both give null, no toast appears.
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
                        // The message must hold a numeric string, which is parsed to an Int and
                        // looked up as an app string resource.
                        ToastUtils.showToast(getAppString(it.toInt()))
                    }
                }
            }
        }
    }
}
