/*
 * Fetches lookup data once through VTRepository and keeps it in a lazily created singleton. onInit
 * launches the fetch on the injected dispatcher; a success stores the data, refreshes the
 * VideoStatus and LiveStreamStatus lists and sets isInitialised, while failures only show a toast.
 */
package vt.lookup

import app.di2.AppComponent
import app.helpers.showToast
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.vt.model.VTLookupData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.livestream.LiveStreamStatus
import video.VideoStatus

class VTLookupDataManager : BaseManager() {

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var vtRepository: VTRepository

    /**
     * Null until a fetch succeeds.
     */
    var lookupData: VTLookupData? = null

    init {
        // Fills the lateinit fields that onInit reads, so it must run first.
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {
        @Volatile
        private var instance: VTLookupDataManager? = null
        fun getInstance(): VTLookupDataManager {
            // The second check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(VTLookupDataManager::class.java) {
                instance ?: VTLookupDataManager().also { instance = it }
            }
        }
    }

    fun destroyManager() {
        // The next getInstance call then builds and injects a new manager.
        instance = null
    }

    override fun onInit(): Boolean {
        // onInit returns false without waiting; the result arrives later in this coroutine.
        CoroutineScope(defaultDispatcher).launch {
            val result = vtRepository.getVTLookupData()
            if (result is Result.Success) {
                lookupData = result.value
                VideoStatus.updateStatusLists(lookupData?.videoStatus)
                LiveStreamStatus.updateStatusLists(lookupData?.liveStreamStatus)
                if (!isInitialised) {
                    isInitialised = true
                }
            }
            if (result is Result.ServerFailure) {
                val serverError = result.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                serverError.showToast()
            }
            if (result is Result.RandomFailure) {
                result.message?.let { getAppString(it).showToast() }
            }

        }
        return false
    }

    override fun provideDependencies(): List<BaseManager> {
        return ArrayList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vt_lookup_data_manager_initialised", this)
    }
}
